package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * Adds each key whose flags contain every bit of {@link #mask} to
 * {@link #matches}.
 */
public final class FlagFilter implements Function2 {

    public final byte mask;
    public final ArrayList matches;

    public FlagFilter(int mask, ArrayList matches) {
        this.mask = (byte) mask;
        this.matches = matches;
    }

    @Override
    public final Object invoke(Object key, Object flags) {
        String keyStr = (String) key;
        Integer flagsWrap = (Integer) flags;
        int flagsInt = flagsWrap == null ? 0 : flagsWrap.intValue();
        if ((flagsInt & mask) == mask) {
            matches.add(keyStr);
        }
        return null;
    }
}
