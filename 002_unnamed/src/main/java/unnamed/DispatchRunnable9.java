/*
 * Deferred task that, when run, has owner prepare the target EventBundle and then schedule it with
 * the stored delay and flag.
 */
package unnamed;

public final class DispatchRunnable9 implements Runnable {
   public final boolean flag;
   public final EventBundle target;
   public final long delayMillis;
   public final byte kind;
   public final SgtmEvents owner;

   @Override
   public final void run() {
      // Kind 0, kind 1 and any other value all take the same prepare-then-schedule path.
      switch (this.kind) {
         case 1:
         default:
            this.owner.prepare(this.target);
            this.owner.schedule(this.target, this.delayMillis, this.flag);
            break;
         case 0:
            this.owner.prepare(this.target);
            this.owner.schedule(this.target, this.delayMillis, this.flag);
      }
   }

   public DispatchRunnable9(SgtmEvents owner, EventBundle target, long delayMillis, boolean flag, byte kind) {
      this.kind = kind;
      this.target = target;
      this.delayMillis = delayMillis;
      this.flag = flag;
      this.owner = owner;
      int unused = -32791 - 12136;
   }
}
