/*
 * A single click listener whose byte mode chooses the action and how the untyped context and
 * payload are cast. Modes 0 and 1 open the settings page for an app's package. Mode 2 builds, if
 * needed, and then shows a popup menu anchored to an image view. Mode 3 forwards the click and
 * then dismisses a message bar. Any other mode starts an intent from a fragment's host. If a mode
 * is paired with the wrong objects, the click fails with ClassCastException.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object context;
    public final Object payload;
    public final byte mode;

    public ClickDispatcher(Object context, Object payload, byte mode) {
        this.mode = mode;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        Object context = this.context;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                AdapterContext.openAppSettings((Context) context, ((AppCacheInfo) payload).packageName, null);
                break;
            case 1:
                AppOptsWnd wnd = (AppOptsWnd) context;
                AppCacheInfo info = (AppCacheInfo) payload;
                String pkgKey = AppOptsWnd.EXTRA_PKG_KEY;
                AdapterContext.openAppSettings(wnd, info.packageName, null);
                break;
            case 2:
                ImageButtonFragment imgFrag = (ImageButtonFragment) context;
                View anchor = (ImageView) payload;
                // The popup is built only on the first click and cached in keyData, so later
                // clicks reuse it; its menu listener dispatches back to the fragment.
                if (imgFrag.keyData == null) {
                    Context viewContext = anchor.getContext();
                    AdRequestTask popup = new AdRequestTask(viewContext, anchor);
                    int menuRes = imgFrag.visibilityMode;
                    MenuInflater inflater = new MenuInflater(viewContext);
                    inflater.inflate(menuRes, (ActionMenu) popup.menu);
                    popup.menuListener = new TaskDispatcher(imgFrag, (byte) 16);
                    imgFrag.keyData = popup;
                    imgFrag.onKeyChanged(popup);
                }
                // Nothing happens if the popup is already showing, and a missing anchor or any
                // other failure while showing is swallowed.
                try {
                    AdRequestTask popup = imgFrag.keyData;
                    PopupWindowController mpHelper = (PopupWindowController) popup.popupHelper;
                    if (!mpHelper.isShowing()) {
                        if (mpHelper.anchorView == null) {
                            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                        }
                        mpHelper.show(0, 0, false, false);
                    }
                } catch (Exception ignored) {
                }
                break;
            case 3:
                BaseTransientBar bar = (MessageBar) context;
                ButtonClickListener listener = (ButtonClickListener) payload;
                // The button's own listener runs first, then the bar is dismissed.
                listener.onClick(v);

                bar.dispatchDismissed(1);
                break;
            default:
                androidx.fragment.app.Fragment fragment = (StorageSettingsFragment) context;
                Intent intent = (Intent) payload;
                WidgetCacheUpdater defaultConfig = StorageSettingsFragment.DEFAULT_CONFIG;
                try {
                    androidx.fragment.app.FragmentHostCallback host = fragment.mHost;
                    // A detached fragment throws IllegalStateException, which the catch below does
                    // not handle, so it leaves onClick; only a missing target activity is ignored.
                    if (host == null) {
                        throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                    }
                    host.mContext.startActivity(intent, null);
                } catch (ActivityNotFoundException ignored2) {
                }
                break;
        }
    }
}
