/*
 * Suspension frame for Sequencer.run. Resuming stores the incoming value in result, sets label's
 * sign bit and calls run again, passing this frame.
 */
package unnamed;

public final class SequencerContinuation extends SuspendFrame {
   public Object saved;
   public Object result;
   public int label;
   public final Sequencer owner;

   public SequencerContinuation(Sequencer owner, SuspendFrame cont) {
      super(cont);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(null, this);
   }
}
