/*
 * Suspends until the first value in the spec's constraint-tracking flow passes an AsyncTask2
 * filter, then returns that value's integer payload as a SendSuccess.
 */
package unnamed

object ConstraintTracking {

    @Suppress("unused")
    val reserved: Int = 0

    init {
        BatteryMonitor.tagFor("ConstraintTrkngWrkr")
    }

    suspend fun awaitValue(tracker: NetworkCheckProvider, spec: WorkSpecOptions): Int {
        val flow = tracker.trackConstraints(spec)
        val filter = AsyncTask2(spec, null, 11)
        val filtered = TransformedFlow(flow, filter, 2)
        val first = WrappedFlow(filtered, 0)
        return (CacheCleaner.awaitFirst(first) as SendSuccess).value
    }

}
