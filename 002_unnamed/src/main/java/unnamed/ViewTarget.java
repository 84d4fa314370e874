package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

/** Used to target a View. */
public final class ViewTarget extends BaseTarget {

  public final View target;

  public ViewTarget(View viewToTarget, String title, String description) {
    super(title, description);
    if (viewToTarget == null) {
      Logger3.error("Given null view to target");
      throw null;
    }
    this.target = viewToTarget;
  }

  @Override
  public final void scheduleWhenLaidOut(TaggedRunnable r) {
    LayoutRunnable layoutRunnable = new LayoutRunnable(this, r, (byte) 11, false);
    WeakHashMap weakHashMap = ViewCompat.TAG_MAP;
    View view = this.target;
    if (!view.isLaidOut() || view.getWidth() <= 0 || view.getHeight() <= 0) {
      ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
      viewTreeObserver.addOnGlobalLayoutListener(new LayoutListener(viewTreeObserver, view, layoutRunnable));
    } else {
      layoutRunnable.run();
    }
  }
}
