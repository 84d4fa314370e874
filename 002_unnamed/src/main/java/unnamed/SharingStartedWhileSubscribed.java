/*
 * Stateless marker type: all instances are equal and share one hash. toString renders a new
 * TimeoutLimit(2) inside "SharingStarted.WhileSubscribed(...)".
 */
package unnamed;

public final class SharingStartedWhileSubscribed {
    @Override
    public final String toString() {
        TimeoutLimit timeoutLimit = new TimeoutLimit(2);
        TimeoutLimit limits = Logger6.toTimeout(timeoutLimit);
        return AnchorTypeUtil.concat(new StringBuilder("SharingStarted.WhileSubscribed("), edj.ب(limits, null, null, null, 0, null, 63), ')');
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SharingStartedWhileSubscribed;
    }

    @Override
    public final int hashCode() {
        // Any two instances are equal, so one constant hash keeps equals and hashCode consistent.
        return Integer.MIN_VALUE;
    }
}
