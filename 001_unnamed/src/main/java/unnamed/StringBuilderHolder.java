/*
 * Wraps a StringBuilder so collectLog implementations can append to the caller's buffer.
 */
package unnamed;

public final class StringBuilderHolder {
    public final StringBuilder builder;

    public StringBuilderHolder(StringBuilder builder) {
        this.builder = builder;
    }
}
