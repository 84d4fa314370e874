package unnamed;

/**
 * A NamedOption holding a boolean value under the given name.
 */
public final class NamedBooleanEntry extends NamedOption {
    public NamedBooleanEntry(String str, boolean z) {
        super(str, z);
    }
}
