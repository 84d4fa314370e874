/*
 * Asks BgAutoAccessPipWnd to show a status message for one package. On devices with the
 * picture-in-picture feature, it first cancels any pending hide of that window and starts the
 * window unless it is already running. The update request is sent in every case.
 */
package com.lorsaza.gphone.acc.acs

import android.content.ComponentName
import android.content.Intent
import unnamed.LogFacade
import unnamed.PipEnabledActivity
import unnamed.PipUtils
import unnamed.ActivityTracker
import unnamed.DefaultFlagHolder

suspend fun BgBatchTaskerSrvc.showPipToast(attempt: Int, mode: Int, pkg: String) {
    if (PipUtils.hasPipFeature(this)) {
        DefaultFlagHolder.DEFAULT_INSTANCE.removeCallbacks(BgAutoAccessPipWnd.hideCallback)
        PipEnabledActivity.defaultPipFlags.let { pf ->
            val cn = ComponentName(this@showPipToast, BgAutoAccessPipWnd::class.java)
            if (ActivityTracker.Companion.instance.isActivityRunning(this@showPipToast, cn)) {
                LogFacade.isAllowed(this@showPipToast, "acs.Toast: request to show, ignored as cur is showing!")
            } else {
                LogFacade.isAllowed(this@showPipToast, "acs.Toast: request to show")
                Intent(this@showPipToast, BgAutoAccessPipWnd::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this@showPipToast.startActivity(this)
                }
            }
        }
    }
    // The attempt is passed on plus one, so attempt 0 is sent as 1. This call runs even on devices
    // without the picture-in-picture feature.
    BgAutoAccessPipWnd.requestUpdate(this@showPipToast, attempt + 1, mode, this@showPipToast.getString(2131886848), pkg)
}
