/*
 * Fieldless value type: every instance equals every other and all share one hash code. toString
 * reports fixed settings built from ConsentState.Start.
 */
package unnamed;

public final class InsideAlignmentSpec {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Any other InsideAlignmentSpec compares equal, since there is no per-instance state to
        // differ.
        if (!(other instanceof InsideAlignmentSpec)) {
            return false;
        }

        Clock clock = ConsentState.Start;
        return clock.equals(clock) && clock.equals(clock);
    }

    @Override
    public final int hashCode() {
        return -267246699;
    }

    @Override
    public final String toString() {
        Clock clock = ConsentState.Start;
        return "Inside(isAlwaysMinimized=false, minimizedAlignment=" + clock + ", expandedAlignment=" + clock + ")";
    }
}
