/*
 * On every click, whatever view was clicked, calls AppActions.showMenu with a value taken from the
 * stored window, the cached entry, the stored button, 100 and false.
 */
package unnamed;

import android.view.View;

import com.lorsaza.gphone.acc.wnd.StorageInfoWnd;

public final class WndClickListener implements android.view.View.OnClickListener {
    public final AppCacheEntry cache;
    public final View button;
    public final StorageInfoWnd window;

    public WndClickListener(StorageInfoWnd window, AppCacheEntry cache, View button) {
        this.window = window;
        this.cache = cache;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        AppActions.showMenu(window.蠼(), this.cache, 100, this.button, false);
    }
}
