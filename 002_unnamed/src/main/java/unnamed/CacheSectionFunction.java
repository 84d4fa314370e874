/*
 * A composable lambda that writes one CacheStore section through aid.writeCache. Mode 0 passes no
 * label, and any other mode passes the resolved default label. In both modes the composer skips
 * the current group when shouldUpdate returns false.
 */
package unnamed;

import kotlin.Unit;

public final class CacheSectionFunction implements BinaryFunction {
    public final byte mode;
    public final CacheStore key;

    public CacheSectionFunction(CacheStore storeKey, byte mode) {
        this.mode = mode;
        this.key = storeKey;
    }

    @Override
    public Object invoke(Object obj1, Object obj2) {
        byte m = mode;
        Unit unit = Unit.INSTANCE;
        
        switch (m) {
            case 0: {
                Composer composer = (Composer) obj1;
                int flags = (Integer) obj2;
                // For example, flags 2 gives a skip mask of 0 and makes (flags & 3) != 2 false, so
                // both arguments to shouldUpdate are false; flags 3 makes both true.
                int skipMask = flags & 1;
                boolean shouldUpdate = (flags & 3) != 2;
                if (composer.shouldUpdate(skipMask, shouldUpdate)) {
                    CacheStore store = key;
                    aid.writeCache(store, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj1;
                int flags = (Integer) obj2;
                int skipMask = flags & 1;
                boolean shouldUpdate = (flags & 3) != 2;
                if (composer.shouldUpdate(skipMask, shouldUpdate)) {
                    String label = Labels.resolveLabel(LabelResources.defaultLabel, composer);
                    CacheStore store = key;
                    aid.writeCache(store, label, null, 0L, composer, 0, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
        }
    }
}
