/*
 * Declares a generic contract: animation state, completion callback, a Continuation-taking
 * evaluate, and resolution of a V value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface KeyframeValue<V> {
    boolean isAnimating();

    void setCallback(ResumeOnComplete callback);

    Object evaluate(Continuation value, Object arg);

    Object resolveValue(V value);
}
