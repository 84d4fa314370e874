/*
 * Supplies one value from the window, chosen by the discriminant: a required view, the default
 * view-model factory, the view-model store, or the default creation extras for any other value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd;

public final class WndViewModelSupplier implements Function0 {
    public final byte discriminant;
    public final ManageAppGroupsWnd wnd;

    public WndViewModelSupplier(final ManageAppGroupsWnd wnd, final byte discriminant) {
        this.discriminant = discriminant;
        this.wnd = wnd;
    }

    public final Object invoke() {
        // Case 0 looks up a required view by resource id; any discriminant other than 0, 1 or 2
        // falls through to the creation extras.
        switch (discriminant){
            case 1: {
                return wnd.getDefaultViewModelProviderFactory();
            }
            case 0: {
                return wnd.requireView(2131297372);
            }
            case 2: {
                return wnd.getViewModelStore();
            }
        }
        return wnd.getDefaultViewModelCreationExtras();
    }
}
