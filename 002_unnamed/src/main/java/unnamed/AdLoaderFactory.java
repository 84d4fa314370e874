/*
 * Creates an ad object from a context, an ad type and a listener.
 */
package unnamed;

import android.content.Context;

public interface AdLoaderFactory {

    Object createAd(Context context, dramerex.ve type, dramerex.d3 listener);
}
