/*
 * Starts a transition-like Behavior on a FrameLayout at most once per view. attach records the
 * view in a static list and pauses behaviors already stored for it in the per-thread map. It then
 * captures start values on a copy of the behavior and hooks a TransitionStarter2 to the view's
 * attach-state and pre-draw events. When no behavior is given, it uses DEFAULT_CONFIG, three
 * stages run one after another.
 */
package unnamed;

import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class ViewAttachHelper {
   public static final TraversalConfig DEFAULT_CONFIG;
   public static final ThreadLocal THREAD_LOCAL_STATE;
   /**
    * Prevents attaching twice: a view already in this list is skipped.
    */
   public static final ArrayList ATTACHED_VIEWS;

   static {
      TraversalConfig config = new TraversalConfig();
      config.stages = new ArrayList();
      config.playTogether = false;
      config.changeFlags = 0;
      config.started = false;
      // Stage order is Stage(2), DefaultStage, then Stage(1), with playTogether false.
      config.addStage(new Stage(2));
      config.addStage(new DefaultStage());
      config.addStage(new Stage(1));
      DEFAULT_CONFIG = config;
      THREAD_LOCAL_STATE = new ThreadLocal();
      ATTACHED_VIEWS = new ArrayList();
   }

   public static void attach(FrameLayout view, Behavior behavior) {
      ArrayList attachedViews = ATTACHED_VIEWS;
      // A view that is not laid out yet is skipped without being recorded, so a later call can
      // still attach it.
      if (!attachedViews.contains(view) && view.isLaidOut()) {
         attachedViews.add(view);
         Behavior source;
         if (behavior == null) {
            source = DEFAULT_CONFIG;
         } else {
            source = behavior;
         }

         // Works on a copy so captured values change neither the shared DEFAULT_CONFIG nor the
         // caller's behavior.
         Behavior copy = source.copy();
         ArrayHashMap state = getThreadLocalState();
         ArrayList running = (ArrayList)state.get(view);
         if (running != null && running.size() > 0) {
            int index = 0;

            for(int size = running.size(); index < size; ++index) {
               ((Behavior)running.get(index)).pause(view);
            }
         }

         copy.captureValues(view, true);
         // A starter is hooked only while this tag is unset; otherwise Errors.fail is called.
         if (view.getTag(2131297834) == null) {
            view.setTag(2131297834, (Object)null);
            TransitionStarter2 starter = new TransitionStarter2();
            starter.transition = copy;
            starter.view = view;
            view.addOnAttachStateChangeListener(starter);
            view.getViewTreeObserver().addOnPreDrawListener(starter);
         } else {
            Errors.fail();
         }

      }
   }

   /**
    * The map is held through a WeakReference, so a new empty map is created and cached when none
    * exists on this thread or the old one was collected.
    */
   public static ArrayHashMap getThreadLocalState() {
      ThreadLocal local = THREAD_LOCAL_STATE;
      WeakReference reference = (WeakReference)local.get();
      if (reference != null) {
         ArrayHashMap cached = (ArrayHashMap)reference.get();
         if (cached != null) {
            return cached;
         }
      }

      ArrayHashMap created = new ArrayHashMap(0);
      local.set(new WeakReference(created));
      return created;
   }
}
