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

public final class ScopedLaunchFunction implements AsyncRequest {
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
                ChannelBuilder.launch$default(this.scope, null, 0, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 0), 3);
                return Unit.INSTANCE;
            case 1:
                ChannelBuilder.launch$default(this.scope, null, 0, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 1), 3);
                return Unit.INSTANCE;
            case 2:
                ChannelBuilder.launch$default(this.scope, null, 0, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 2), 3);
                return Unit.INSTANCE;
            case 3:
                ChannelBuilder.launch$default(this.scope, null, 0, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 3), 3);
                return Unit.INSTANCE;
            case 4:
                ChannelBuilder.launch$default(this.scope, null, 0, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 4), 3);
                return Unit.INSTANCE;
            case 5:
                ChannelBuilder.launch$default(this.scope, null, 0, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 5), 3);
                return Unit.INSTANCE;
            case 6:
                ChannelBuilder.launch$default(this.scope, null, 0, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 6), 3);
                return Unit.INSTANCE;
            case 7:
                ChannelBuilder.launch$default(this.scope, null, 0, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 7), 3);
                return Unit.INSTANCE;
            default:
                ChannelBuilder.launch$default(this.scope, null, 0, new SessionCoroutine(this.context, outputStream, this.stateHolder, null, (byte) 8), 3);
                return Unit.INSTANCE;
        }
    }
}
