/*
 * pendingCalls changes meaning with kind. For kind 0 it is an optional runner holding two job
 * slots: job for a scheduled cancellation and other for the running block. onActive and
 * onInactive move between these slots. For kind 1 it is the wrapper list. Attach and remove keep that
 * list in step with the registry, and value delivery flags every wrapper before the base class
 * sees the value.
 */
package unnamed

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Observable value with two variants. Kind 0 drives a ChannelHolder2: onActive cancels
// its scheduled cancellation and starts its block, onInactive schedules the cancellation.
// Kind 1 wraps every callback in a SingleUseCallback and marks all of them on each value.
class PendingCallHandler(@JvmField val kind: Byte) : MediatorLiveData<Any?>() {
    /**
     * Kind 1 sets this to a new list in init. Kind 0 reads it as an optional ChannelHolder2 and
     * does nothing while it is null.
     */
    @JvmField var pendingCalls: Any? = null

    init {
        when (kind.toInt()) {
            1 -> pendingCalls = ArraySet<Any?>(0)
        }
    }

    override fun observe(owner: LifecycleOwner, callback: Observer<in Any?>) {
        when (kind.toInt()) {
            1 -> {
                val wrapped = SingleUseCallback(callback)
                (pendingCalls as ArraySet<Any?>).add(wrapped)
                super.observe(owner, wrapped)
            }
            else -> super.observe(owner, callback)
        }
    }

    override fun onInactive() {
        when (kind.toInt()) {
            0 -> {
                super.onInactive()
                val runner = pendingCalls as ChannelHolder2?
                if (runner != null) {
                    // A cancellation is launched on the immediate main dispatcher only when none
                    // is pending. A second onInactive without an onActive in between is reported
                    // as an illegal state.
                    if (runner.job == null) {
                        runner.job = (runner.scope as CoroutineScope).launch(MainDispatcherHolder.MAIN.immediate, CoroutineStart.DEFAULT, CancelLaterLambda(runner, null, 10) as suspend CoroutineScope.() -> Unit)
                    } else {
                        throw IllegalStateException("Cancel call cannot happen without a maybeRun")
                    }
                }
            }
            else -> super.onInactive()
        }
    }

    override fun postValue(value: Any?) {
        when (kind.toInt()) {
            1 -> {
                // Values are delivered on the main thread: directly when already there, or
                // otherwise posted to the main handler with zero delay.
                if (ArchTaskExecutor.getInstance().isMainThread()) {
                    setValue(value)
                } else {
                    MainThread.mainHandler.postDelayed(DispatchValueRunnable(this, value, 3), 0L)
                }
            }
            else -> super.postValue(value)
        }
    }

    override fun removeObserver(callback: Observer<in Any?>) {
        when (kind.toInt()) {
            1 -> {
                val isWrapped = callback is SingleUseCallback
                val calls = pendingCalls as ArraySet<Any?>
                // A plain callback is matched against each wrapper's callback by identity; if none
                // matches, nothing is removed.
                if (!isWrapped) {
                    // find the wrapper that belongs to the given callback
                    val iterator = calls.iterator()
                    var wrapped: SingleUseCallback
                    do {
                        if (!iterator.hasNext()) {
                            return
                        }
                        wrapped = iterator.next() as SingleUseCallback
                    } while (wrapped.delegate !== callback)
                    iterator.remove()
                    super.removeObserver(wrapped)
                    return
                }
                // A wrapper passed in directly is unregistered only if it was still in the list.
                if (calls.remove(callback)) {
                    super.removeObserver(callback)
                }
            }
            else -> super.removeObserver(callback)
        }
    }

    override fun onActive() {
        when (kind.toInt()) {
            0 -> {
                super.onActive()
                val runner = pendingCalls as ChannelHolder2?
                if (runner != null) {
                    // Cancelling the pending cancellation keeps the runner alive. Its block is
                    // launched only while other is null, so at most once.
                    val cancellation = runner.job as TaskJob?
                    cancellation?.cancel(null)
                    runner.job = null
                    if (runner.other == null) {
                        runner.other = (runner.scope as CoroutineScope).launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, RunBlockLambda(runner, null, 13) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
            else -> super.onActive()
        }
    }

    override fun setValue(value: Any?) {
        when (kind.toInt()) {
            1 -> {
                val calls = pendingCalls as ArraySet<Any?>
                val iterator = calls.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as SingleUseCallback).called.set(true)
                }
                super.setValue(value)
            }
            else -> super.setValue(value)
        }
    }

    /**
     * A CompleteContinuation with the sign bit set in its label is reused by clearing that bit;
     * anything else is wrapped. Labels 0 and 1 both only rethrow a stored failure, and nothing
     * suspends.
     */
    fun completeImmediately(continuation: SuspendContinuation?) {
        val state: CompleteContinuation =
            if (continuation is CompleteContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                continuation
            } else {
                CompleteContinuation(this, continuation)
            }
        val value = state.result
        val label = state.label
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return
        }
        ResultChecks.throwOnFailure(value)
    }
}
