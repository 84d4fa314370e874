/*
 * Wraps a SavedStateStore so that it also serves as a saved-state registry owner with its own
 * lifecycle, built on first use. The constructor restores a registry from a Bundle stored under
 * the registry key, if there is one. It then registers a provider under that same key.
 * getSavedStateRegistry builds a controller on first use when no bundle was restored. The
 * key-value methods pass straight through to the store.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class SavedStateOwnerDelegate implements SavedStateOwner, SavedStateRegistryOwner {
   public LifecycleRegistry lifecycleRegistry;
   public final SavedStateStore owner;
   public SavedStateController savedStateController;

   public SavedStateOwnerDelegate(SavedStateStore owner) {
      this.owner = owner;
      Object stored = owner.get("androidx.savedstate.SavedStateRegistry");
      // Anything stored under the key that is not a Bundle is treated as absent, so no restore
      // happens here.
      Bundle bundle = stored instanceof Bundle ? (Bundle)stored : null;
      if (bundle != null && this.savedStateController == null) {
         SavedStateRestarter restarter = new SavedStateRestarter(this, new SwitchInvoker(this, (byte)3));
         this.savedStateController = new SavedStateController(restarter);
         this.savedStateController.performRestore(bundle);
      }

      // The provider is registered even when nothing was restored, so a later save through the
      // store always has a source under this key.
      owner.registerProvider("androidx.savedstate.SavedStateRegistry", new SwitchInvoker(this, (byte)1));
   }

   @Override
   public final LifecycleSource getLifecycle() {
      LifecycleRegistry registry = this.lifecycleRegistry;
      if (registry == null) {
         // The registry is created only on the first call, and every later call returns that same
         // instance.
         registry = new LifecycleRegistry(this, false);
         this.lifecycleRegistry = registry;
      }

      return registry;
   }

   @Override
   public final SavedStateRegistry getSavedStateRegistry() {
      SavedStateController controller = this.savedStateController;
      if (controller == null) {
         controller = new SavedStateController(new SavedStateRestarter(this, new SwitchInvoker(this, (byte)3)));
         this.savedStateController = controller;
         // Nothing was restored in the constructor, so the new controller restores with a null
         // bundle.
         controller.performRestore((Bundle)null);
      }

      return controller.registry;
   }

   @Override
   public final Registration createChild(String key, Function0 provider) {
      // The Registration returned here comes from the store itself.
      return this.owner.registerProvider(key, provider);
   }

   @Override
   public final boolean contains(Object key) {
      return this.owner.contains(key);
   }

   @Override
   public final Object getValue(String key) {
      return this.owner.get(key);
   }

   @Override
   public final Map getAll() {
      return this.owner.getAll();
   }
}
