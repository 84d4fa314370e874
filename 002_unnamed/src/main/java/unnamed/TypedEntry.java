/*
 * Holds a type code, a payload and a tag.
 */
package unnamed;

public final class TypedEntry {
    public final byte code;
    public final Payload payload;
    public final String tag;

    public TypedEntry(int type, Payload payload, String tag) {
        // Narrowed to a byte, so a type of 300 is stored as 44.
        this.code = (byte) type;
        this.payload = payload;
        this.tag = tag;
    }
}
