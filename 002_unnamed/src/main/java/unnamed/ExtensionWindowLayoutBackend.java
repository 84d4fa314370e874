/*
 * Shares one WindowLayoutCollector per Context among any number of consumers, and registers each
 * collector with the extension component only once. Two maps, guarded by lock2, link each context
 * to its collector and each consumer back to its context. Registering the first consumer for a
 * context creates the collector and subscribes it to the component. Unregistering the last
 * consumer of a context unsubscribes and drops that collector.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class ExtensionWindowLayoutBackend extends WindowLayoutRegistry {
   public final LinkedHashMap contextToListeners = new LinkedHashMap();
   public final LinkedHashMap listenerToContext = new LinkedHashMap();
   /**
    * Always taken before a collector's own lock, never after it.
    */
   public final ReentrantLock lock2 = new ReentrantLock();

   public ExtensionWindowLayoutBackend(WindowLayoutComponent component, AccessibilityProvider provider) {
      super(component, provider);
   }

   @Override
   public final void registerListener(Context context, Executor executor, TypedConsumer consumer) {
      LinkedHashMap contextToListeners = this.contextToListeners;
      ReentrantLock lock = this.lock2;
      lock.lock();

      try {
         WindowLayoutCollector collector = (WindowLayoutCollector) contextToListeners.get(context);
         Map listenerToContext = this.listenerToContext;
         if (collector != null) {
            // A later consumer for the same context joins the existing collector, so the component
            // still sees a single listener per context.
            collector.addConsumer(consumer);
            listenerToContext.put(consumer, context);
         } else {
            WindowLayoutCollector newCollector = new WindowLayoutCollector(context);
            contextToListeners.put(context, newCollector);
            listenerToContext.put(consumer, context);
            newCollector.addConsumer(consumer);
            // Subscription happens only after the consumer is added, so the first layout delivery
            // already reaches it.
            this.component.addWindowLayoutInfoListener(context, (Consumer) newCollector);
         }
      } finally {
         lock.unlock();
      }
   }

   @Override
   public final void unregisterListener(TypedConsumer consumer) {
      LinkedHashMap contextToListeners = this.contextToListeners;
      LinkedHashMap listenerToContext = this.listenerToContext;
      ReentrantLock lock = this.lock2;
      lock.lock();

      try {
         // A consumer that was never registered maps to no context, and the call then does
         // nothing.
         Context context = (Context) listenerToContext.get(consumer);
         if (context != null) {
            WindowLayoutCollector collector = (WindowLayoutCollector) contextToListeners.get(context);
            if (collector == null) {
               return;
            }

            ReentrantLock collectorLock = collector.lock;
            collectorLock.lock();

            try {
               // The collector's list is changed under its own lock as well.
               collector.consumers.remove(consumer);
            } finally {
               collectorLock.unlock();
            }

            listenerToContext.remove(consumer);
            // Only the last consumer's removal unsubscribes the collector, which mirrors the
            // single subscription made in registerListener.
            if (collector.consumers.isEmpty()) {
               contextToListeners.remove(context);
               this.component.removeWindowLayoutInfoListener((Consumer) collector);
            }

            return;
         }
      } finally {
         lock.unlock();
      }

   }
}
