/*
 * Predicate whose test depends on a kind byte. Kind 0 passes the stored Instant and the tested
 * File to a SessionReportingCoordinator check. Every other kind treats the stored value as a
 * callable and returns its result, unboxed as a Boolean.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import java.io.File;
import java.io.Serializable;
import java.time.Instant;
import java.util.function.Predicate;

public final class FilePredicate
implements Predicate {
    public final byte kind;
    public final Serializable value;

    public FilePredicate(Serializable serializable, byte by) {
        this.kind = by;
        this.value = serializable;
    }

    @Override
    public final boolean test(Object object) {
        byte kind = this.kind;
        Serializable value = this.value;
        switch (kind) {
            case 0:
                return SessionReportingCoordinator.鷒((Instant)value, (File)object);
            case 1:
                // The cast to Boolean throws a ClassCastException if the callable returns anything
                // else.
                return (Boolean)((dramerex.s6)value).invoke(object);
            case 2:
                return (Boolean)((dramerex.s6)value).invoke(object);
            default:
                return (Boolean)((dramerex.s6)value).invoke(object);
        }
    }
}
