/*
 * Waits for the first state from the tracker's flow for a work spec, wrapped in a collector and a
 * combiner, and returns that state's reason. The state must be a ConstraintsNotMet.
 */
package unnamed

abstract class ConstraintTrackingWorker2 {
  companion object {
    @JvmField
    val INITIAL: Int = 0

    @JvmStatic
    suspend fun awaitWork(tracker: CoroutineScopeHolder, spec: WorkSpec): Int {
      val flow = tracker.track(spec)
      val block = SuspendLambda2(spec, null, 11.toByte())
      val collector = ScopedCollector(flow, block, 2.toByte())
      val combiner = FlowCombiner(collector, 0.toByte())
      val state = FlowTerminals.first(combiner)
      return (state as ConstraintsNotMet).reason
    }

    init {
      Logger7.tag("ConstraintTrkngWrkr")
    }
  }
}
