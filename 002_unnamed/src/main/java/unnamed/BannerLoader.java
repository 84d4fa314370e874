/*
 * Contract for loading, creating and releasing banners through a context, callback and adapter.
 */
package unnamed;

import android.content.Context;

public interface BannerLoader {

    void load(Context ctx, TileActionCallback refreshPolicy, ConsumerAdapter banner);

    BannerHandle create(BaseApplication ctxWrapper);

    void release(ConsumerAdapter banner);

}
