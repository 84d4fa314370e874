/*
 * BaseFragment subclass that passes both constructor arguments unchanged to BaseFragment.
 */
package unnamed;

public final class NamedFragment extends BaseFragment {

    public NamedFragment(final androidx.fragment.app.iau fam, final String tag) {
        super(fam, tag);
    }
}
