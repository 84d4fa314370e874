/*
 * Offers a suspending read of the platform's unused-app-restrictions status for a context.
 */
package unnamed

import android.content.Context
import androidx.concurrent.futures.await
import androidx.core.content.PackageManagerCompat

class UnusedAppRestrictions {
    companion object UnusedAppRestrictionsChecker {
        suspend fun getStatus(context: Context): Int {
            val future = PackageManagerCompat.getUnusedAppRestrictionsStatus(context)
            // Awaiting suspends without blocking the thread, and any exception while awaiting
            // returns 0 instead of propagating.
            return try {
                future.await()
            } catch (e: Exception) {
                // Unexpected failure occurred trying to fetch UnusedAppRestrictions status
                0
            }
        }
    }
}
