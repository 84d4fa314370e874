/*
 * Serializable wrapper for a thrown exception, with equality and text based on that exception;
 * hashCode requires the exception to be non-null.
 */
package unnamed;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable th) {
        this.exception = th;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof Failure) && kotlin.jvm.internal.Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
