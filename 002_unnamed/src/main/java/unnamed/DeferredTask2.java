/*
 * Runnable whose behavior depends on `kind`. Kind 0 delivers a lifecycle event to a registry at
 * most once. Kind 1 reposts itself on animation frames while a swipe drag is in progress, then
 * notifies the dismiss listener if `done` is set.
 */
package unnamed;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class DeferredTask2 implements Runnable {

  /**
   * For kind 0 this marks the event as already delivered; for kind 1 it decides whether the
   * dismiss listener is called.
   */
  public boolean done;
  public final Object first;
  public final Object second;
  public final byte kind;
  public DeferredTask2(LifecycleRegistry registry, LifecycleEvent event) {
    kind = 0;
    first = registry;
    second = event;
  }
  public DeferredTask2(SwipeDismissBehavior behavior, View view, boolean healthMetric) {
    kind = 1;
    second = behavior;
    first = view;
    done = healthMetric;
  }

  @Override
  public final void run() {
    Object target = first;
    Object argument = second;
    switch (kind) {
      case 1: {
        View view = (View)target;
        SwipeDismissBehavior behavior = (SwipeDismissBehavior)argument;
        DragHelper dragHelper = behavior.ギ;
        if (dragHelper != null && dragHelper.isDragging()) {
          // Reposting keeps checking on each frame until the drag ends.
          view.postOnAnimation(this);
        } else if (done) {
          WrapperHolder onDismissListener = behavior.for__2;
          if (onDismissListener != null) {
            onDismissListener.hideView(view);
          }
        }
        return;
      }
      default: {
        if (done) return;
        ((LifecycleRegistry)target).handleEvent((LifecycleEvent)argument);
        // Set after dispatch, so any later run does nothing.
        done = true;
      }
    }
  }
}
