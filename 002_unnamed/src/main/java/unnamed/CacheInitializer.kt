/*
 * Coroutine body that, on its first run, builds a Collector with the options' kind. It passes
 * options.source and a PrefSyncCoroutine over the stored dependencies to
 * AdSdkInitializer.initialize. Each invocation makes a fresh instance bound to the new completion
 * and scope value, then runs it.
 */
package unnamed

import android.content.Context

class CacheInitializer(
    private val options: Awaiter,
    private val cache: CacheTask,
    private val events: StateFlowImpl,
    private val scope: Context,
    private val state: PrefsStore,
    private val prefs: DeadlineTimer,
    private val listener: LoggerSink,
    completion: CoroutineFrame?,
) : LambdaBase(2, completion), BinaryFunction {
    /**
     * Set before initialize is called, so a resumption after suspension skips the setup and just
     * returns Unit.
     */
    private var started = false
    private var scopeRef: Any? = null

    override fun create(completion: CoroutineFrame, value: Any?): CoroutineFrame {
        val copy = CacheInitializer(options, cache, events, scope, state, prefs, listener, completion)
        // The scope value is kept for the first invokeSuspend, which hands it to
        // PrefSyncCoroutine.
        copy.scopeRef = value
        return copy
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutineScope = p1 as CoroutineScope?
        return (create(p2 as CoroutineFrame, coroutineScope) as CacheInitializer).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Runs once; a resumed call only completes.
        if (!started) {
            val coroutineScope = scopeRef as CoroutineScope?
            val localCache = Collector()
            localCache.kind = options.kind
            val source = options.source
            val block = PrefSyncCoroutine(
                cache,
                options,
                localCache,
                events,
                scope,
                state,
                prefs,
                listener,
                coroutineScope,
                null
            )
            started = true
            val outcome = AdSdkInitializer.initialize(source, block, this)
            // Returning the suspended marker tells the caller that this frame will be resumed
            // later.
            if (outcome === CoroutineSignal.COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        return Unit
    }
}
