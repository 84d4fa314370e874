/*
 * Ties an image request's callback and key to an ImageView, held through a ViewReference built
 * with the loader's referenceQueue. getTargetView returns whatever that reference's get yields.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageTarget {
    public final ImageLoader loader;
    public final ImageTarget self;
    public final ViewReference target;
    public final ImageCallback callback;
    public final String key;
    public boolean isCancelled;
    /**
     * Flags for the request's cancelled and pending state; both start false.
     */
    public boolean isPending;

    public ImageTarget(final ImageLoader loader, final ImageView imageView, final ImageCallback callback, final String key) {
        this.loader = loader;
        this.callback = callback;
        this.target = new ViewReference(this, imageView, loader.referenceQueue);
        this.key = key;
        this.self = this;
    }

    public final Object getTargetView() {
        final ViewReference target = this.target;
        return (target == null) ? null : target.get();
    }
}
