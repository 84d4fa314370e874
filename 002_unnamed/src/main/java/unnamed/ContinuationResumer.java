/*
 * Turns a callback value into a continuation resume, with the byte kind choosing how. Both kinds
 * return Unit.
 */
package unnamed;

public final class ContinuationResumer implements ObjectFunction {

    public final Continuation continuation;

    public final byte kind;

    public ContinuationResumer(Continuation continuation, byte kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Continuation continuation = this.continuation;

        switch(kind) {
            case 0:
                ((Boolean)value).booleanValue();
                // Kind 0 resumes with the marker from SuspendMarkers.emptySuccess(), no matter
                // what Boolean came in.
                Object success = SuspendMarkers.emptySuccess();
                try {
                    continuation.resumeWith(success);
                } catch (Exception e) {
                    // failures while resuming are ignored
                }
                return unit;
            default:
                // Every nonzero kind expects a Throwable. The continuation is then resumed with
                // Unit, not with the error.
                Throwable error = (Throwable)value;
                continuation.resumeWith(unit);
                return unit;
        }
    }
}
