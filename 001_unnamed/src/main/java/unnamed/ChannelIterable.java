/*
 * A BaseCoroutine that also acts as a channel: iteration, send, receive and close queries are all
 * passed to the wrapped ChannelImpl. Cancelling it closes that channel with the cause and then
 * cancels the coroutine itself.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public class ChannelIterable<E> extends BaseCoroutine<Unit> implements Channel2<E> {
    public final ChannelImpl channel;

    public ChannelIterable(ParentContext parentContext, ChannelImpl _channel) {
        super(parentContext, true);
        this.channel = _channel;
    }

    @Override
    public final FlowIterator<E> iterator() {
        // The iterator is an inner object of the same ChannelImpl, so iterating and calling
        // receive() read from one channel instance.
        return this.channel.new Itr();
    }

    @Override
    public final Object receive() {
        return this.channel.receive();
    }

    @Override
    public final void cancelInternal(CancellationException cause) {
        // The channel is closed first, with true as the second argument, and the coroutine task is
        // then cancelled with the same cause.
        this.channel.closeInternal(cause, true);
        cancelTask(cause);
    }

    @Override
    public final Object receiveCatching(CombineInternalCoroutine it) {
        return ChannelImpl.receiveSuspend(this.channel, it);
    }

    @Override
    public final Object send(E element) {
        return this.channel.send(element);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Calls made after the coroutine is already cancelled return without doing anything.
        if (isCancelled()) {
            return;
        }
        // A null cause is replaced by a JobCancelledException built from getCancelMessage() and
        // this coroutine, so cancelInternal never receives null on this path.
        cancelInternal(cause == null ? new JobCancelledException(getCancelMessage(), null, this) : cause);
    }

    @Override
    public final void invokeOnClose(ChannelCallback handler) {
        this.channel.invokeOnClose(handler);
    }

    @Override
    public final boolean isClosed() {
        return this.channel.isClosed();
    }

    @Override
    public final Object sendSuspend(Continuation it, Object e) {
        return this.channel.sendSuspend(it, e);
    }
}
