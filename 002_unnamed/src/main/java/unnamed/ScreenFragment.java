/*
 * Declares ScreenFragment as a final subclass of iy with no members of its own.
 */
package unnamed;

public final class ScreenFragment extends androidx.fragment.app.iy {
}
