/*
 * Immutable value that holds the caller and target app contexts of a deep link and provides
 * field-wise equality, hashing and a readable string. Either field may be null; equals and
 * hashCode treat null as a value of its own.
 */
package unnamed;

import com.google.android.play.core.hsdp.model.CallerAppContext;
import com.google.android.play.core.hsdp.model.DeepLinkContext;
import com.google.android.play.core.hsdp.model.TargetAppContext;

public final class DeepLinkContextValue extends DeepLinkContext {

    public final CallerAppContext callerAppContext;

    public final TargetAppContext targetAppContext;

    public DeepLinkContextValue(CallerAppContext callerAppContext, TargetAppContext targetAppContext) {
        this.callerAppContext = callerAppContext;
        this.targetAppContext = targetAppContext;
    }

    @Override
    public final CallerAppContext callerAppContext() {
        return this.callerAppContext;
    }

    /**
     * Compares against any DeepLinkContext, not only this class, reading the other side through
     * its accessors. Each field must be null on both sides or equal by its own equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DeepLinkContext) {
            DeepLinkContext deepLinkContext = (DeepLinkContext) obj;
            CallerAppContext callerAppContext = this.callerAppContext;
            if (callerAppContext == null) {
                if (deepLinkContext.callerAppContext() != null) {
                    return false;
                }
            } else if (!callerAppContext.equals(deepLinkContext.callerAppContext())) {
                return false;
            }
            TargetAppContext targetAppContext = this.targetAppContext;
            if (targetAppContext == null) {
                if (deepLinkContext.targetAppContext() != null) {
                    return false;
                }
            } else if (!targetAppContext.equals(deepLinkContext.targetAppContext())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        CallerAppContext callerAppContext = this.callerAppContext;
        int i = 0;
        // Each part's hash is mixed with the multiplier 1000003, and a null part counts as 0. With
        // both fields null, the product overflows int and the result is -721379959.
        int hashCode = ((callerAppContext == null ? 0 : callerAppContext.hashCode()) ^ 1000003) * 1000003;
        TargetAppContext targetAppContext = this.targetAppContext;
        if (targetAppContext != null) {
            i = targetAppContext.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final TargetAppContext targetAppContext() {
        return this.targetAppContext;
    }

    @Override
    public final String toString() {
        // String.valueOf prints a null field as the text null instead of throwing.
        return "DeepLinkContext{callerAppContext=" + String.valueOf(this.callerAppContext) + ", targetAppContext=" + String.valueOf(this.targetAppContext) + "}";
    }
}
