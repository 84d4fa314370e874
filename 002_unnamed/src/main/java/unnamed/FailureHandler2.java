/*
 * A JobNode that runs its Executable whenever completeExceptionally is called, whatever the cause;
 * isAtomic always returns false.
 */
package unnamed;

public final class FailureHandler2 extends JobNode {
   public final Executable callback;
   public FailureHandler2(Executable callback) {
      this.callback = callback;
   }

    @Override
    public final boolean isAtomic() {
      return false;
   }

    @Override
    public final void completeExceptionally(Throwable cause) {
      this.callback.run();
   }
}
