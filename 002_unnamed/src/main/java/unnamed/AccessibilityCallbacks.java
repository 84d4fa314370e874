/*
 * Routes platform callbacks into the state of one AccessibilityHost. Accessibility and
 * touch-exploration changes update its flags and drop cachedState. Layout and focus events push
 * values into the host's view-state callbacks, and memory pressure clears its caches. run adds or
 * removes the manager listeners based on listenerCount, reading the current state first so the
 * host flags are set before any callback arrives. Host fields are written without locking; only
 * the store trim and the cleaner clear hold their own monitors.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityCallbacks implements Runnable, ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener, ViewTreeObserver.OnGlobalLayoutListener, AccessibilityManager.AccessibilityStateChangeListener, AccessibilityManager.TouchExplorationStateChangeListener {

   /**
    * Host whose fields every callback reads and writes; run must add and remove this same instance
    * as the listener.
    */
   public final AccessibilityHost owner;


   public AccessibilityCallbacks(AccessibilityHost owner) {
      this.owner = owner;
   }

   @Override
   public final void onAccessibilityStateChanged(boolean enabled) {
      AccessibilityHost host = this.owner;
      host.accessibilityEnabled = enabled;
      // Only enabling drops cachedState; disabling keeps it.
      if(enabled) {
         host.cachedState = null;
      }

   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      this.owner.updateConfiguration(configuration);
   }

   @Override
   public final void onGlobalLayout() {
      AccessibilityHost host = this.owner;
      // layoutPending makes this one-shot: later layout passes do nothing until something sets the
      // flag again.
      if(host.layoutPending) {
         host.layoutPending = false;
         ViewStateHolder viewState = host.viewState;
         DispatchTask2 layoutTask = host.layoutTask;
         ResultCallback5 callback = viewState.layoutCallback;
         // With no layout callback, the flag is still cleared but layoutTask is not invoked.
         if(callback != null) {
            Object value = layoutTask.invoke();
            ((MutableStateValue)callback).setValue(value);
         }
      }

   }

   @Override
   public final void onLowMemory() {
      AccessibilityHost host = this.owner;
      host.resultCache.entries.clear();

      ConfigHolder7 configHolder = host.configHolder;
      // trim runs under the holder's own monitor.
      synchronized(configHolder) {
         configHolder.store.trim();
      }

      StaleEntryCleaner cleaner = host.cleaner;
      // cleaner may be null, in which case only the result cache and the store are cleared.
      if(cleaner != null) {
         synchronized(cleaner.lock) {
            cleaner.cache.clear();
         }
      }
   }

   @Override
   public final void onTouchExplorationStateChanged(boolean enabled) {
      AccessibilityHost host = this.owner;
      host.touchExplorationEnabled = enabled;
      // cachedState is dropped only when touch exploration and accessibility are both on.
      if(enabled && host.accessibilityEnabled) {
         host.cachedState = null;
      }

   }

   @Override
   public final void onTrimMemory(int level) {
      AccessibilityHost host = this.owner;
      // level is ignored: any trim level clears the same three caches as onLowMemory.
      host.resultCache.entries.clear();

      ConfigHolder7 configHolder = host.configHolder;
      synchronized(configHolder) {
         configHolder.store.trim();
      }

      StaleEntryCleaner cleaner = host.cleaner;
      if(cleaner != null) {
         synchronized(cleaner.lock) {
            cleaner.cache.clear();
         }
      }
   }

   @Override
   public final void onWindowFocusChanged(boolean hasFocus) {
      // focusCallback must be non-null and a MutableStateValue, or the cast and call below throw.
      ResultCallback5 callback = this.owner.viewState.focusCallback;
      Boolean focused = Boolean.valueOf(hasFocus);
      ((MutableStateValue)callback).setValue(focused);
   }

   @Override
   public final void run() {
      AccessibilityHost host = this.owner;
      AccessibilityManager manager = (AccessibilityManager)host.services.systemService;
      int listeners = host.listenerCount;
      boolean disabled = false;
      // Registers while anyone listens, unregisters otherwise.
      if(listeners > 0) {
         host.registered = true;
         boolean state;
         if(manager.isEnabled()) {
            state = true;
         } else {
            state = false;
         }

         host.accessibilityEnabled = state;
         // state is reset to false before it is derived again, so touch exploration counts only
         // when accessibility is on.
         state = disabled;
         if(host.accessibilityEnabled) {
            state = disabled;
            if(manager.isTouchExplorationEnabled()) {
               state = true;
            }
         }

         host.touchExplorationEnabled = state;
         // As in onAccessibilityStateChanged, an enabled state drops cachedState.
         if(host.accessibilityEnabled) {
            host.cachedState = null;
         }

         manager.addAccessibilityStateChangeListener(this);
         manager.addTouchExplorationStateChangeListener(this);
      } else {
         // With no listeners left, registered is cleared and both listeners are removed.
         host.registered = false;
         manager.removeAccessibilityStateChangeListener(this);
         manager.removeTouchExplorationStateChangeListener(this);
      }

   }
}
