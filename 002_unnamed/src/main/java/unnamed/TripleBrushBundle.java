/*
 * Immutable holder for seven values of five types. The constructor sets them once, and they are
 * read through public final fields. It has no behaviour, equality or hashing of its own.
 */
package unnamed;

public final class TripleBrushBundle {
    public final StateCache brushA;
    public final GestureTransformState brushB;
    public final StateCache brushC;
    public final TransitionNode shapeA;
    public final ShapeLayer shapeB;
    public final ShapeOverlay shapeC;
    public final StateCache brushD;

    /**
     * Arguments are stored exactly as given, with no null checks.
     */
    public TripleBrushBundle(StateCache brushA, GestureTransformState brushB, StateCache brushC,
                             TransitionNode shapeA, ShapeLayer shapeB, ShapeOverlay shapeC, StateCache brushD) {
        this.brushA = brushA;
        this.brushB = brushB;
        this.brushC = brushC;
        this.shapeA = shapeA;
        this.shapeB = shapeB;
        this.shapeC = shapeC;
        this.brushD = brushD;
    }
}
