package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.glance.CompositionLocalsKt;

/**
 * Several lambdas merged into one class; the class id selects the body that runs.
 */
public final class DefaultValueProvider implements Supplier {
	public final int $r8$classId;

	public DefaultValueProvider(int i) {
		$r8$classId = i;
	}

	@Override
	public final Object invoke() {
		// Id 0 always throws because there is no default size. Any other id returns the unconfined
		// dispatcher plus CoroutineHolder.scope.
		switch ($r8$classId) {
			case 0:
				ProvidableCompositionLocal staticProvidableCompositionLocal = CompositionLocalsKt.getLocalSize();
				throw new IllegalStateException("No default size");
			default:
				return CoroutineDispatchers.unconfinedDispatcher.plus(CoroutineHolder.scope);
		}
	}
}
