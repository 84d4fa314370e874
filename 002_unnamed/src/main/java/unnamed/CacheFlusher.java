/*
 * Callback that works under CacheRegistry.LOCK through every registry marked as started. When the
 * result is false, it makes each listener's owning registry flush pending scanner work.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class CacheFlusher implements BooleanCallback {
   public static final AtomicReference instanceRef = new AtomicReference<>();

   @Override
   public final void onResult(boolean active) {
      synchronized (CacheRegistry.LOCK) {
         // The loop runs over a copy of the registry values, not over the live map view.
         ArrayList registries = new ArrayList<>(CacheRegistry.REGISTRY.values());
         int size = registries.size();
         int index = 0;
         while (index < size) {
            Object item = registries.get(index);
            index++;
            CacheRegistry registry = (CacheRegistry) item;
            if (registry.started.get()) {
               for (CacheListener listener : (CopyOnWriteArrayList<CacheListener>) registry.listeners) {
                  CacheRegistry owner = listener.registry;
                  // When active is true the loops still run but do nothing.
                  if (!active) {
                     ((CacheScanner) owner.scanner.get()).flushPending();
                  }
               }
            }
         }
      }
   }
}
