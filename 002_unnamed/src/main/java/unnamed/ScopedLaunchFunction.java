/*
 * Turns each call into a fire-and-forget coroutine launch. invoke wraps the given argument, the
 * stored context and the shared ClearListener in a new SessionCoroutine and starts it on the
 * stored scope. The mode byte is fixed at construction and picks which SessionCoroutine variant is
 * built. invoke returns Unit at once and does not wait for the launched work.
 */
package unnamed;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;

public final class ScopedLaunchFunction implements Function1 {
    /**
     * Modes 0 to 7 are passed through unchanged; every other value, including negative bytes,
     * selects variant 8.
     */
    public final byte mode;
    public final CoroutineScope scope;
    public final Context context;
    /**
     * Shared by reference with every SessionCoroutine this instance launches.
     */
    public final ClearListener stateHolder;

    public ScopedLaunchFunction(CoroutineScope scope, Context context, ClearListener stateHolder, byte b) {
        this.mode = b;
        this.scope = scope;
        this.context = context;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object outputStream) {
        // Each call starts a separate coroutine, so repeated calls run concurrently. For example,
        // mode 3 launches a SessionCoroutine built with 3, while mode 12 falls to the default
        // branch and uses 8.
        switch (this.mode) {
            case 0:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 0));
                return Unit.INSTANCE;
            case 1:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 1));
                return Unit.INSTANCE;
            case 2:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 2));
                return Unit.INSTANCE;
            case 3:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 3));
                return Unit.INSTANCE;
            case 4:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 4));
                return Unit.INSTANCE;
            case 5:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 5));
                return Unit.INSTANCE;
            case 6:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 6));
                return Unit.INSTANCE;
            case 7:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 7));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 8));
                return Unit.INSTANCE;
        }
    }
}
