/*
 * Awaits the database load and returns the instance, or logs and returns null on failure.
 */
package com.lorsaza.gphone.acc.group

import unnamed.LogHelper

suspend fun loadDbSuspend(): MyAppsDb? {
    val db = MyAppsDb.launchInstanceLoad().await()
    if (!db) {
        LogHelper.appendLog("AppGroupExport: Failed to init apps db!")
        return null
    }
    return MyAppsDb.getInstanceAsync()
}
