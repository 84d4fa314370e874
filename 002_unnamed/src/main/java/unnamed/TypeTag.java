/*
 * Both constants are built with type 17 but are separate objects, so == tells PRIMARY and
 * SECONDARY apart.
 */
package unnamed;

public final class TypeTag extends y6 {
    public static final TypeTag PRIMARY = new TypeTag((byte) 17);
    public static final TypeTag SECONDARY = new TypeTag((byte) 17);

    public TypeTag(byte type) {
        super(type);
    }
}
