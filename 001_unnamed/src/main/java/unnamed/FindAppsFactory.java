/*
 * Supplier that builds a new FindAppsHolder around the stored FindAppsFrg on every invoke() call.
 */
package unnamed;

import com.lorsaza.gphone.acc.widget.FindApps.FindAppsFrg;

public final class FindAppsFactory implements Supplier {
    public final FindAppsFrg $this_viewModels;

    public FindAppsFactory(FindAppsFrg fragment) {
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        FindAppsFrg.Companion $this$viewModels_u24lambda_u2d0 = FindAppsFrg.Companion;
        return new FindAppsHolder(this.$this_viewModels);
    }
}
