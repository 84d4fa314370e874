/*
 * Wraps a String in a SourceHolder whose map has one entry, keyed by callsite. Both switch
 * branches build the same result, so kind does not change the output.
 */
package unnamed;

import java.util.Arrays;

public final class StringToResultMapper implements ObjectFunction {
    public final byte kind;
    public final StringKey2 callsite;

    public StringToResultMapper(final StringKey2 callsite, final byte kind) {
        this.kind = kind;
        this.callsite = callsite;
    }

    @Override
    public final Object invoke(final Object o) {
        final String value = (String) o;
        switch (this.kind) {
            default: {
                // Arrays.copyOf with length 1 copies the single-entry array unchanged before it is
                // turned into a map.
                final ParamsMap entries = eox.fromEntries(Arrays.copyOf(new KeyValue[]{new KeyValue(this.callsite, value)}, 1));
                return new SourceHolder(entries);
            }
            case 0: {
                final ParamsMap entries2 = eox.fromEntries(Arrays.copyOf(new KeyValue[]{new KeyValue(this.callsite, value)}, 1));
                return new SourceHolder(entries2);
            }
        }
    }
}
