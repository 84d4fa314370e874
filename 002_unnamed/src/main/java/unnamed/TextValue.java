/*
 * Wraps a possibly null string, with equality and hashing based on its contents.
 */
package unnamed;

import java.util.Objects;

public final class TextValue implements dig {
    public static final TextValue EMPTY;
    public final String text;

    static {
        // EMPTY holds null text, so it equals any TextValue built from null and hashes to 0.
        TextValue empty = new TextValue(null);
        EMPTY = empty;
    }

    public TextValue(String s) {
        this.text = s;
    }

    @Override
    public final boolean equals(Object object0) {
        if(object0 == this) {
            return true;
        }
        return object0 instanceof TextValue ? Objects.equals(this.text, ((TextValue)object0).text) : false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.text);
    }
}
