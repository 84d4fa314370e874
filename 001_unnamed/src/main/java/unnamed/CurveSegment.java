/*
 * Holds three points of one curve segment: the vertex and its incoming and outgoing tangents.
 */
package unnamed;

import android.graphics.PointF;

public final class CurveSegment {
	public final PointF inTangent;
	public final PointF vertex;
	public final PointF outTangent;

	/**
	 * Each point starts as its own new PointF at the origin.
	 */
	public CurveSegment() {
		this.inTangent = new PointF();
		this.vertex = new PointF();
		this.outTangent = new PointF();
	}

	/**
	 * Keeps the given objects themselves, so later changes to them show through here.
	 */
	public CurveSegment(PointF pointF, PointF pointF2, PointF pointF3) {
		this.inTangent = pointF;
		this.vertex = pointF2;
		this.outTangent = pointF3;
	}
}
