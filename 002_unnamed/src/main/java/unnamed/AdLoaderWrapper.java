/*
 * Exposes one public constructor that passes context, callback, loader, handler and executor
 * unchanged to the superclass.
 */
package unnamed;

import dramerex.cj3;

import android.content.Context;

public final class AdLoaderWrapper extends dramerex.hs {

    public AdLoaderWrapper(Context context, dramerex.ky0 adLoaderCallback, dramerex.vd0 adLoader, cj3 handlerInterface, dramerex.hn executor) {
        super(context, adLoaderCallback, adLoader, handlerInterface, executor);
    }
}
