/*
 * Serves several callback roles over one untyped delegate. Each method casts the delegate to the
 * type it needs, so a call only works with a delegate of that type. applyInsets forwards to
 * blBaseGgFrgWnd and checkReady to RewardedVideoManager. onFlagChanged treats the delegate as a
 * ClearCacheItem and may start a picture-in-picture load for the item's package.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class WndAttachListener implements FlagListener, InsetsListener {
    /**
     * Stored as Object, so any method throws ClassCastException when the delegate is not the type
     * that method casts to.
     */
    public final Object delegate;

    public WndAttachListener(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final InsetsValue applyInsets(View v, InsetsValue insets) {
        return blBaseGgFrgWnd.applyWindowInsets(((blBaseGgFrgWnd) delegate), v, insets);
    }

    public final boolean checkReady(Context context) {
        return ((RewardedVideoManager) delegate).canLoadFor(context);
    }

    @Override
    public final void onFlagChanged(boolean state) {
        ClearCacheItem item = (ClearCacheItem) delegate;
        // Goes on only when the flag turned on, the item is not finished and its owner window is
        // valid.
        if (state && !item.finished && !WindowUtils.IsWndInvalid(item.owner)) {
            AppSettings appSettings = AppSettings.INSTANCE;
            boolean enabled;
            // All three AppSettings flags must line up, with enabled set and busy and locked
            // clear. The app must also have been used more than 10 times, so a count of exactly 10
            // leaves loading off.
            if (appSettings.enabledFlag.get() && !appSettings.busyFlag.get() && !appSettings.lockedFlag.get()) {
                String tag = PrefsWnd.TAG;
                enabled = SettingsHelper.getAppUseCount() > 10;
            } else {
                enabled = false;
            }
            if (enabled) {
                // Any Throwable from building or starting the load is swallowed, so this listener
                // always returns normally.
                try {
                    // The request carries the item's package name, several empty collections, an
                    // empty Bundle and two null arguments. ObjectHolder2 pairs the item with code
                    // 28.
                    Arrangement.loadPictureInPicture(
                            new LoadRequest(
                                    item.packageName,
                                    new LinkedHashSet(),
                                    null,
                                    new LinkedHashMap(),
                                    new Bundle(),
                                    new HashSet(),
                                    new HashSet(),
                                    new LinkedHashMap(),
                                    null),
                            new ObjectHolder2(item, (byte) 28));
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
