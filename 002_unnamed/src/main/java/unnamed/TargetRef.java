package unnamed;

import android.widget.ImageView;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference to an {@link ImageView} that also keeps the request made for it.
 */
public final class TargetRef extends WeakReference<ImageView> {

  public final ImageRequest request;

  public TargetRef(ImageRequest request, ImageView target, ReferenceQueue refQueue) {
    super(target, refQueue);
    this.request = request;
  }
}
