/*
 * Suspends a coroutine for a delay through the FrameCallbacks found in its context, falling back
 * to MainDispatcherHolder's, and adds a fixed nanosecond offset to a packed duration before
 * turning it into whole milliseconds.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelayKt {
	public static final FrameCallbacks getDispatcher(CoroutineContext coroutineContext) {
		Object element = coroutineContext.get(InterceptorKeys.Key.INSTANCE);
		FrameCallbacks frameCallbacks = (FrameCallbacks) ((element instanceof FrameCallbacks) ? element : null);
		return frameCallbacks == null ? MainDispatcherHolder.mainDispatcher : frameCallbacks;
	}

	public static final Object delay(long j, Continuation<? super Unit> continuation2) {
		// Zero or negative delays return Unit without suspending or checking cancellation.
		if (j <= 0) {
			return Unit.INSTANCE;
		}
		CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation2), 1);
		// Registers with the parent job first, so cancelling the caller cancels the wait.
		cancellableContinuationImpl.initCancellability();
		// Long.MAX_VALUE submits no frame, so only a resume from elsewhere, such as cancellation,
		// ends the wait.
		if (j < Long.MAX_VALUE) {
			getDispatcher(cancellableContinuationImpl.context).submitFrame(j, cancellableContinuationImpl);
		}
		Object result = cancellableContinuationImpl.getResult();
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// COROUTINE_SUSPENDED goes back up so the caller suspends; any other result means the
		// continuation already finished.
		if (result == coroutineSingletons) {
			return result;
		}
		return Unit.INSTANCE;
	}

	// rounds a positive raw duration up to whole milliseconds
	public static final long addDurations(long other) {
		int i = DurationConstants.initMarker;
		int positive = other > 0 ? 1 : 0;
		if (positive == 1) {
			long other2 = AppOpsUtil.toDurationLong(999999L, TimeUnit2.NANOSECONDS);
			if (DurationConstants.isInfinite(other)) {
				if (DurationConstants.isInfinite(other2) && (other ^ other2) < 0L) {
					throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
				}
			} else if (DurationConstants.isInfinite(other2)) {
				other = other2;
			} else {
				// The low bit gives the unit: 0 means the upper bits hold nanoseconds, 1 means
				// milliseconds, as the branches below show.
				int unitBit = ((int) other) & 1;
				if (unitBit == (((int) other2) & 1)) {
					long sum = (other >> 1) + (other2 >> 1);
					if (unitBit == 0) {
						// Example: 1,500,000 ns plus 999,999 ns gives 2,499,999 ns, inside this
						// range, so the sum stays in nanoseconds.
						if (-4611686018426999999L <= sum && sum < 4611686018427000000L) {
							other = AppOpsUtil.nanosToRaw(sum);
						} else {
							other = AppOpsUtil.millisToRaw(sum / 1000000);
						}
					} else if (-4611686018426L <= sum && sum < 4611686018427L) {
						other = AppOpsUtil.nanosToRaw(sum * 1000000);
					} else {
						other = AppOpsUtil.millisToRaw(ColorTransform.coerceIn(sum, -4611686018427387903L, 4611686018427387903L));
					}
				} else if (unitBit == 1) {
					other = DurationConstants.addMixedRanges(other >> 1, other2 >> 1);
				} else {
					other = DurationConstants.addMixedRanges(other2 >> 1, other >> 1);
				}
			}
			return DurationConstants.inWholeMilliseconds(other);
		}
		if (positive != 0) {
			throw new UnsupportedModifierException();
		}
		return 0L;
	}
}
