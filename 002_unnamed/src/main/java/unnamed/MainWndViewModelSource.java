/*
 * Supplies one of MainWnd's view-model objects on each invoke: mode 0 gives the default provider
 * factory, mode 1 the view-model store, and any other mode the default creation extras.
 */
package unnamed;

import com.lorsaza.gphone.acc.free.MainWnd;

import kotlin.jvm.functions.Function0;

public final class MainWndViewModelSource implements Function0 {
    public final byte mode;
    public final MainWnd activity;

    public MainWndViewModelSource(MainWnd activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainWnd activity = this.activity;
        switch(this.mode) {
            case 0: {
                return activity.getDefaultViewModelProviderFactory();
            }
            case 1: {
                return activity.getViewModelStore();
            }
            default: {
                return activity.getDefaultViewModelCreationExtras();
            }
        }
    }
}
