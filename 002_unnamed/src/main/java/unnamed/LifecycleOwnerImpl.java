/*
 * Exposes the AppLifecycle given at construction as this LifecycleActivity's fixed lifecycle.
 */
package unnamed;

public final class LifecycleOwnerImpl implements LifecycleActivity {
   public final AppLifecycle lifecycle;

   public LifecycleOwnerImpl(AppLifecycle lifecycle) {
      this.lifecycle = lifecycle;
   }

   @Override
   public final AppLifecycle getLifecycle() {
      return this.lifecycle;
   }
}
