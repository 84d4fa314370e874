/*
 * Runs one of six suspend blocks, chosen by the byte tag in error. The blocks cover running
 * preference migrations, claiming a mutation slot before running a block under a lock, streaming
 * the animator duration scale setting, looking up or removing a preload by ID, and a traced
 * prewarm step. Each constructor fills the shared untyped fields, and invoke casts them back by
 * tag, so a tag only works with the constructor that stores the types its block expects. The
 * ContentResolver constructor always sets tag 2.
 */
package unnamed

import dramerex.a53
import dramerex.jd3
import dramerex.ma3
import dramerex.p24
import dramerex.p83
import dramerex.pu2
import dramerex.s24
import dramerex.sy2
import dramerex.vs2
import dramerex.vx2
import dramerex.z14

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings

import java.util.concurrent.CancellationException

class SuspendBlockContinuation : suspend (Any?) -> Any? {
    // Selects which of the blocks below runs
    val error: Byte

    /**
     * The meaning of these slots depends on the tag. For example, primary holds the migration list
     * for tag 0, the mutex for 1, the channel for 2, the preload ID for 3 and 4, and the prewarmer
     * for any other tag.
     */
    val subject: Any?
    val primary: Any?
    val secondary: Any?
    val resolver: Any?
    val uri: Any?

    constructor(format: ma3, manager: vx2, preloadId: String, error: Byte) {
        // Used by the preload tags 3 and 4, which cast subject to vx2, primary to String and
        // secondary to ma3.
        this.error = error
        subject = manager
        primary = preloadId
        secondary = format
        resolver = null
        uri = null
    }

    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: AnimationScaleObserver,
        channel: SignalChannel,
        context: Context
    ) {
        // The observer is registered with the resolver when the flow starts and unregistered in
        // invoke's finally block.
        error = 2
        this.resolver = resolver
        this.uri = uri
        subject = observer
        primary = channel
        secondary = context
    }

    constructor(primary: Any?, secondary: Any?, error: Byte) {
        // Leaves subject, resolver and uri null, so it fits only the blocks that read just primary
        // and secondary: tags 0, 1 and the else branch.
        this.error = error
        this.primary = primary
        this.secondary = secondary
        subject = null
        resolver = null
        uri = null
    }

    override suspend fun invoke(input: Any?): Any? {
        return when (error.toInt()) {
            0 -> {
                // Runs every migration that applies, passing the data along and collecting a cleanup for each
                var data = input
                // The caller's list is filled in place, so the caller sees the appended cleanups
                // once invoke returns.
                val cleanups = secondary as ArrayList<SuspendAction>
                for (migration in primary as ArrayList<PreferencesMigration>) {
                    // Each check sees the output of earlier migrations. With three migrations
                    // where only the first and third apply, two cleanups are added and the third
                    // migrates the first one's result.
                    if (migration.shouldMigrate(data)) {
                        cleanups.add(SuspendAction(migration, null, 0))
                        data = migration.migrate.invoke(
                            PreferencesView(migration.preferences.value as SharedPreferences, migration.keys),
                            data
                        )
                    }
                }
                data
            }
            1 -> {
                val mutex = primary as MutationMutex
                // The mutation wraps the Task found in the caller's context, or null if there is
                // none.
                val mutation = Mutation((input as TaskScope).context().get(TaskKey.KEY) as Task?)
                val current = mutex.currentMutation
                // Claim the slot, cancelling whichever mutation held it before
                while (true) {
                    val previous = current.get() as Mutation?
                    if (previous != null && IntComparison.compare(1, 1) < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    // The loop retries when another caller swaps the slot between get and
                    // compareAndSet. Only the caller whose swap succeeds cancels the displaced
                    // task.
                    if (current.compareAndSet(previous, mutation)) {
                        if (previous != null) {
                            previous.task.cancel(InterruptException("Mutation interrupted", 2))
                        }
                        break
                    }
                }
                val lock = mutex.lock
                val block = secondary as MutationBlock
                // The lock is taken only after the slot is claimed, so a newer mutation can cancel
                // this one while it waits.
                lock.lock()
                try {
                    try {
                        block.invoke()
                    } finally {
                        // Clears the slot only while it still holds this mutation. If a newer
                        // mutation took it, the loop ends and leaves that one in place.
                        while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                        }
                    }
                } finally {
                    lock.unlock(null)
                }
            }
            2 -> {
                val observer = subject as AnimationScaleObserver
                val contentResolver = resolver as ContentResolver
                val collector = input as ValueCollector
                // Registering before iterating means changes made during the loop still produce
                // signals. Passing false means changes to descendant URIs are not reported.
                contentResolver.registerContentObserver(uri as Uri, false, observer)
                try {
                    val iterator = SignalIterator(primary as SignalChannel)
                    // Each change signal re-reads the current scale
                    while (iterator.hasNext()) {
                        iterator.next()
                        val context = secondary as Context
                        // Falls back to 1.0 when the setting is absent. It reads through the
                        // stored context's resolver, not the resolver field.
                        val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                        collector.emit(scale)
                    }
                } finally {
                    // Runs on cancellation and on emit failure too, so the observer never stays
                    // registered after the flow ends.
                    contentResolver.unregisterContentObserver(observer)
                }
                Unit
            }
            3 -> {
                val preloadId = primary as String
                val manager = subject as vx2
                val lock = manager.r
                val format = secondary as ma3
                lock.lock()
                // The lookup happens under the lock, but the found preload is used after the lock
                // is released.
                val preload = try {
                    manager.a(format)?.get(preloadId) as dramerex.l6?
                } finally {
                    lock.unlock(null)
                }
                if (preload == null) {
                    dramerex.j21.c("No preload found for preload ID $preloadId", null)
                    // Returns false when the ID is unknown. Otherwise the branch yields whatever
                    // preload.v returns when given this object.
                    return false
                }
                preload.v(this)
            }
            4 -> {
                val format = secondary as ma3
                val preloadId = primary as String
                val manager = subject as vx2
                // The flag defaults to false. Only when it is enabled does the manager.p call run
                // before the removal.
                if (manager.g.a(
                        "gads:preload_validator_start_or_stop_in_failed_to_load_callback_check:enabled",
                        false,
                        dramerex.`is`.a
                    ) as Boolean
                ) {
                    manager.p.b(format, preloadId)
                }
                val lock = manager.r
                lock.lock()
                val preload = try {
                    // Removing rather than reading means a second call with the same ID finds
                    // nothing and returns false.
                    manager.a(format)?.remove(preloadId) as dramerex.l6?
                } finally {
                    lock.unlock(null)
                }
                if (preload == null) return false
                preload.B()
                manager.z()
                true
            }
            else -> {
                val prewarmer = primary as vs2
                val cuiName = dramerex.w31.CUI_NAME_PLAY_PREWARM
                val query = secondary as String
                val kind = TraceKind.STANDARD
                val options = s24(a53(), dramerex.uq1(), p83(null, 0, 255, false), dramerex.mc())
                // The span comes from one of two factories depending on that null check. Either
                // way, use closes it when the block ends.
                val span: z14 = if (p24.b().a != null) {
                    p24.a(cuiName, kind, true)
                } else {
                    jd3.a(prewarmer.e, cuiName, kind, options)
                }
                span.use {
                    try {
                        val lock = prewarmer.f
                        lock.lock()
                        try {
                            var prefetcher = prewarmer.h
                            if (prefetcher == null) {
                                val context = prewarmer.d.a
                                // The prefetcher is built once and cached in prewarmer.h. It uses
                                // the application context, falling back to the context itself when
                                // that is null.
                                prefetcher = dramerex.sa(sy2(context.applicationContext ?: context), 22)
                                prewarmer.h = prefetcher
                            }
                            // elapsedRealtime is monotonic, so wall-clock changes do not affect
                            // the stored time.
                            prewarmer.g = SystemClock.elapsedRealtime()
                            val request = pu2()
                            // An empty query sends a request with no entries.
                            if (query.length > 0) request.a.add(query)
                            prefetcher.a(pu2(request))
                            // Any earlier job is cancelled before the new one replaces it, so only
                            // the latest launch stays referenced.
                            prewarmer.i?.cancel(null)
                            prewarmer.i = Launcher.launch(prewarmer.a, null, 0, SuspendTask(prewarmer, null, 15), 3)
                        } finally {
                            lock.unlock(null)
                        }
                    } catch (e: Throwable) {
                        // Every failure is passed to span.b first. span.a gets only failures that
                        // are neither UnreportedException nor CancellationException, and
                        // PropagatedException is rethrown before that point. PropagatedException
                        // and a31 are rethrown as they are, while everything else is wrapped.
                        span.b(e)
                        if (e is PropagatedException) throw e
                        if (e !is UnreportedException && e !is CancellationException) {
                            span.a(e)
                        }
                        if (e is UnreportedException) throw dramerex.n41(e)
                        if (e is CancellationException) throw dramerex.a21(e)
                        if (e is dramerex.a31) throw e
                        throw dramerex.f21(e)
                    }
                }
                Unit
            }
        }
    }
}
