/*
 * Producer that reads one ViewModel-related value from whatever the fragment holder's 蠼() call
 * returns. Kind 0 gives its ViewModelStore, kind 1 its default creation extras, and any other
 * value its default provider factory; 蠼() is called again on every invoke.
 */
package unnamed;

public final class FragmentStoreProviderFunction implements Producer {
    public final byte kind;
    
    public final FragmentHolder fragment;
    public FragmentStoreProviderFunction(final FragmentHolder fragment, final byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                return this.fragment.蠼().getDefaultViewModelProviderFactory();
            }
            case 0: {
                return this.fragment.蠼().getViewModelStore();
            }
            case 1: {
                return this.fragment.蠼().getDefaultViewModelCreationExtras();
            }
        }
    }
}
