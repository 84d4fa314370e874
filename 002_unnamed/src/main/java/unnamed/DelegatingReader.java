/*
 * Thin adapter that forwards read, isReady and skip unchanged to a TypedHolder2 built from the
 * given executor with tag 14, exposing it through the ReaderLike type.
 */
package unnamed;

public final class DelegatingReader implements ReaderLike {
    public final ReaderLike delegate;

    public DelegatingReader(TaskDispatcher callbackExecutor) {
        this.delegate = new TypedHolder2(callbackExecutor, (byte) 14);
    }

    @Override
    public final int read(DensityScope density, int value) {
        return this.delegate.read(density, value);
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final int skip(DensityScope density, int value) {
        return this.delegate.skip(density, value);
    }
}
