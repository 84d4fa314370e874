package com.lorsaza.gphone.acc.group

import unnamed.CoroutineDispatchers
import unnamed.CoroutineHolder
import unnamed.CoroutineUtils2

suspend fun MyAppsDbInitCoroutine() {
    // Suspends until InitPkgsAsync finishes on the main immediate dispatcher.
    CoroutineUtils2.async(CoroutineHolder, CoroutineDispatchers.mainImmediateDispatcher, InitPkgsAsync())
        .await()
}
