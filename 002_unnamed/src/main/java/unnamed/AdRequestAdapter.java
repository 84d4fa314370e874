/*
 * Subclass of dramerex.ot that adds nothing and passes all nine constructor arguments to it
 * unchanged, in the same order.
 */
package unnamed;

import dramerex.ma3;

import android.content.Context;

public final class AdRequestAdapter extends dramerex.ot {

    public AdRequestAdapter(Context context, AdScope scope, AdSdkConfig config, dramerex.dq0 loader, AdSdkComponent component,
            dramerex.iz0 manager, ma3 cache, dramerex.i0 client, dramerex.l2 logger) {
        super(context, scope, config, loader, component, manager, cache, client, logger);
    }
}
