/*
 * Backs one of two modes with the single queue field. Mode 1 holds a ReadOnlyCollection2 used only
 * by releaseEntries, and every other mode holds an ArrayDeque of Runnables used only by
 * drainQueue; calling the method that does not match the mode throws ClassCastException. Both
 * modes start paused.
 */
package unnamed;

import java.util.ArrayDeque;

public final class TaskQueue implements Drainable {
   public boolean forced;
   public boolean running;
   public boolean paused;
   public final Object queue;

   public TaskQueue(byte mode) {
      switch(mode) {
      case 1:
         this.paused = true;
         this.queue = new ReadOnlyCollection2(null);
         return;
      default:
         this.paused = true;
         this.queue = new ArrayDeque<>();
         return;
      }
   }

   public final void drainQueue() {
      ArrayDeque deque = (ArrayDeque)this.queue;
      // Returns at once if a drain is already in progress, so a runnable that calls drainQueue
      // again does not start a nested drain.
      if(this.running) {
         return;
      }
      try {
         this.running = true;

         // Stops when the deque empties or when the queue is paused; forced overrides the pause.
         while(!deque.isEmpty() && (this.forced || !this.paused)) {
            Runnable runnable = (Runnable)deque.poll();
            if(runnable != null) {
               runnable.run();
            }
         }
      } finally {
         // Reset in finally so a throwing runnable does not leave the queue unable to drain again.
         this.running = false;
      }
   }

   public final void releaseEntries() {
      ReadOnlyCollection2 entries = (ReadOnlyCollection2)this.queue;
      Object[] slots = entries.slots;
      long[] controlBytes = entries.controlBytes;
      // Stays below zero when the control array is too short, which skips the walk and goes
      // straight to clearing.
      int lastGroup = controlBytes.length - 2;
      if(lastGroup >= 0) {
         int group = 0;

         // Walks the occupied slots of each control group.
         while(true) {
            long control = controlBytes[group];
            // A group is scanned unless the mask test equals the all-high-bits pattern
            // 0x8080808080808080, written here as the same signed value. Any byte with its high
            // bit clear makes the test differ.
            if((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
               // Gives 8 slots for every group before the last and 7 for the last one. For
               // example, when group equals lastGroup, ~0 >>> 31 is 1, so the slot count is 8 - 1
               // = 7.
               int slotCount = 8 - (~(group - lastGroup) >>> 31);

               for(int slot = 0; slot < slotCount; ++slot) {
                  // The low byte of control describes the current slot, and a value below 128
                  // marks it as occupied.
                  if((0xffL & control) < 128L) {
                     Object element = slots[(group << 3) + slot];
                     if(element instanceof ItemBuffer) {
                        ItemBuffer buffer = (ItemBuffer)element;
                        Object[] items = buffer.items;
                        int count = buffer.count;

                        for(int index = 0; index < count; ++index) {
                           Object item = items[index];
                        }
                     }
                  }

                  control >>= 8;
               }

               if(slotCount != 8) {
                  break;
               }
            }

            if(group == lastGroup) {
               break;
            }

            ++group;
         }
      }

      // Entries are always cleared after the walk, including when the walk was skipped.
      entries.clearEntries();
   }
}
