/*
 * Click handler that opens the item menu for one AppCacheInfo, using the owner window's context.
 */
package unnamed;

import android.view.View;

import com.lorsaza.gphone.acc.wnd.AppStorageWnd;

public final class ViewClickListener implements View.OnClickListener {
    public final AppStorageWnd owner;
    public final View anchorView;
    public final AppCacheInfo target;

    public ViewClickListener(AppStorageWnd owner, AppCacheInfo target, View anchorView) {
        this.owner = owner;
        this.target = target;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; the menu is anchored at the anchorView captured at
        // construction, with 100 and false passed to showItemMenu unchanged.
        AdapterContext.showItemMenu(this.owner.getOwnerContext(), this.target, 100, this.anchorView, false);
    }
}
