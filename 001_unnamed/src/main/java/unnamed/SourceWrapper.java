/*
 * Wraps an AlwaysTrueValue as a Stateful whose isReady always returns false and whose getConfig
 * returns the wrapped value.
 */
package unnamed;

public final class SourceWrapper implements Stateful {
    public final AlwaysTrueValue source;

    public SourceWrapper(AlwaysTrueValue alwaysTrueValue) {
        this.source = alwaysTrueValue;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final AlwaysTrueValue getConfig() {
        return this.source;
    }
}
