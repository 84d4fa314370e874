/*
 * Reads numbers through NumberPolicies in this adapter's mode for token ordinals 5 and 6, consumes
 * ordinal 8 and returns null, and throws fee with the token name and path for any other token;
 * writing hands the value to the writer as a Number.
 */
package unnamed;

import java.io.IOException;

public final class NumberTypeAdapter extends fia {
    /**
     * Shared factory wrapping an adapter in mode 2.
     */
    public static final bjr FACTORY = new bjr(new NumberTypeAdapter(2), (byte) 0);
    public final int mode;

    public NumberTypeAdapter(int mod) {
        this.mode = mod;
    }

    @Override
    public final Object 闥(qo reader) {
        int token = reader.ڣ();
        switch (AnchorTypeUtil.ordinal(token)) {
            case 5:
            case 6:
                return NumberPolicies.readNumber(this.mode, reader);
            case 8:
                reader.禶();
                return null;
            default:
                String typeName = TokenNames.nameOf(token);
                String path = reader.蘼();
                int length = String.valueOf(path).length();
                // The capacity is only a starting size; the builder grows past it to hold the full
                // message.
                StringBuilder errorBuilder = new StringBuilder(17 + typeName.length() + length);
                errorBuilder.append("Expecting number, got: ");
                errorBuilder.append(typeName);
                errorBuilder.append("; at path ");
                errorBuilder.append(path);
                throw new fee(errorBuilder.toString());
        }
    }

    @Override
    public final void 驂(vj writer, Object value) throws IOException {
        // A value that is not a Number fails the cast with a ClassCastException.
        writer.鬺((Number) value);
    }
}
