/*
 * Immutable holder of a resumed result with its cancellation handler, cancellation callback,
 * idempotent-resume token and cancellation cause, compared by value over all five fields. The
 * static copy and the masked constructor build variants, with bits of an int mask deciding which
 * fields come from a source or are cleared to null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.CoroutineContext;

public final class CompletedContinuation<R> {

    public final R result;

    public final CancellationHandler cancelHandler;

    public final Function3<Throwable, R, CoroutineContext, Unit> onCancellation;

    public final Object idempotentResume;

    public final Throwable cancelCause;

    public CompletedContinuation(final R result, final CancellationHandler cancelHandler,
            final Function3<? super Throwable, ? super R, ? super CoroutineContext, Unit> onCancellation,
            final Object idempotentResume, final Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = (Function3<Throwable, R, CoroutineContext, Unit>) onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Result, onCancellation and idempotentResume always come from source. Bit 2 swaps the passed
     * cancelHandler for the source's, and bit 16 does the same for cancelCause. For example, mask
     * 18 (2|16) yields a field-by-field copy of source, while mask 0 keeps source's result with
     * the new handler and cause.
     */
    public static CompletedContinuation copy(final CompletedContinuation source, CancellationHandler cancelHandler,
            Throwable cancelCause, int mask) {
        Object result = source.result;
        if ((mask & 2) != 0) {
            cancelHandler = source.cancelHandler;
        }

        Function3 onCancellation = source.onCancellation;
        Object idempotentResume = source.idempotentResume;
        if ((mask & 16) != 0) {
            cancelCause = source.cancelCause;
        }

        return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    /**
     * Null-aware equality on every field, in the same order hashCode mixes them.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompletedContinuation)) {
            return false;
        } else {
            CompletedContinuation that = (CompletedContinuation) other;
            if (!CompareUtils.safeEquals(this.result, that.result)) {
                return false;
            } else if (!CompareUtils.safeEquals(this.cancelHandler, that.cancelHandler)) {
                return false;
            } else if (!CompareUtils.safeEquals(this.onCancellation, that.onCancellation)) {
                return false;
            } else if (!CompareUtils.safeEquals(this.idempotentResume, that.idempotentResume)) {
                return false;
            } else {
                return CompareUtils.safeEquals(this.cancelCause, that.cancelCause);
            }
        }
    }

    /**
     * Folds each field's hash, 0 for null, as hash*31 plus the next one in declaration order,
     * consistent with equals.
     */
    @Override
    public final int hashCode() {
        Object resultValue = this.result;
        int hash = (resultValue == null ? 0 : resultValue.hashCode()) * 31;
        hash = (hash + (this.cancelHandler == null ? 0 : this.cancelHandler.hashCode())) * 31;
        hash = (hash + (this.onCancellation == null ? 0 : this.onCancellation.hashCode())) * 31;
        hash = (hash + (this.idempotentResume == null ? 0 : this.idempotentResume.hashCode())) * 31;
        return hash + (this.cancelCause != null ? this.cancelCause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation="
                + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }

    /**
     * Bits 2, 4 and 16 null out cancelHandler, onCancellation and cancelCause. idempotentResume is
     * always null here. Mask 6, for instance, keeps only the result and the cause.
     */
    public CompletedContinuation(Object result, CancellationHandler cancelHandler, Function3 onCancellation,
            Throwable cancelCause, int mask) {
        this((R) result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null,
                (mask & 16) != 0 ? null : cancelCause);
    }
}
