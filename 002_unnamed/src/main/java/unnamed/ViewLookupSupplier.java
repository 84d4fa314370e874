/*
 * Lazy supplier bound to a ShowAppsOfGroupsWnd window. Its byte type decides whether invoke
 * returns one of two views looked up by id or the window's default view-model factory, view-model
 * store or creation extras.
 */
package unnamed;

import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;
import kotlin.jvm.functions.Function0;

public final class ViewLookupSupplier implements Function0 {
    public final byte type;
    public final ShowAppsOfGroupsWnd window;
    public ViewLookupSupplier(ShowAppsOfGroupsWnd hasCleanTemp, byte type) {
        this.type = type;
        this.window = hasCleanTemp;
    }

    @Override
    public final Object invoke() {
        Object result;
        byte kind = this.type;
        ShowAppsOfGroupsWnd wnd = this.window;
        // Each call does a fresh lookup on the window, so nothing is cached here. Types 0 to 3
        // have their own branches, and every other type returns the default creation extras.
        switch (kind) {
            case 0:
                result = wnd.requireView(2131296750);
                break;
            case 1:
                result = wnd.requireView(2131297733);
                break;
            case 2:
                result = wnd.getDefaultViewModelProviderFactory();
                break;
            case 3:
                result = wnd.getViewModelStore();
                break;
            default:
                result = wnd.getDefaultViewModelCreationExtras();
        }
        return result;
    }
}
