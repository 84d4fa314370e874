/*
 * Pairs a bounds provider with a cancellable continuation and formats both for debugging. toString
 * calls the provider each time it runs, so the text shows the bounds at that moment, not at
 * construction.
 */
package unnamed;

public final class BoundsRequest {
    public final BoundsProvider bounds;
    public final CancellableContinuation continuation;

    public BoundsRequest(BoundsProvider bounds, CancellableContinuation continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }

    @Override
    public String toString() {
        // When the continuation's context holds a ContextElement, its name goes in brackets after
        // the hex hash. Otherwise the plain form without brackets is returned.
        ContextElement ce = (ContextElement) this.continuation.context.get(ContextElement.KEY);
        String cxt = ce == null ? null : ce.name;
        int n = this.hashCode();
        EventFilter.checkRadix(16);
        String rn = Integer.toString(n, 16);
        if (cxt != null) return "Request@" + rn + MessageFormatter.format("[", cxt, "](") + "currentBounds()=" + this.bounds.invoke() + ", continuation=" + this.continuation + ")";
        return "Request@" + rn + "(" + "currentBounds()=" + this.bounds.invoke() + ", continuation=" + this.continuation + ")";
    }
}
