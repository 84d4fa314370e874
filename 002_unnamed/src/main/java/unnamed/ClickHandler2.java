/*
 * Handles clicks for several unrelated views, choosing its action from the kind byte and reading
 * two untyped slots whose types depend on that kind. Kinds 0 and 1 pass a cached entry's package
 * name to PageVisibility.launch. Kind 2 builds a popup menu on the first click, stores it on the
 * MenuHolder and shows it. Kind 3 forwards the click to another handler and then dismisses a
 * snackbar. Any other kind starts an activity through the fragment's host. Callers must supply
 * slot objects of the types that kind casts to, or the click throws ClassCastException.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 3 have their own cases, and every other value falls to
     * the fragment and intent branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * The kind comes last in the argument list even though it is declared first; the two slots
     * keep the order they are passed in.
     */
    public ClickHandler2(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PageVisibility.launch((Context) this.first, ((AppCacheEntry) this.second).packageName, null);
                return;
            case 1:
                AppOptsWnd appOptsWnd = (AppOptsWnd) this.first;
                AppCacheEntry appCacheEntry = (AppCacheEntry) this.second;
                String tag = AppOptsWnd.TAG;
                PageVisibility.launch(appOptsWnd, appCacheEntry.packageName, null);
                return;
            case 2:
                MenuHolder menuHolder = (MenuHolder) this.first;
                ImageView imageView = (ImageView) this.second;
                // The popup is created only once per MenuHolder, so later clicks reuse the same
                // StateHolder and its inflated menu.
                if (menuHolder.popupMenu == null) {
                    Context context = imageView.getContext();
                    StateHolder stateHolder = new StateHolder(context, imageView);
                    new MenuInflater(context).inflate(menuHolder.menuRes, (ActionMenu) stateHolder.second);
                    stateHolder.third = new ObserverLambda(menuHolder, (byte) 16);
                    menuHolder.popupMenu = stateHolder;
                    menuHolder.attachPopup(stateHolder);
                }
                // Any exception while showing is swallowed, so a failed show leaves the click with
                // no visible effect.
                try {
                    StateHolder stateHolder2 = menuHolder.popupMenu;
                    MenuPopupHelper popupHelper = (MenuPopupHelper) stateHolder2.popupHelper;
                    // shows the popup at its anchor unless it is already showing
                    if (!popupHelper.isShowing()) {
                        // This throw happens inside the try, so a missing anchor is caught below
                        // and the click does nothing.
                        if (popupHelper.anchorView == null) {
                            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                        }
                        popupHelper.showPopup(0, 0, false, false);
                    }
                } catch (Exception unused) {
                }
                return;
            case 3:
                CustomSnackbar customSnackbar = (CustomSnackbar) this.first;
                ClickHandler clickHandler = (ClickHandler) this.second;
                // The forwarded handler runs before the dismiss, so it still sees the snackbar as
                // shown.
                clickHandler.onClick(view);
                customSnackbar.dismiss(1);
                return;
            default:
                FragmentHolder2 fragmentHolder2 = (FragmentHolder2) this.first;
                Intent intent = (Intent) this.second;
                ClearCacheWidgetUpdater clearCacheWidgetUpdater = FragmentHolder2.UPDATER;
                try {
                    androidx.fragment.app.bra host = fragmentHolder2.ゼ;
                    // The IllegalStateException for a detached fragment is not caught by the
                    // ActivityNotFoundException handler, so it propagates out of onClick.
                    if (host == null) {
                        throw new IllegalStateException("Fragment " + fragmentHolder2 + " not attached to Activity");
                    }
                    host.蘙.startActivity(intent, null);
                } catch (ActivityNotFoundException unused2) {
                }
                return;
        }
    }
}
