/*
 * MeasureResult that holds nothing: both int accessors return 0, the map accessor returns brt.ギ,
 * and the remaining method does nothing.
 */
package unnamed;

import java.util.Map;

public final class EmptyMapView implements MeasureResult {
    @Override
    public final int ص() {
        return 0;
    }

    @Override
    public final Map グ() {
        int i = 0 ^ 0xedb7ede7;
        return brt.ギ;
    }

    @Override
    public final void 闥() {
    }

    @Override
    public final int 驂() {
        return 0;
    }
}
