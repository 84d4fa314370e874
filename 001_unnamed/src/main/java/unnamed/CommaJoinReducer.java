package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Folds context elements into a comma separated string.
 */
public final class CommaJoinReducer implements BinaryLambda {
	@Override
	public final Object invoke(Object p1, Object p2) {
		final String acc = (String) p1;
		final CoroutineContext.Element element = (CoroutineContext.Element) p2;
		// An empty accumulator means no element has been added yet, so no leading separator is
		// written.
		return acc.length() == 0 ? element.toString() : acc + ", " + element;
	}
}
