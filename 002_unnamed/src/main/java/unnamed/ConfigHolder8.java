/*
 * Holds a single flags byte, which the constructor always sets to zero.
 */
package unnamed;

public final class ConfigHolder8 {
    public final byte flags;

    public ConfigHolder8() {
        super();
        this.flags = 0;
    }

    private final void onEvent(TypedKey key, Object metadata, Sink2 sink) {
    }
}
