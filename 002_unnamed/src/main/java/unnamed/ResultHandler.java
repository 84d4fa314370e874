/*
 * Callbacks for resolving a value, completing, yielding, or reporting a failure.
 */
package unnamed;

public interface ResultHandler extends Continuation3 {
    ConsumeParams resolve(Object obj, ActionHandler shiftHandler);

    void onComplete(Object obj);

    void onYield(Object obj, ActionHandler shiftHandler);

    boolean onFailure(Throwable th);
}
