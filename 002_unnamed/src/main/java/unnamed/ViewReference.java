/*
 * Weakly holds an ImageView and registers with a queue, so the ImageTarget it carries can be found
 * once the view is collected.
 */
package unnamed;

import android.widget.ImageView;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ViewReference extends WeakReference {
    public final ImageTarget request;

    public ViewReference(ImageTarget imageRequest, ImageView target, ReferenceQueue referenceQueue) {
        super(target, referenceQueue);
        this.request = imageRequest;
    }
}
