/*
 * Loads the resource for resId through Registry.load when call() runs, using the view's context.
 * When the view's 纇 flag is set, a cache file from Registry.getCacheFile is passed; otherwise null
 * is passed.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ResourceLoadTask implements Callable {
    public final com.airbnb.lottie.hxk view;
    public final int resId;

    public ResourceLoadTask(com.airbnb.lottie.hxk view, int resId) {
        this.view = view;
        this.resId = resId;
    }

    @Override
    public final Object call() {
        com.airbnb.lottie.hxk v = view;
        boolean hasCache = v.纇;
        int id = resId;
        Context ctx = v.getContext();
        if (hasCache) {
            return Registry.load(id, ctx, Registry.getCacheFile(ctx, id));
        }
        return Registry.load(id, ctx, null);
    }
}
