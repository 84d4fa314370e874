/*
 * Supplies one value from an AppOptsWnd on each invoke, picked by a fixed mode byte. Modes 0 to 2
 * return required views by id. Modes 3 and 4 return the ViewModel factory and store. Any higher
 * value returns the default creation extras.
 */
package unnamed;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

public final class AppOptsViewSupplier implements Function0 {
    public final byte mode;
    public final AppOptsWnd wnd;

    public AppOptsViewSupplier(AppOptsWnd appOptsWnd, byte b) {
        this.mode = b;
        this.wnd = appOptsWnd;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.wnd.requireView(R.id.btn_gphone);
            case 1:
                return this.wnd.requireView(R.id.btn_accessibility);
            case 2:
                return this.wnd.requireView(R.id.btn_download);
            case 3:
                return this.wnd.getDefaultViewModelProviderFactory();
            case 4:
                return this.wnd.getViewModelStore();
            default:
                return this.wnd.getDefaultViewModelCreationExtras();
        }
    }
}
