/*
 * Background task that drops the static CacheHolder.cached value and returns null.
 */
package unnamed;

import dramerex.od;
import dramerex.wg2;

public final class ClearCacheTask extends wg2 {

    public ClearCacheTask(final od adContext) {
        super(adContext);
    }

    @Override
    public final Object doInBackground(Object... params) {

        CacheHolder.cached = null;

        return null;
    }
}
