/*
 * Launches InitPkgsAsync on the shared CoroutineHolder scope with the main immediate dispatcher,
 * then suspends until it completes.
 */
package com.lorsaza.gphone.acc.group

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import unnamed.CoroutineDispatchers
import unnamed.CoroutineHolder

class MyAppsDbInitCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CoroutineHolder.INSTANCE.async(CoroutineDispatchers.mainImmediateDispatcher) { InitPkgsAsync()() }
            .await()
    }
}
