/*
 * Wraps a Completion by passing it to the ContinuationImpl3 constructor.
 */
package unnamed;

public final class CompletionWrapper extends ContinuationImpl3 {
    public CompletionWrapper(Completion completion) {
        super(completion);
    }
}
