package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentIndexAction implements Transform {
    public final int index;

    public FragmentIndexAction(int i) {
        index = i;
    }

    /**
     * Throws ClassCastException if the fragment does not implement ViewHost.
     */
    @Override
    public final Object apply(Object obj) {
        return ((ViewHost) (Fragment) obj).findView(index);
    }
}
