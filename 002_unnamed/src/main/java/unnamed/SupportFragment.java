/*
 * Final subclass that adds only an explicit public no-argument constructor.
 */
package unnamed;

public final class SupportFragment extends androidx.fragment.app.izl {
    public SupportFragment() {
    }
}
