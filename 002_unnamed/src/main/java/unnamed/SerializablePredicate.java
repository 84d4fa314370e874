/*
 * A predicate whose test depends on kind. Kind 0 treats the argument as an Instant and the input
 * as a File, and delegates to a static check on SessionReportingCoordinator. Every other kind
 * treats the argument as a function and unboxes its Boolean result.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import java.io.File;
import java.io.Serializable;
import java.time.Instant;
import java.util.function.Predicate;

public final class SerializablePredicate implements Predicate {
    public final byte kind;
    public final Serializable argument;


    public SerializablePredicate(Serializable serializable, byte b) {

        this.kind = b;
        this.argument = serializable;
    }

    @Override
    public final boolean test(Object obj) {
        byte b = this.kind;
        Serializable serializable = this.argument;
        switch (b) {
            case 0:
                Instant instant = (Instant) serializable;
                File file = (File) obj;
                return SessionReportingCoordinator.驂(instant, file);
            case 1:
                // Kinds 1, 2 and any other value all do the same thing. A non-Boolean result
                // throws ClassCastException.
                return ((Boolean) ((dramerex.s6) serializable).invoke(obj)).booleanValue();
            case 2:
                return ((Boolean) ((dramerex.s6) serializable).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((dramerex.s6) serializable).invoke(obj)).booleanValue();
        }
    }
}
