/*
 * Declares one ad-loading call that takes a Context plus two further arguments and returns Object.
 */
package unnamed;

import android.content.Context;

public interface AdLoaderFactory2 {
    Object loadAd(final Context p0, final dramerex.ve p1, final dramerex.d3 p2);
}
