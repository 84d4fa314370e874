/*
 * Forwards menu callbacks to one of two target types chosen by kind. Kind 0 sends them to an
 * androidx.fragment.app.FragmentManager object, and any other value sends them to a MenuFragment. The
 * constructor does not check that target matches kind, so a mismatch shows up as a
 * ClassCastException on the first callback. The kind-0 calls into FragmentManager stay as
 * comments: those dispatch members are package-private in the library, and nothing creates kind 0.

 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

public final class MenuProviderAdapter implements MenuProvider {
    public final byte kind;
    public final Object target;

    public MenuProviderAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void prepareMenu(Menu menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        int mask = -1883045888 - (-5 - (0xb2109c2d ^ 0xfffffffd));
        // Kind 0 uses the FragmentManager target's own selection handler, and any other kind delegates to
        // MenuFragment.onMenuItemSelected, returning its result as the handled flag.
        switch (kind) {
            case 0:
                // FragmentManager.dispatchOptionsItemSelected is package-private (README, left out).
                // return ((androidx.fragment.app.FragmentManager) this.target).dispatchOptionsItemSelected(menuItem);
                return false;
            default:
                return ((MenuFragment) this.target).onMenuItemSelected(menuItem);
        }
    }

    @Override
    public final void onMenuClosed(Menu menu) {
        // Only kind 0 reacts to the menu closing; for any other kind this call does nothing.
        switch (kind) {
            case 0:
                // ((androidx.fragment.app.FragmentManager) target).dispatchOptionsMenuClosed(menu);
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        switch (kind) {
            case 0:
                // ((androidx.fragment.app.FragmentManager) target).dispatchPrepareOptionsMenu(menu);
                break;
            default:
                ((MenuFragment) target).onPrepareMenu(menu);
                break;
            }
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        switch (kind) {
            case 0:
                // ((androidx.fragment.app.FragmentManager) target).dispatchCreateOptionsMenu(menu, menuInflater);
                break;
            default:
                ((MenuFragment) target).onCreateMenu(menu, menuInflater);
                break;
            }
    }
}
