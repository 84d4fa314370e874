/*
 * Supplier that, on every invoke, reads the adapter currently set on the fragment's spinner and
 * returns it cast to ArrayAdapter.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.lorsaza.gphone.acc.widget.FindApps.FindAppsFrg;

public final class FindAppsAdapterProvider implements Supplier {
    public final FindAppsFrg fragment;

    public FindAppsAdapterProvider(FindAppsFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return (ArrayAdapter<?>) fragment.getSpinner().getAdapter();
    }
}
