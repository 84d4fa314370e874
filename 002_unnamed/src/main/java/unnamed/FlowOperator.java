/*
 * Channel-backed flow with two behaviours chosen by kind. With kind 0 the source is a
 * BinaryFunction invoked with the producer scope; with any other kind it is an Iterable of
 * FlowProducer, each launched in its own coroutine and emitting through one shared FlowEmitter2.
 * produceImpl rebuilds the operator for a new context, capacity and buffer mode, keeping the
 * source.
 */
package unnamed;

import java.util.Iterator;

public class FlowOperator extends ChannelFlowBase {
   public final byte kind;
   public final Object collectToFun;

   public FlowOperator(Object source, CancellableJob context, int capacity, int bufferMode, byte kind) {
      super(context, capacity, bufferMode);
      this.kind = kind;
      this.collectToFun = source;
   }

   @Override
   public ChannelFlowBase produceImpl(CancellableJob context, int capacity, int bufferMode) {
      switch (this.kind) {
         case 0:
            return new FlowOperator((BinaryFunction)this.collectToFun, context, capacity, bufferMode, (byte)0);
         default:
            // Any nonzero kind is normalised to 1 in the copy.
            return new FlowOperator((Iterable)this.collectToFun, context, capacity, bufferMode, (byte)1);
      }
   }

   @Override
   public Object invokeSuspend(ProducerJob scope, ContinuationRef continuation) {
      byte kind = this.kind;
      Object unit = KotlinUnit.INSTANCE;
      Object result;
      switch (kind) {
         case 0:
            result = ((BinaryFunction)this.collectToFun).invoke(scope, continuation);
            // A suspended block passes COROUTINE_SUSPENDED up unchanged; any finished result is
            // replaced by Unit.
            if (result != SuspendMarkers.COROUTINE_SUSPENDED) {
               result = unit;
            }
            break;
         default:
            FlowEmitter2 emitter = new FlowEmitter2(scope);
            Iterator producers = ((Iterable)this.collectToFun).iterator();

            // One coroutine per element; an empty Iterable launches none and still returns Unit.
            while(producers.hasNext()) {
               CoroutineLauncher.launch(scope, null, 0, new ContinuationJob((FlowProducer)producers.next(), emitter, null, (byte)20), 3);
            }

            result = unit;
      }

      return result;
   }

   @Override
   public final ProducerJob collect(LaunchScope scope) {
      int unused = 2 ^ 0xa0eebbbb;
      switch (this.kind) {
         // Only kind 1 builds its own channel and ProducerJob here, starting it with a
         // ContinuationJob wrapping this operator; other kinds use the base collect.
         case 1: {
            ContinuationJob block = new ContinuationJob(this, null, (byte)18);
            Holder channel = ChangeTracker.createChannel(configChanges, 1, null, 4);
            CancellableJob context = BillingResults.newContext(scope, currentConfig);
            ProducerJob producer = new ProducerJob(context, channel);
            producer.start(1, producer, block);
            return producer;
         }
         default:
            return super.collect(scope);
      }
   }

   @Override
   public final String toString() {
      String text;
      switch (this.kind) {
         case 0:
            // Kind 0 prefixes the base description with the block, as block[...] -> followed by
            // it.
            text = "block[" + (BinaryFunction)this.collectToFun + "] -> " + super.toString();
            break;
         default:
            text = super.toString();
      }

      return text;
   }
}
