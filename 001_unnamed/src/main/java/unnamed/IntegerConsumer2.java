/*
 * Consumer whose accept only casts its argument to Integer, so a non-Integer value throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

public final class IntegerConsumer2 implements Consumer {
	@Override
	public final void accept(Object value) {
		Integer size = (Integer) value;
	}

	public Consumer andThen(Consumer consumer) {
		return Consumer.super.andThen(consumer);
	}
}
