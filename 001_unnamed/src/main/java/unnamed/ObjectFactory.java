/*
 * Creates a GeneratorIterator and stores in its loading field the block as an unstarted,
 * unintercepted coroutine that uses the iterator as both receiver and completion.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class ObjectFactory {
	public static GeneratorIterator create(final BinaryLambda block) {
		final GeneratorIterator coroutine = new GeneratorIterator<>();
		coroutine.loading = IntrinsicsKt.createCoroutineUnintercepted(block, coroutine, coroutine);
		return coroutine;
	}
}
