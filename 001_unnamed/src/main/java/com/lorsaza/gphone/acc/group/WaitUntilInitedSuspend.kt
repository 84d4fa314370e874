/*
 * Polls initState every 100 ms until it is 3, with no timeout.
 */
package com.lorsaza.gphone.acc.group

import kotlinx.coroutines.delay

suspend fun waitUntilInitedSuspend(db: MyAppsDb) {
    while (db.initState.get() != 3) {
        delay(100)
    }
}
