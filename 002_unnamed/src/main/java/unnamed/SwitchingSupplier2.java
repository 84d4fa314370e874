/*
 * Zero-argument function bound to one AppsFragment: kind 0 builds an AppListAdapter2 over the
 * fragment's current getApps result, and every other kind builds a PlaceholderImageCache for it.
 * Each invoke returns a new object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SwitchingSupplier2 implements Function0 {
    public final byte kind;
    public final AppsFragment fragment;

    public SwitchingSupplier2(AppsFragment appsFragment, byte b) {
        this.kind = b;
        this.fragment = appsFragment;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        AppsFragment appsFragment = this.fragment;
        switch (b) {
            case 0:
                MutationPolicies mutationPolicies = AppsFragment.sFactory;
                return new AppListAdapter2(appsFragment, appsFragment.getApps());
            default:
                MutationPolicies mutationPolicies2 = AppsFragment.sFactory;
                return new PlaceholderImageCache(appsFragment);
        }
    }
}
