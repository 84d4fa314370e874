/*
 * Client bound to a Context and a BannerAdLoader; all of its behavior comes from
 * ContextClientBase.
 */
package unnamed;

import android.content.Context;

public final class ContextAwareClient extends ContextClientBase implements ClientContract, ClientFeature {
    public ContextAwareClient(Context context, BannerAdLoader loader) {
        super(context, loader);
    }
}
