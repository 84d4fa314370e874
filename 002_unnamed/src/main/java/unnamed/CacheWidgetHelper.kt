/*
 * Groups WorkManager scheduling for the clear-cache widget worker, snapshot helpers, widget and
 * summary data readers, and small implementations of many callback interfaces in one class whose
 * byte `kind` picks its `toString` text. enqueueCacheUpdate and scheduleAlwaysPending queue unique
 * work under two different names, and isAlwaysPending looks up the second name. detachSnapshot,
 * restoreSnapshot and runInSnapshot use the per-thread snapshot in SnapshotGlobals.threadSnapshot,
 * so each call that makes a snapshot current must be followed on the same thread by restoring the
 * previous one. The suspend readers turn read failures into empty or default values instead of
 * throwing.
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

/**
 * The byte `kind` is the only state an instance holds, and it only changes what toString returns.
 */
open class CacheWidgetHelper(@JvmField val kind: Byte) : SummaryHandler, LongBinaryOperation, ResetCallback,
    CipherFactory, ActionModeHost, ErrorRethrower, EventCallback, ValueChangeCallback, StartCallback,
    ByteRangeSource {

    /**
     * The owner argument is not stored, so instances built either way behave the same.
     */
    constructor(owner: Any?, kind: Byte) : this(kind)

    companion object {
        @JvmField
        var instance: CacheWidgetHelper? = null

        // Queues one-time work with a 5000-day initial delay under its own unique name, so the
        // request stays pending; isAlwaysPending checks for it by that name.
        fun scheduleAlwaysPending(context: Context) {
            val networkRequest = NetworkRequestWrapper(null)
            val constraints = WorkConstraints(
                networkRequest, 1, false, false, false, false, -1L, -1L,
                CollectionUtil.toSet(LinkedHashSet())
            )
            val workRequest = OneTimeRequestBuilder(WidgetClearCacheUpdateWorker::class.java)
                .addTag("WidgetClearCacheUpdateWorker_AlwaysPending")
                .setInitialDelay(5000L, TimeUnit.DAYS)
                .setConstraints(constraints)
                .build()
            WorkerUtil.enqueue(
                WorkerUtil.getWorkManager(context), "WidgetClearCacheUpdateWorker_AlwaysPending",
                2, workRequest
            )
        }

        // An input that is already a transparent snapshot owned by the calling thread is reused
        // with its read observer cleared. Any other input gets a new transparent snapshot over it,
        // which restorePrevious makes current, and that new snapshot is returned.
        fun detachSnapshot(snapshot: StateSnapshot): StateSnapshot {
            if (snapshot is TransparentSnapshot) {
                if (snapshot.ownerThread == BaseSelector.currentThreadToken()) {
                    snapshot.readObserver = null
                    return snapshot
                }
            }
            if (snapshot is NestedTransparentSnapshot) {
                if (snapshot.ownerThread == BaseSelector.currentThreadToken()) {
                    snapshot.readObserver = null
                    return snapshot
                }
            }

            val prev = SnapshotGlobals.createTransparentSnapshot(snapshot, null, false)
            prev.restorePrevious()
            return prev
        }

        // Throws ClassCastException when the entry at `index` in UnmanagedSessionReceiver.闥 is
        // non-null, checked while holding the lock on UnmanagedSessionReceiver.グ.
        fun checkSlotReused(index: Int) {
            // Multi-thread checking
            synchronized(UnmanagedSessionReceiver.グ) {
                if (null != UnmanagedSessionReceiver.闥[index]) {
                    throw ClassCastException()
                }
            }
        }

        fun currentSnapshot(): StateSnapshot? {
            return SnapshotGlobals.threadSnapshot.get() as StateSnapshot?
        }

        // The flag is passed to the worker as boolean input under key "cc". Without runNow the
        // request waits one second before it runs.
        fun enqueueCacheUpdate(context: Context, calcCache: Boolean, runNow: Boolean){
            Logger.d(
                context,
                "worker WidgetClearCacheUpdateWorker schedule, calc cache=$calcCache, run now=$runNow"
            )
            val pairs = arrayOf(Pair("cc", calcCache))
            val dataBuilder = DataBuilder(10.toByte())
            val pair = pairs[0]
            val key = pair.first as String
            // DataBuilder.put takes the value first and the key second.
            dataBuilder.put(pair.second, key)
            val data = dataBuilder.build()

            val networkRequest = NetworkRequestWrapper(null)
            val constraints = WorkConstraints(
                networkRequest, 1, false, false, false, false, -1L, -1L,
                CollectionUtil.toSet(LinkedHashSet())
            )
            val workRequest = OneTimeRequestBuilder(WidgetClearCacheUpdateWorker::class.java)
                .addTag("WidgetClearCacheUpdateWorker")
                .setInputData(data)
                .setConstraints(constraints)

            if (!runNow) {
                workRequest.setInitialDelay(1L, TimeUnit.SECONDS)
            }
            WorkerUtil.enqueue(
                WorkerUtil.getWorkManager(context), "WidgetClearCacheUpdateWorker",
                1, workRequest.build()
            )
        }

        // When both arguments are the same object, only its read observer is put back, and that
        // object must be one of the two transparent types. Otherwise `previous` becomes the
        // thread's current snapshot again before apply is called on `current`.
        fun restoreSnapshot(previous: StateSnapshot?, current: StateSnapshot, readObserver: Function1<Any?, Any?>?) {
            if (previous === current) {
                when(previous){
                    is TransparentSnapshot -> previous.readObserver = readObserver
                    is NestedTransparentSnapshot -> previous.readObserver = readObserver
                    else -> error("Non-transparent snapshot was reused: $previous")
                }
            } else {
                StateSnapshot.restoreCurrent(previous)
                current.apply()
            }
        }

        // A transparent parent owned by this thread is reused: the read observer is merged for the
        // duration of the block and restored in finally, even when the block throws.
        fun runInSnapshot(readObserver: LayoutActionFunction?, block: ValueFactory): Any? {
            val parent = SnapshotGlobals.threadSnapshot.get() as StateSnapshot?
            if (parent is TransparentSnapshot) {
                if (parent.ownerThread == BaseSelector.currentThreadToken()) {
                    val prevObserver = parent.readObserver
                    val prevInvalid = parent.writeObserver
                    try {
                        parent.readObserver = SnapshotGlobals.mergedReadObserver(readObserver, prevObserver, true)
                        parent.writeObserver = prevInvalid
                        return block.invoke()
                    } finally {
                        parent.readObserver = prevObserver
                        parent.writeObserver = prevInvalid
                    }
                }
            }
            // A parent that is not writable makes its own child. With no parent or a writable one,
            // a pooled TransparentSnapshot is reinitialized or a new one is created, so a null
            // parent gives a snapshot with no parent.
            val snapshot = if (parent != null && parent !is WritableSnapshot) {
                parent.createChild(readObserver)
            } else {
                // Reuse a pooled transparent snapshot when one is available
                val threadSnapshot = SnapshotGlobals.snapshotPool.acquire() as TransparentSnapshot?
                if (threadSnapshot != null) {
                    threadSnapshot.reinitialize(parent as WritableSnapshot?, readObserver, true, false)
                    threadSnapshot
                } else {
                    TransparentSnapshot(parent as WritableSnapshot?, readObserver, null, true, false)
                }
            }
            // The nesting ensures the previous snapshot is made current again before apply runs,
            // on both normal and exceptional exit.
            try {
                val previousSnapshot = snapshot.restorePrevious()
                try {
                    return block.invoke()
                } finally {
                    StateSnapshot.restoreCurrent(previousSnapshot)
                }
            } finally {
                snapshot.apply()
            }
        }
    }

    final override fun toString(): String {
        // For kinds 16 and 21, the hash is printed in base 16 with the type name of Bundle or
        // String. For example, a hash of 255 gives "CreationExtras.Key@ff<…>", and a negative hash
        // gives a leading minus sign. Other kinds except 18 fall back to Any.toString.
        when (this.kind.toInt()) {
            16 -> {
                val hashCode = this.hashCode()
                Callbacks2.checkRadix(16)
                return StringConcat.concat(
                    "CreationExtras.Key@", Integer.toString(hashCode, 16), "<",
                    KotlinReflection.createKClass(Bundle::class.java).displayName(), ">"
                )
            }
            18 -> return "ReusedSlotId"
            21 -> {
                val hashCode = this.hashCode()
                Callbacks2.checkRadix(16)
                return StringConcat.concat(
                    "CreationExtras.Key@", Integer.toString(hashCode, 16), "<",
                    KotlinReflection.createKClass(String::class.java).displayName(), ">"
                )
            }
        }
        return super.toString()
    }

    final override fun onReset() {
    }

    @Throws(NoSuchAlgorithmException::class)
    final override fun createCipher(s: String, provider: Provider?): Any {
        // Returns a KeyPairGenerator for algorithm `s`. A null provider uses the default provider
        // lookup, and NoSuchAlgorithmException propagates to the caller.
        return if (provider == null) KeyPairGenerator.getInstance(s) else KeyPairGenerator.getInstance(s, provider)
    }

    final override fun provideSummary(preference: Preference): CharSequence? {
        val eTP = preference as EditTextPreference
        // An empty value shows the string resource; otherwise the entered text is shown.
        return if (TextUtils.isEmpty(eTP.text)) {
            eTP.mContext.getString(2131886794)
        } else eTP.text
    }

    final override fun rethrowChecked(error: DataCorruptionException): Any? {
        throw error
    }

    /**
     * The finally block runs whether or not r succeeds. For an executor that is neither
     * AutoCloseable nor an ExecutorService, it calls unexpectedState and returns.
     */
    fun runAndShutdown(r: Runnable, str: String){
        val executor: Any = InlineExecutor.INSTANCE
        val unit = TimeUnit.DAYS
        val logConfig = LogConfig.DEFAULT
        var shutdownCalled = false

        try {
            try {
                r.run()
            } catch (t: Throwable) {
                str.plus(".exception")
                Logger.logError(logConfig, t)
                throw t
            }
        } finally {
            if (executor !is AutoCloseable) {
                if (executor !is ExecutorService) {
                    RuntimeFailures.unexpectedState()
                    return
                }
                // The common ForkJoinPool is never shut down. Any other ExecutorService is shut
                // down, and the loop waits in one-day steps until it has terminated.
                if (executor !== ForkJoinPool.commonPool()) {
                    var terminated = executor.isTerminated
                    if (!terminated) {
                        executor.shutdown() // Disable new tasks from being submitted
                        while (!terminated) {
                            try {
                                terminated = executor.awaitTermination(1, unit)
                            } catch (ie: InterruptedException) {
                                // Interrupted while waiting: force the shutdown once, then keep waiting
                                if (!shutdownCalled) {
                                    executor.shutdownNow()
                                    shutdownCalled = true
                                }
                            }
                        }
                        // If an interrupt was swallowed while waiting, the interrupt flag is set
                        // again so callers can still see it.
                        if (shutdownCalled) {
                            Thread.currentThread().interrupt()
                        }
                    }
                }
            }
        }
    }

    final override fun onAttach(event: Event3) {
    }

    final override fun onDetach(menu: ActionMenu) {
    }

    /**
     * Reads the first stored preferences for the store named from widgetId. Corrupt or unreadable
     * data gives empty preferences, so a widget with a broken store still gets a WidgetState.
     */
    suspend fun buildSnapshotResult(context: Context, widgetId: Int): WidgetState {
        val es = try {
            DataStoreCache.instance.readFirst(
                context,
                DataStoreType.DEFAULT,
                AdSdkInitializer.storeName(widgetId)
            ) as StoredPreferences
        } catch (e: DataCorruptionException) {
            StoredPreferences.empty()
        } catch (e: IOException) {
            StoredPreferences.empty()
        }

        // associate keeps the last value when two entries share a key.
        val mutableMap = es.entries().associate {
            val dsk = it.key()
            val value = it.value()
            dsk to value
        }.toMutableMap()
        val snapshot =
            WidgetState(
                context,
                mutableMap,
                es.state(),
                widgetId,
                CollectionUtil.toList(mutableMap.values)
            )
        return snapshot
    }

    /**
     * Returns true for any non-null result from findWork; the contents of the result are not
     * checked.
     */
    suspend fun isAlwaysPending(context: Context): Boolean {
        val workManager = WorkerUtil.getWorkManager(context)
        val list =
            WorkerUtil.findWork(workManager, "WidgetClearCacheUpdateWorker_AlwaysPending")
        return list != null
    }

    final override fun onStart() {
    }

    /**
     * Returning false reports the menu item as not handled.
     */
    final override fun onOptionsItemSelected(menu: ActionMenu, item: MenuItem): Boolean {
        return false
    }

    final override fun onValueChanged(key: Int, value: Serializable) {
    }

    /**
     * Copies `length` bytes starting at `start`. For example, start 2 and length 3 give indices 2
     * to 4. A range past the end is padded with zero bytes, and a start beyond the array size
     * throws.
     */
    final override fun copyRange(a: ByteArray, start: Int, length: Int): ByteArray {
        return Arrays.copyOfRange(a, start, length + start)
    }

    /**
     * Each Long holds two floats, the high 32 bits and the low 32 bits. When both of a's floats
     * are less than or equal to b's, the fixed constant is returned. Otherwise the scale from
     * Preconditions6.fitScale is written into both halves.
     */
    final override fun combine(a: Long, b: Long): Long {
        return if (Float.fromBits((a shr 32).toInt()) <= Float.fromBits((b shr 32).toInt()) && Float.fromBits(
                (a and 0xffffffffL).toInt()
            ) <= Float.fromBits((b and 0xffffffffL).toInt())
        ) {
            // Both packed halves hold 1f
            4575657222473777152L
        } else {
            val f = Preconditions6.fitScale(a, b)
            (f.toRawBits().toLong() shl 32) or (f.toRawBits().toLong() and 0xffffffffL)
        }
    }

    /**
     * The result puts the dev summary first and the phone summary second. A failed read, including
     * a failed cast, leaves that field at its starting empty string.
     */
    suspend fun readSummaryText(
        store: SummaryStore
    ): StringPair {
        var phoneSummary: String? = ""
        var devSummary = ""

        // Each summary falls back to its default when reading fails
        try {
            phoneSummary = (Preconditions5.awaitFirst(
                (store as DefaultSummaryStore).phoneSummaryFlow()
            ) as SummaryText).text
        } catch (e: Exception) {
        }
        try {
            devSummary = Preconditions5.awaitFirst(
                (store as DefaultSummaryStore).devSummaryFlow()
            ) as String? ?: ""
        } catch (e: Exception) {
        }

        val stringPair = StringPair(
            devSummary,
            phoneSummary
        )
        return stringPair
    }

    /**
     * Throws NameNotFoundException when the package is not installed. The method is open so
     * subclasses can supply signatures another way.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        val apps = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return apps.signatures
    }
}
