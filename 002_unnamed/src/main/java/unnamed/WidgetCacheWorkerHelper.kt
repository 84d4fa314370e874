/*
 * Bundles unrelated helpers behind one class whose kind byte only changes toString, and several of
 * whose overridden callbacks are empty. The companion schedules the cache-clearing widget worker
 * through unique work names and checks widget sessions. It also manages snapshot read observation:
 * observe runs a block with an extra read observer, while beginWithoutReadObservation and
 * endWithoutReadObservation must be called as a pair around code that should not record reads.
 * Instance methods load identity and widget state with fallbacks on failure, shut an executor down
 * after running a task, and compute a packed-float scale.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.glance.appwidget.UnmanagedSessionReceiver
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheUpdateWorker
import java.io.IOException
import java.io.Serializable
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

open class WidgetCacheWorkerHelper(@JvmField val kind: Byte) : SummarySource, MenuSelectionCallback, EngineFactory, ScaleRule, FailureRethrower, EventSink, LifecycleHook, PayloadListener, ShutdownHook, ByteTransform {

    constructor(owner: Any?, kind: Byte) : this(kind)

    companion object {
        @JvmField
        var instance: WidgetCacheWorkerHelper? = null

        // When the current thread already owns a transparent snapshot, the block runs inside it
        // with the observer merged in, and both observers are restored afterwards. Otherwise a
        // nested or transparent snapshot is made current and the previous one is restored after
        // the block. The outer finally disposes the new snapshot even if makeCurrent throws.
        @JvmStatic
        fun observe(readObserver: ReadObserver?, block: SnapshotBlock): Any? {
            val current = SnapshotState.threadSnapshot.get() as StateSnapshot?
            if (current is TransparentObserverSnapshot && current.threadId == ThreadIdentity.currentThreadId()) {
                // Same thread: temporarily merge the observer into the running transparent snapshot.
                val previousRead = current.readObserver
                val previousWrite = current.writeObserver
                try {
                    current.readObserver = SnapshotState.mergedReadObserver(readObserver, previousRead, true)
                    current.writeObserver = previousWrite
                    return block.invoke()
                } finally {
                    current.readObserver = previousRead
                    current.writeObserver = previousWrite
                }
            }
            val snapshot: StateSnapshot
            if (current != null && current !is MutableStateSnapshot) {
                snapshot = current.takeNestedSnapshot(readObserver)
            } else {
                val pooled = SnapshotState.snapshotPool.take() as TransparentObserverSnapshot?
                if (pooled != null) {
                    pooled.reset(current as MutableStateSnapshot?, readObserver, true, false)
                    snapshot = pooled
                } else {
                    snapshot = TransparentObserverSnapshot(current as MutableStateSnapshot?, readObserver, null, true, false)
                }
            }
            try {
                val previous = snapshot.makeCurrent()
                try {
                    return block.invoke()
                } finally {
                    StateSnapshot.restoreCurrent(previous)
                }
            } finally {
                snapshot.dispose()
            }
        }

        @JvmStatic
        fun schedule(context: Context, calcCache: Boolean, runNow: Boolean) {
            DebugLog.write(context, "worker WidgetClearCacheUpdateWorker schedule, calc cache=$calcCache, run now=$runNow")
            val pairs = arrayOf(ValuePair("cc", calcCache))
            val dataBuilder = DataBuilder(10)
            val pair = pairs[0]
            val key = pair.first as String
            dataBuilder.putValue(pair.second, key)
            val data = dataBuilder.build()
            val network = NetworkRequestHolder(null)
            val triggers = CollectionHelpers.toSet(LinkedHashSet<Any>())
            val constraints = WorkConstraints(network, 1, false, false, false, false, -1L, -1L, triggers)
            val request: RequestBuilder = OneTimeRequestBuilder(WidgetClearCacheUpdateWorker::class.java)
                .addTag("WidgetClearCacheUpdateWorker")
                .setInputData(data)
                .setConstraints(constraints)
            if (!runNow) {
                request.setInitialDelay(1L, TimeUnit.SECONDS)
            }
            WorkScheduler.enqueueUnique(WorkScheduler.managerFor(context), "WidgetClearCacheUpdateWorker", 1, request.build())
        }

        @JvmStatic
        fun checkNoSession(appWidgetId: Int) {
            synchronized(UnmanagedSessionReceiver.鰤) {
                if (UnmanagedSessionReceiver.齴.get(appWidgetId) != null) {
                    throw ClassCastException()
                }
            }
        }

        @JvmStatic
        fun beginWithoutReadObservation(snapshot: StateSnapshot?): StateSnapshot {
            if (snapshot is TransparentObserverSnapshot && snapshot.threadId == ThreadIdentity.currentThreadId()) {
                snapshot.readObserver = null
                return snapshot
            }
            if (snapshot is TransparentReadonlySnapshot && snapshot.threadId == ThreadIdentity.currentThreadId()) {
                snapshot.readObserver = null
                return snapshot
            }
            val created = SnapshotState.createTransparentSnapshot(snapshot, null, false)
            created.makeCurrent()
            return created
        }

        @JvmStatic
        fun endWithoutReadObservation(previous: StateSnapshot?, snapshot: StateSnapshot, observer: ObserverCallback?) {
            if (previous === snapshot) {
                // Reused snapshot: only the read observer has to be restored.
                if (previous is TransparentObserverSnapshot) {
                    previous.readObserver = observer
                    return
                }
                if (previous is TransparentReadonlySnapshot) {
                    previous.readObserver = observer
                    return
                }
                error("Non-transparent snapshot was reused: $previous")
                return
            }
            StateSnapshot.restoreCurrent(previous)
            snapshot.dispose()
        }

        @JvmStatic
        fun currentSnapshot(): StateSnapshot? {
            return SnapshotState.threadSnapshot.get() as StateSnapshot?
        }

        @JvmStatic
        fun scheduleAlwaysPending(context: Context) {
            val network = NetworkRequestHolder(null)
            val triggers = CollectionHelpers.toSet(LinkedHashSet<Any>())
            val constraints = WorkConstraints(network, 1, false, false, false, false, -1L, -1L, triggers)
            val request = OneTimeRequestBuilder(WidgetClearCacheUpdateWorker::class.java)
                .addTag("WidgetClearCacheUpdateWorker_AlwaysPending")
                .setInitialDelay(5000L, TimeUnit.DAYS)
                .setConstraints(constraints)
                .build()
            WorkScheduler.enqueueUnique(WorkScheduler.managerFor(context), "WidgetClearCacheUpdateWorker_AlwaysPending", 2, request)
        }
    }

    /**
     * Only kinds 16, 18 and 21 get custom text; the two key forms include the instance hash code
     * in hexadecimal.
     */
    final override fun toString(): String = when (kind.toInt()) {
        16 -> "CreationExtras.Key@" + hashCode().toString(16) + "<" + Bundle::class.simpleName + ">"
        18 -> "ReusedSlotId"
        21 -> "CreationExtras.Key@" + hashCode().toString(16) + "<" + String::class.simpleName + ">"
        else -> super.toString()
    }

    final override fun onPayload(payload: Payload) {
    }

    final override fun start() {
    }

    /**
     * Looks up pending work under the unique name used by scheduleAlwaysPending; true means such
     * work was found.
     */
    suspend fun isAlwaysPendingScheduled(context: Context): Boolean {
        val manager = WorkScheduler.managerFor(context)
        return WorkScheduler.INSTANCE.findPendingWork(manager, "WidgetClearCacheUpdateWorker_AlwaysPending") != null
    }

    final override fun onMenuModeChange(menu: ActionMenu) {
    }

    @Throws(NoSuchAlgorithmException::class)
    final override fun getInstance(algorithm: String, provider: Provider?): Any {
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm)
        }
        return KeyPairGenerator.getInstance(algorithm, provider)
    }

    /**
     * Runs runnable on the calling thread; a thrown error is passed to the crash reporter and
     * rethrown. Whether it finished or threw, an executor that is an ExecutorService other than
     * the common pool is shut down and awaited in one-day waits. The first interruption forces
     * shutdownNow, and the thread's interrupt flag is set again once termination is seen. An
     * AutoCloseable executor makes the success path return at once.
     */
    fun runAndReport(runnable: Runnable, name: String) {
        val executor = InlineExecutor.INSTANCE
        val unit = TimeUnit.DAYS
        val reporter = CrashReporting.reporter
        var interrupted = false
        run release@{
            try {
                runnable.run()
            } catch (e: Throwable) {
                try {
                    name + ".exception"
                    ReportDispatch.report(reporter, e)
                    throw e
                } finally {
                    // An AutoCloseable executor skips the shutdown here and the caught error still
                    // propagates.
                    if ((executor as Any) !is AutoCloseable) {
                        if ((executor as Any) !is ExecutorService) {
                            return@release
                        }
                        val service = (executor as Any) as ExecutorService
                        if (service !== ForkJoinPool.commonPool()) {
                            var terminated = service.isTerminated
                            if (!terminated) {
                                service.shutdown()
                                while (!terminated) {
                                    try {
                                        terminated = service.awaitTermination(1L, unit)
                                    } catch (e1: InterruptedException) {
                                        if (!interrupted) {
                                            service.shutdownNow()
                                            interrupted = true
                                        }
                                    }
                                }
                                if (interrupted) {
                                    Thread.currentThread().interrupt()
                                }
                            }
                        }
                    }
                }
            }
            if ((executor as Any) is AutoCloseable) {
                return
            }
            if ((executor as Any) is ExecutorService) {
                val service = (executor as Any) as ExecutorService
                if (service !== ForkJoinPool.commonPool()) {
                    var terminated = service.isTerminated
                    if (!terminated) {
                        service.shutdown()
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, unit)
                            } catch (e: InterruptedException) {
                                if (!interrupted) {
                                    service.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                }
                return
            }
        }
        // Reached only when the executor is neither AutoCloseable nor an ExecutorService.
        Failures.unreachable()
    }

    /**
     * Token and id are fetched separately, so a failure in one does not lose the other. A failed
     * token yields an empty string, and a failed or null id leaves id empty.
     */
    suspend fun loadIdentity(source: IdentitySource): IdentityInfo {
        var id = ""
        val token = try {
            val provider = source as IdentityProvider
            (TaskAwaiter.await(provider.fetchToken()) as TokenResult).token
        } catch (e: Exception) {
            ""
        }
        try {
            val fetched = TaskAwaiter.await((source as IdentityProvider).fetchId()) as String?
            if (fetched != null) {
                id = fetched
            }
        } catch (e: Exception) {
        }
        return IdentityInfo(id, token)
    }

    suspend fun loadWidgetState(context: Context, appWidgetId: Int): WidgetCacheState {
        // Storage and IO failures both fall back to empty preferences, so a missing or unreadable
        // widget state produces an empty state instead of an exception.
        val prefs: WidgetPreferences = try {
            WidgetStateStore.INSTANCE.loadState(context, StateDefinition.PREFERENCES, WidgetKeys.stateKey(appWidgetId)) as WidgetPreferences
        } catch (e: StorageException) {
            WidgetPreferences.empty()
        } catch (e: IOException) {
            WidgetPreferences.empty()
        }
        // Each entry's key maps to its count; with duplicate keys the later entry wins, because
        // associate keeps the last pair.
        val counts = (prefs.entries() as Iterable<PreferenceEntry>).associate { it.key() to it.count() }
        val map = LinkedHashMap(counts)
        return WidgetCacheState(context, map, prefs.asMap(), appWidgetId, CollectionHelpers.collectValues(map.values))
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when the package is not installed, and the returned
        // signatures may be null.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    final override fun rethrow(error: StorageException): Nothing {
        throw error
    }

    final override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        // An empty value shows the string resource; otherwise the entered text is shown.
        return if (TextUtils.isEmpty(editTextPreference.text)) editTextPreference.context.getString(2131886794) else editTextPreference.text
    }

    // Sizes are packed as two floats; 4575657222473777152L is the packed pair (1f, 1f).
    final override fun computeScaleFactor(l1: Long, l2: Long): Long =
        if (java.lang.Float.intBitsToFloat((l1 shr 32).toInt()) <= java.lang.Float.intBitsToFloat((l2 shr 32).toInt()) && java.lang.Float.intBitsToFloat((l1 and 4294967295L).toInt()) <= java.lang.Float.intBitsToFloat((l2 and 4294967295L).toInt())
        ) 4575657222473777152L
        else ScaleMath.fitScale(l1, l2).let { f ->
            (java.lang.Float.floatToRawIntBits(f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(f).toLong() and 4294967295L)
        }

    final override fun stop() {
    }

    /**
     * The range ends at offset + length, exclusive. Arrays.copyOfRange throws when offset is
     * negative or past the array end, or when length is negative. It pads with zero bytes when the
     * range runs beyond the end.
     */
    final override fun copyRange(bs: ByteArray, offset: Int, length: Int): ByteArray =
        Arrays.copyOfRange(bs, offset, offset + length)

    /**
     * Always reports the selection as not consumed.
     */
    final override fun onMenuItemSelected(menu: ActionMenu, item: MenuItem): Boolean = false

    final override fun onEvent(code: Int, t: Serializable) {
    }
}
