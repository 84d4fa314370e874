/*
 * Package size host that only holds a Context supplied at construction.
 */
package unnamed;

import android.content.Context;

public final class StoredStatsHost implements PkgSizeAccumulator.PkgSizeHost {

    public final Context context;

    public StoredStatsHost(Context context) {
        this.context = context;
    }
}
