/*
 * Draws two arcs in a draw scope after rotating the canvas by the sum of the stroke and offset
 * values. The sweep comes from the angle provider's fraction times 360. The draw state is
 * snapshotted first and restored in a finally block, so a failed draw never leaves the rotation
 * applied.
 */
package unnamed;

public final class ArcDrawFunction implements ObjectFunction {
	public final ValueSource angleProvider;
	public final boolean reverse;
	public final float startAngle;
	public final float gap;
	public final ValueSource offsetProvider;
	public final ValueSource strokeProvider;
	public final StrokeStyle paint;
	public final long duration;
	
	public ArcDrawFunction(ValueSource angleProvider, int reverseFlag, float startAngle, float gap, ValueSource offsetProvider, ValueSource strokeProvider, StrokeStyle paint, long duration) {
		this.angleProvider = angleProvider;
		reverse = reverseFlag != 0;
		this.startAngle = startAngle;
		this.gap = gap;
		this.offsetProvider = offsetProvider;
		this.strokeProvider = strokeProvider;
		this.paint = paint;
		this.duration = duration;
	}
	
	@Override
	public final Object invoke(Object o) {
		StrokeStyle paint = this.paint;
		long gapColor = duration;
		ffh scope = (ffh) o;
		float angle = (((Number) angleProvider.getValue()).floatValue()) * 360.0F;
		// With reverse set and the low 32 bits of the packed size not greater than the high 32
		// bits, the gap is added to the start.
		float effectiveStart = (reverse && !(Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) > Float.intBitsToFloat((int) (scope.getSize() >> 32)))) ? (startAngle + gap) : startAngle;
		// Turns a length into degrees by dividing by toPx of the high half times pi; example: a
		// start of 10 with toPx giving 100 gives 10 / 314.16 × 360 ≈ 11.46°.
		float normalizedStart = ((effectiveStart / (float) (scope.toPx(Float.intBitsToFloat((int) (scope.getSize() >> 32))) * 3.141592653589793)) * 360.0F);
		float offset = ((Number) offsetProvider.getValue()).floatValue();
		float rotation = ((Number) strokeProvider.getValue()).floatValue() + offset;
		long center = scope.getCenter();
		Table drawContext = scope.getDrawContext();
		long size = drawContext.snapshotState();
		drawContext.getTransform().begin();
		try {
			TaggedHolder3 canvas = (TaggedHolder3) drawContext.canvas;
			canvas.rotate(rotation, center);
			// Example: a fraction of 0.25 gives an angle of 90; with a start of 11.46, the first
			// arc begins at 101.46 and sweeps 360 − 90 − 22.92 = 247.08.
			float arcSweep = 360.0F - angle - (Math.min(angle, normalizedStart) * 2.0F);
			float arcEnd = Math.min(angle, normalizedStart) + angle;
			DrawHelper.drawArc(scope, arcEnd, arcSweep, 0L, paint);
			// The second arc covers 0 to angle and passes the duration value as its long argument,
			// where the first arc passes 0.
			DrawHelper.drawArc(scope, 0.0F, angle, gapColor, paint);
		} finally {
			AnchorTypeUtil.restore(drawContext, size);
		}
		return KotlinUnit.INSTANCE;
	}
}
