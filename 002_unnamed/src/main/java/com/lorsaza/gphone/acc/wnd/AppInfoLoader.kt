/*
 * Looks up the AppCacheInfo of the settings model's package through the service locator's app
 * settings and emits it, possibly null, into a LiveData builder scope.
 */
package com.lorsaza.gphone.acc.wnd

import androidx.lifecycle.LiveDataScope

import unnamed.AppCacheInfo
import unnamed.ServiceLocator

/**
 * Loads the [AppCacheInfo] of the package held by [AppOptsWnd.SettingsModel]
 * and emits it to the given live data scope.
 */
class AppInfoLoader(private val outer: AppOptsWnd.SettingsModel) {

    suspend fun load(scope: LiveDataScope<AppCacheInfo?>) {
        val info = ServiceLocator.getInstance().appSettings.getAppCacheInfo(outer.packageName)

        scope.emit(info)
    }
}
