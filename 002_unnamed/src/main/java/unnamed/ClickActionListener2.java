/*
 * Click listener with two modes chosen by the constructor. Kind 0 opens the more-apps screen from
 * the given Activity unless the holder's banner loader is busy loading, and kind 1 sends a
 * prebuilt menu item to a window callback. owner and target are untyped and are cast back
 * according to kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.lorsaza.gphone.acc.pref.PrefsWnd;

public final class ClickActionListener2 implements View.OnClickListener {

    public final byte kind;
    public final Object owner;
    public final Object target;


    /**
     * The menu item is built once, from the holder's view context and title at construction, so
     * later reassignments of the holder's title are not reflected.
     */
    public ClickActionListener2(MenuHolder menuHolder) {
        this.kind = 1;
        this.owner = menuHolder;

        Context context = menuHolder.view.getContext();
        CharSequence title = menuHolder.title;
        ContextMenuItem menuItem = new ContextMenuItem();
        menuItem.numericModifiers = 4096;
        menuItem.alphabeticModifiers = 4096;
        menuItem.iconTintList = null;
        menuItem.iconTintMode = null;
        menuItem.hasIconTint = false;
        menuItem.hasIconTintMode = false;
        menuItem.flags = 16;
        menuItem.context = context;
        menuItem.title = title;
        this.target = menuItem;
    }

    /**
     * target holds the Activity that openMoreApps is later called with.
     */
    public ClickActionListener2(ActionHolder holder, Activity activity) {
        this.kind = 0;
        this.owner = holder;
        this.target = activity;
    }

    public final void onClick(View view) {
        BannerAdLoader bannerLoader;
        switch (this.kind) {
            case 0:
                ActionHolder holder = (ActionHolder) this.owner;
                AdBannerController bannerController = (AdBannerController) holder.controller;
                bannerLoader = bannerController.loader;
                // No loader at all counts as idle, so openMoreApps runs; when a loader exists, it
                // runs only while loading is false.
                if (bannerLoader != null) {
                    if (!bannerLoader.loading) {
                        Activity activity = (Activity) this.target;
                        String configChanges = PrefsWnd.configChanges;
                        CleanerSettings.openMoreApps(activity);
                    }
                } else {
                    Activity activity = (Activity) this.target;
                    String configChanges = PrefsWnd.configChanges;
                    CleanerSettings.openMoreApps(activity);
                }
                return;
            case 1:
                MenuHolder holderV2 = (MenuHolder) this.owner;
                Window.Callback winCallback = holderV2.callback;
                // Skipped when there is no callback or the holder is disabled, and the item is
                // passed with feature id 0.
                if (winCallback != null && holderV2.enabled) {
                    ContextMenuItem menuItem = (ContextMenuItem) this.target;
                    winCallback.onMenuItemSelected(0, menuItem);
                }
        }
    }
}
