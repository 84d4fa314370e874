/*
 * Transform that asks a result fragment for the view at an index fixed at construction.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentIndexAction implements Transform {
    public final int index;

    public FragmentIndexAction(int index) {
        this.index = index;
    }

    /**
     * Throws ClassCastException if the fragment is no BaseResultFragment.
     */
    @Override
    public final Object apply(Object obj) {
        return ((BaseResultFragment) (Fragment) obj).findView(index);
    }
}
