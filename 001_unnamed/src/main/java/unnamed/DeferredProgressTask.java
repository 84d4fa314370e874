/*
 * Holds an owner and two integers until the owner's AnimationData is set. run either adds a new
 * identical task to the owner's 趯 or calls エ.轤 with the values.
 */
package unnamed;

public final class DeferredProgressTask implements dqh.emy {
   public final dqh owner;
   public final int index;
   public final int progress;

   public DeferredProgressTask(dqh owner, int index, int progress) {
      this.owner = owner;
      this.index = index;
      this.progress = progress;
   }

   // runs now if the drawable has its data, otherwise queues itself again
   @Override
   public final void run() {
      dqh drawable = this.owner;
      AnimationData data = drawable.曫;
      int start = this.index;
      int end = this.progress;
      if (data == null) {
         drawable.趯.add(new DeferredProgressTask(drawable, start, end));
      } else {
         // The second value is widened by 0.99, so for example 7 is passed as 7.99F.
         drawable.エ.轤(start, (float)end + 0.99F);
      }
   }
}
