/*
 * Measuring step that can replace bounded constraints with a fixed size scaled from their upper
 * bound, then measures the child and reports the child's size.
 */
package unnamed;

public final class ConstraintScaler extends asg implements igu, ebh {
    public float scaleFactor;
    public int sizeMode;

    @Override
    public final Object 糷(fta density, Object obj) {
        iws typed;
        if (obj instanceof iws) {
            typed = (iws) obj;
        } else {
            typed = null;
        }
        if (typed == null) {
            if (obj == null) {
                return new iws();
            }
            return obj;
        }
        return typed;
    }

    @Override
    public final zr 驂(epf measureScope, iit measurable, long constraints) {
        int minWidth;
        int maxWidth;
        // When blp.顴 holds and sizeMode is not 1, the width is fixed at blp.矘 times scaleFactor,
        // rounded and clamped to [blp.躠, blp.矘]. With bounds 50 and 200: factor 0.5 gives 100, 0.1
        // gives 50, 1.5 gives 200.
        if (blp.顴(constraints) && this.sizeMode != 1) {
            int round = Math.round(blp.矘(constraints) * this.scaleFactor);
            int lowerWidth = blp.躠(constraints);
            minWidth = blp.矘(constraints);
            if (round < lowerWidth) {
                round = lowerWidth;
            }
            if (round <= minWidth) {
                minWidth = round;
            }
            maxWidth = minWidth;
        } else {
            minWidth = blp.躠(constraints);
            maxWidth = blp.矘(constraints);
        }
        int minHeight;
        int maxHeight;
        // Height follows the same rule with blp.驂, blp.臠 and blp.驐, and is skipped when sizeMode
        // is 2.
        if (blp.驂(constraints) && this.sizeMode != 2) {
            int round = Math.round(blp.驐(constraints) * this.scaleFactor);
            int lowerHeight = blp.臠(constraints);
            minHeight = blp.驐(constraints);
            if (round < lowerHeight) {
                round = lowerHeight;
            }
            if (round <= minHeight) {
                minHeight = round;
            }
            maxHeight = minHeight;
        } else {
            minHeight = blp.臠(constraints);
            maxHeight = blp.驐(constraints);
        }
        dna placeable = measurable.讎(aza.グ(minWidth, maxWidth, minHeight, maxHeight));
        int width = placeable.ギ;
        int height = placeable.for__2;
        return measureScope.ک(width, height, brt.ギ, new dqc(placeable, (byte) 3));
    }
}
