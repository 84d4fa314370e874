/*
 * Pointer input handler that, on each invoke, builds a coroutine from the owner state, press
 * callback and scope block. It wraps the release callback and the pointer scope, then runs them
 * together through CommonUtils.measureOnce with the caller's continuation. It returns the
 * suspension marker when that call suspends, and the Unit instance otherwise.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerInputHandler
implements PointerInputEventHandler
{
	public final ResultProvider ownerState;
	public final ResultCallback5 onPress;
	public final ColorState scopeBlock;
	public final ResultCallback5 onRelease;

	public PointerInputHandler(final ResultProvider ownerState, final ResultCallback5 onPress, final ColorState scopeBlock, final ResultCallback5 onRelease) {
		super();
		this.ownerState = ownerState;
		this.onPress = onPress;
		this.scopeBlock = scopeBlock;
		this.onRelease = onRelease;
	}

	@Override
	public Object invoke(final MotionCurveConfig scope, final Continuation continuation)
	{
		final ColorState block = this.scopeBlock;
		final ResultProvider owner = this.ownerState;
		final ResultCallback5 press = this.onPress;
		final var coroutine = new CacheClearContinuation(owner, press, block, null);
		final StateCallback releaseCallback = new StateCallback(this.onRelease, (byte) 13);
		final ContextLambda coroutineContext = ContextLambdaHolder.INSTANCE;
		final DensityWrapper densityWrapper = new DensityWrapper(scope);
		// The caller's continuation is passed on, so the result may be the suspension marker
		// rather than a finished value.
		final Object result = CommonUtils.measureOnce(new CoroutineCaseRunner(
			scope, coroutine, releaseCallback, densityWrapper, null, (byte) 5), continuation);
		final Unit unit = Unit.INSTANCE;
		final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

		// Pass the suspension marker through, otherwise report completion.
		if (result != suspended) {
			return unit;
		} else {
			return (result == suspended) ? result : unit;
		}
	}
}
