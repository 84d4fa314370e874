/*
 * A ChannelFlowAdapter whose create builds a copy with the same upstream and the given job,
 * capacity and mode, and whose getUpstream returns that upstream.
 */
package unnamed;

public final class ScaledBitmapFactory extends ChannelFlowAdapter {
   @Override
   public final FlowCollector create(CancellableJob job, int capacity, int mode) {
      return new ScaledBitmapFactory(this.upstream, job, capacity, mode);
   }

   @Override
   public final FlowProducer getUpstream() {
      return upstream;
   }

   public ScaledBitmapFactory(FlowProducer upstream, CancellableJob job, int capacity, int mode) {
      super(upstream, job, capacity, mode);
   }
}
