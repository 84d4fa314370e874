/*
 * Class initialization sets zeroSentinel to zero and calls mutableScatterSetOf, discarding the
 * result.
 */
package unnamed;

import androidx.collection.ScatterSetKt;

public final class ScatterSetDefaults {
    public static final int zeroSentinel;

    static {
        zeroSentinel = 0;
        ScatterSetKt.mutableScatterSetOf();
    }
}
