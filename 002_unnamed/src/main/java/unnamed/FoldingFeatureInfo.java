/*
 * Immutable value pairing fold bounds with a type and a state. The constructor validates the
 * bounds, and equals, hashCode and toString use all three fields.
 */
package unnamed;

public final class FoldingFeatureInfo {
    public final WindowBounds bounds;
    public final ConsumeParams state;
    public final OutputPrefixType type;

    public FoldingFeatureInfo(WindowBounds bounds, OutputPrefixType type, ConsumeParams state) {
        this.bounds = bounds;
        this.type = type;
        this.state = state;
        // Fails only when both sides are zero. For example, left 500, top 0, width 0, height 800
        // passes, because a zero-width line is allowed.
        if (bounds.width() == 0 && bounds.height() == 0) {
            SwitchDispatcher.throwIllegal("Bounds must be non zero");
            throw null;
        } else if (bounds.left != 0 && bounds.top != 0) {
            SwitchDispatcher.throwIllegal("Bounding rectangle must start at the top or left window edge for folding features");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class localClass = other != null ? other.getClass() : null;
        // A null argument yields a null class, so the comparison returns false without any cast.
        if (!FoldingFeatureInfo.class.equals(localClass)) {
            return false;
        }
        FoldingFeatureInfo local = (FoldingFeatureInfo) other;
        boolean bool = this.bounds.equals(local.bounds);
        if (!bool) {
            return false;
        }
        if (this.type != local.type) {
            return false;
        }
        return this.state == local.state;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes as ((bounds*31)+type)*31+state, consistent with equals.
        int i = 31;
        int hashCode = this.bounds.hashCode();
        hashCode = (hashCode * i) + this.type.hashCode();
        return (hashCode * i) + this.state.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder(FoldingFeatureInfo.class.getSimpleName()).append(" { ").append(this.bounds).append(", type=").append(this.type)
                .append(", state=").append(this.state).append(" }").toString();
    }
}
