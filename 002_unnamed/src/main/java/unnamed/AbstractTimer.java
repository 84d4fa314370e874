/*
 * Base for repeatable delayed callbacks: each timer wraps itself and a strong reference in one
 * WeakRunnable, and schedule re-posts that runnable on the shared executor.
 */
package unnamed;

public abstract class AbstractTimer {
   public final WeakRunnable handle;
   public final short typeId;

   public AbstractTimer(long key, Object strongRef) {
      // Only the key's low 16 bits survive as typeId, which schedule passes as postDelayed2's
      // second argument; key 0x10005 gives 5.
      typeId = (short) (int) key;
      handle = new WeakRunnable(strongRef, this);
   }

   public abstract void onFire(Object value);

   public final void schedule() {
      GlobalWorkerExecutor executor = TimerRegistry.EXECUTOR;
      WeakRunnable runnable = handle;
      executor.removeCallbacks2(runnable);
      executor.postDelayed2(runnable, typeId);
   }
}
