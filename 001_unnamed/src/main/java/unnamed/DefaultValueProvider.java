package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.glance.CompositionLocalsKt;

/**
 * Several lambdas merged into one class; the kind selects the body that runs.
 */
public final class DefaultValueProvider implements Supplier {
	public final int kind;

	public DefaultValueProvider(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		// Kind 0 always throws because there is no default size. Any other kind returns the unconfined
		// dispatcher plus CoroutineHolder.scope.
		switch (kind) {
			case 0:
				ProvidableCompositionLocal staticProvidableCompositionLocal = CompositionLocalsKt.getLocalSize();
				throw new IllegalStateException("No default size");
			default:
				return CoroutineDispatchers.unconfinedDispatcher.plus(CoroutineHolder.scope);
		}
	}
}
