package unnamed;

import dramerex.ik3;

public interface RequestHandler extends RetryPolicy2 {
    Object process(ik3 request, dramerex.l2 settings, AdSlot slot, SuspendCallback callback);

    default Object processFallback(dramerex.m21 response, AdSlot slot, SuspendCallback callback) {
        return Unit.INSTANCE;
    }
}
