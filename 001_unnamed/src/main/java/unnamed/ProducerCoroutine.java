/*
 * Coroutine tied to a BufferedChannel: completion and cancellation are both reported to the
 * channel, and getItemList returns the coroutine itself.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

public final class ProducerCoroutine<E> extends ChannelIterable implements ReadableList<E> {

	@Override
    public final void onCancelled(Throwable th, boolean z) {
		// When the channel call returns false and z is false, th goes to the context's exception
		// handler instead of being dropped.
		if (!this.channel.ఔ(th, false) && !z) {
			CoroutineExceptionHelper.handleCoroutineException(this.context, th);
		}
	}

	@Override
    public final ProducerCoroutine getItemList() {
		return this;
	}

	@Override
    public final void onCompleted(Object obj) {
		Unit unitValue = (Unit) obj;
		this.channel.轤(null);
	}

    public ProducerCoroutine(CoroutineContext coroutineContext, BufferedChannel bufferedChannel) {
        super(coroutineContext, bufferedChannel);
    }
}
