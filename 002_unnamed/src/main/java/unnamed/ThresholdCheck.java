/*
 * Wraps a ScrollController as a one-argument function whose mode picks the job. Mode 1, which the
 * one-argument constructor sets, turns a FloatPair into a dispatched scroll delta. Every other
 * mode takes a ScrollEvent and answers whether the container can scroll in the resulting
 * direction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ThresholdCheck implements Function1 {
    public final byte mode;
    public final ScrollController source;

	public ThresholdCheck(ScrollController source) {
		this.mode = (byte)1;
        this.source = source;
    }

    public ThresholdCheck(ScrollController source, FloatBitsOps floatBits, byte mode) {
        this.mode = mode;
        this.source = source;
    }

	@Override
	public final Object invoke(Object arg) {
		byte mode = this.mode;
		boolean result = false;
		ScrollController source = this.source;
		switch (mode) {
			case 0:{
				ScrollEvent event = (ScrollEvent)arg;
				event.getClass();
				long offset = 0;
				// The offset is always 0, so the sign comes only from what applyDirection does
				// with zero; a result of exactly 0 matches neither branch and leaves result false.
				float direction = source.applyDirection(FloatBitsOps.toFloat(offset));
				if (direction < 0.0F) {
					result = (boolean)source.container.canScrollBackward();
				} else if (direction > 0.0F) {
					result = (boolean)source.container.canScrollForward();
				}
				break;
			}
			case 1:{
				FloatPair pair = (FloatPair)arg;
				// The controller's own velocityHolder and phase go in with the pair's value, and
				// the returned long is wrapped in a new FloatPair instead of the boolean the other
				// modes return.
				long delta = source.dispatchScrollDelta(source.velocityHolder, pair.value, source.phase);
				return new FloatPair(delta);
			}
			default:{
				ScrollEvent event = (ScrollEvent)arg;
				event.getClass();
				long offset = 0;
				float direction = source.applyDirection(FloatBitsOps.toFloat(offset));
				if (direction < 0.0F) {
					result = (boolean)source.container.canScrollBackward();
				} else if (direction > 0.0F) {
					result = (boolean)source.container.canScrollForward();
				}
				break;
			}
		}
		return result;
	}
}
