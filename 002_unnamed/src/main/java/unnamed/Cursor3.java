/*
 * Coordinate-mapping contract for a node in a tree: converting positions to and from parent, root
 * and screen space, and between two nodes. Positions and sizes are passed as long values.
 */
package unnamed;

public interface Cursor3 {
    void applyTransform(float[] values);

    long mapPosition(long position);

    long unmapPosition(long position);

    long localPositionOf(Cursor3 source, long position, boolean includeTransform);

    void transformFrom(Cursor3 source, float[] values);

    Rect2 boundsOf(Cursor3 source, boolean clip);

    long mapToRoot(long position);

    long positionFrom(Cursor3 source, long position);

    Cursor3 getParent();

    long mapToScreen(long position);

    long getSize();

    boolean isAttached();

    long mapFromScreen(long position);

    /**
     * Maps the origin of source into target, with bit 4 of flags deciding includeTransform: flags
     * 5 gives true, flags 3 gives false.
     */
    static long relativeTo(Cursor3 target, Cursor3 source, int flags) {
        return target.localPositionOf(source, 0L, (flags & 4) != 0);
    }
}
