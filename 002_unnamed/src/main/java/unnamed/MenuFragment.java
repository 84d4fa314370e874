/*
 * Fragment base that, in onViewCreated and only when menuEnabled is set, registers a
 * MenuProviderAdapter for itself with its activity, bound to the view lifecycle at RESUMED;
 * subclasses implement onCreateMenu and onMenuItemSelected.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Lifecycle;

public abstract class MenuFragment extends ActivityResultFragment {
    /**
     * Read only in onViewCreated, so it must be set before then.
     */
    public boolean menuEnabled;

    public abstract boolean onMenuItemSelected(MenuItem item);

    public void onPrepareMenu(Menu menu) {
    }

    public abstract void onCreateMenu(Menu menu, MenuInflater inflater);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (this.menuEnabled) {
            requireActivity().addMenuProvider(new MenuProviderAdapter(this, (byte) 1), getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        }
    }
}
