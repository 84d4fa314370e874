/*
 * Finds views inside a fragment's root view by reading the fragment's mView field directly, so
 * hasView reflects whether that view currently exists.
 */
package unnamed;

import android.view.View;

public final class FragmentViewSource extends AbstractWriter {

    public final androidx.fragment.app.Fragment fragment;

    public FragmentViewSource(final androidx.fragment.app.Fragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean hasView() {
        return this.fragment.mView != null;
    }

    @Override
    public final View findViewById(final int id) {
        final var fragment = this.fragment;
        final var fragmentView = fragment.mView;
        if (null != fragmentView) {
            return fragmentView.findViewById(id);
        } else {
            // With no view, throwState gets a message naming the fragment; the null return is
            // reached only if that call returns normally.
            KeyDispatcher.throwState(Messages.format("Fragment ", fragment, " does not have a view"));
            return null;
        }
    }
}
