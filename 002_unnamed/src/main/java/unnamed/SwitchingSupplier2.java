package unnamed;

public final class SwitchingSupplier2 implements zy {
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
