/*
 * Supplier bound to one AppSizeHistoryWnd. The selector picks what invoke returns: a required view
 * by id, the default view-model factory, the view-model store, or the default creation extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryWnd;

public final class ViewModelAccessor implements Function0 {
    public final AppSizeHistoryWnd owner;
    public final byte selector;

    public ViewModelAccessor(AppSizeHistoryWnd appSizeHistoryWnd, byte selector) {
        this.selector = selector;
        this.owner = appSizeHistoryWnd;
    }

    @Override
    public final Object invoke() {
        byte b = this.selector;
        AppSizeHistoryWnd appSizeHistoryWnd = this.owner;
        switch (b) {
            case 0:
                return appSizeHistoryWnd.requireView(2131297820);
            case 1:
                return appSizeHistoryWnd.getDefaultViewModelProviderFactory();
            case 2:
                return appSizeHistoryWnd.getViewModelStore();
            // Every selector above 2 lands here.
            default:
                return appSizeHistoryWnd.getDefaultViewModelCreationExtras();
        }
    }
}
