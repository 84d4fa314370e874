/*
 * Reacts to two system broadcasts. After boot it optionally starts an auto-clear and then
 * schedules the sticky cache check. When storage runs low, it starts an auto-clear
 * unconditionally.
 */
package com.lorsaza.gphone.acc.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorsaza.gphone.acc.wnd.PrefWnd;

import unnamed.LogFacade;

public final class SysRecv extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Null inputs or a context without resources are ignored, as is an intent with no action.
        if (context == null || context.getResources() == null || intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals("android.intent.action.BOOT_COMPLETED")) {
            LogFacade.isAllowed(context, "boot completed");
            String str = PrefWnd.componentExtraKey;
            if (PrefWnd.SettingsFragment.getPrefs(context).getBoolean("auto_clear_on_boot", false)) {
                LogFacade.isAllowed(context, "auto clear on boot");
                // The history option comes from the auto_clear_history preference, which defaults
                // to true. The low-storage path passes false in that position.
                AutoClearCacheSrvc.startClear(context, true, true, true, PrefWnd.SettingsFragment.getPrefs(context).getBoolean("auto_clear_history", true), false, null, false);
            }
            // The scheduler runs after every boot, whatever auto_clear_on_boot says, and applies
            // its own icon and sticky preference checks.
            CacheCheckerScheduler.scheduleStickyCheck(context);
            return;
        }
        if (action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
            LogFacade.isAllowed(context, "auto clear when low memory");
            AutoClearCacheSrvc.startClear(context, true, true, true, false, false, null, false);
        }
    }
}
