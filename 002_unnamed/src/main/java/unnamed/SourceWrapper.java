/*
 * Exposes a fixed SourceStream through the SourceProvider interface.
 */
package unnamed;

public final class SourceWrapper implements SourceProvider {
    public final SourceStream source;

    public SourceWrapper(SourceStream source) {
        this.source = source;
    }

    @Override
    public SourceStream getSource() {
        return source;
    }
}
