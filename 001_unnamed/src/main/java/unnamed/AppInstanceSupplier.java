package unnamed;

/**
 * Gives the running application (BaseApplication's instance); PreferenceStore reads it lazily to
 * open its DataStore.
 */
public final class AppInstanceSupplier implements Supplier {
    public final int kind;

    public AppInstanceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return BaseApplication.AppHolder.getInstance();
    }
}
