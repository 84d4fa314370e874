/*
 * Wraps a continuation by handing it unchanged to ContinuationImpl3's constructor.
 */
package unnamed;

public final class PassThroughContinuation extends ContinuationImpl3 {
    public PassThroughContinuation(Continuation passThrough) {
        super(passThrough);
    }
}
