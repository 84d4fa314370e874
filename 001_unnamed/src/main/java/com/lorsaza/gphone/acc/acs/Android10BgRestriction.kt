package com.lorsaza.gphone.acc.acs

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens an app's App Info page for the batch tasker. From Android 10 a background service may not
 * start activities, so the request goes through BgBatchTaskerWnd, which is in the foreground.
 */
internal object Android10BgRestriction {
    fun handleIntent(wnd: BgBatchTaskerWnd, intent: Intent, isCreate: Boolean, pkg: String) {
        wnd.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null)))
    }
}
