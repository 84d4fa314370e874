/*
 * Result function whose behaviour is chosen by kind, with payload cast to the matching type. Kind
 * 0 ignores its Integer input and returns source.c.a(). Kind 1 ignores its Boolean input and
 * starts a SignalFetchTask, which is logged under EVENT_ID_DG_STORAGE_GET_PROGRAM. Any other kind
 * treats the input as a failure: if tracker.m is set it maps tracker.d.d() through ResultMapper,
 * otherwise it returns an immediately failed result with that error.
 */
package unnamed;

import dramerex.b34;
import dramerex.is0;
import dramerex.iw3;
import dramerex.jz2;
import dramerex.on3;
import dramerex.sn3;

public final class ResultTransformer implements ResultFunction {
    public final byte kind;
    public final Object payload;

    public ResultTransformer(Object object, byte by) {
        this.kind = by;
        this.payload = object;
    }

    @Override
    public final PendingResult apply(Object input) {
        switch (this.kind) {
            case 0:
                jz2 source = (jz2)this.payload;
                Integer n = (Integer)input;

                return source.c.a();

            case 1:
                on3 owner = (on3)this.payload;
                Boolean bl = (Boolean)input;
                iw3 connectivityMonitor = owner.b;
                b34 logger = connectivityMonitor.c;
                is0 eventId = is0.EVENT_ID_DG_STORAGE_GET_PROGRAM;
                ListenableTask listenableFuture = NavHost.createFuture(new SignalFetchTask(connectivityMonitor, (byte)0), connectivityMonitor.b);
                // The future is registered with the logger before it is returned, so tracking
                // covers it from creation.
                logger.a(eventId, (TrackableFuture) listenableFuture);

                return listenableFuture;
        }

        sn3 tracker = (sn3)this.payload;
        Throwable error = (Throwable)input;
        if (tracker.m) {
            return FunctionAdapter.mapWithExecutor(tracker.d.d(), new ResultMapper(tracker, (byte)0), Identity.INSTANCE);
        } else {
            return NavHost.immediateFailure(error);
        }
    }
}
