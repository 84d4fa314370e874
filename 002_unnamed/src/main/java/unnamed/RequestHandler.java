/*
 * Implementers must supply process. processFallback returns Unit.INSTANCE at once, so fallback
 * handling does nothing unless overridden.
 */
package unnamed;

import dramerex.ik3;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RequestHandler extends RetryPolicy2 {
    Object process(ik3 request, dramerex.l2 settings, AdSlot slot, Continuation callback);

    default Object processFallback(dramerex.m21 response, AdSlot slot, Continuation callback) {
        return Unit.INSTANCE;
    }
}
