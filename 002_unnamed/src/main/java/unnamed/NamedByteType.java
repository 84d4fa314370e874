package unnamed;

/**
 * NamedType subclass that only passes a name and type upward.
 */
public final class NamedByteType extends NamedType {
    public NamedByteType(String name, byte type) {
        super(name, type);
    }
}
