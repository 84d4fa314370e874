/*
 * Suspends until the Boolean LiveData holds FALSE, returning at once if it already does. Otherwise
 * it registers a forever observer that removes itself and resumes on the first FALSE, and it is
 * also removed if the caller is cancelled.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun awaitValueCoroutine(liveData: LiveData<Boolean?>) {
    // Both null and TRUE count as not yet done and lead to waiting.
    if (liveData.getValue() != java.lang.Boolean.FALSE) {
        suspendCancellableCoroutine<Boolean?> {
            val observer: Observer<Boolean?> =
                object : Observer<Boolean?> {
                    override fun onChanged(value: Boolean?) {
                        if (java.lang.Boolean.FALSE == value) {
                            liveData.removeObserver(this)
                            it.resume(value)
                        }
                    }
                }
            it.invokeOnCancellation { value ->
                liveData.removeObserver(observer)
            }
            liveData.observeForever(observer)
        }
    }
}
