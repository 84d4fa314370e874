package unnamed;

/**
 * Concrete NamedBase that passes name and kind to its base constructor.
 */
public final class NamedEntry extends NamedBase {
    public NamedEntry(String name, byte kind) {
        super(name, kind);
    }
}
