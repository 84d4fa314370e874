/*
 * Returns something different for each kind from whatever owner.穱() yields, fetched fresh on every
 * call: 0 gives its view model store, 1 its default creation extras, and any other kind its
 * default view model provider factory.
 */
package unnamed;

public final class ViewModelSupplier implements Function0 {

    public ViewModelSupplier(com.lorsaza.gphone.acc.wnd.AppStorageWnd owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 ->
                    owner.穱().getViewModelStore();
            case 1 ->
                    owner.穱().getDefaultViewModelCreationExtras();
            default ->
                    owner.穱().getDefaultViewModelProviderFactory();
        };
    }

    public final byte kind;

    public final com.lorsaza.gphone.acc.wnd.AppStorageWnd owner;
}
