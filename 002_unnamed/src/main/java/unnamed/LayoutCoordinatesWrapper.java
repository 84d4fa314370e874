/*
 * Adapts a CoordinatorDelegate to Cursor3 and forwards most queries to the delegate's node. The
 * position conversions subtract rootPosition(), which itself calls relativeTo between this wrapper
 * and its root coordinator's wrapper. relativeTo works on packed 64-bit offsets: it adds and
 * subtracts coordinator offsets through a common ancestor or through each side's root, then
 * repacks the integer halves as float bits. Several paths require the node state's sessionTotal
 * flag, as reported by isEmpty(), to be true.
 */
package unnamed;

public final class LayoutCoordinatesWrapper implements Cursor3 {
    public final CoordinatorDelegate nodeCoordinator;

    public LayoutCoordinatesWrapper(CoordinatorDelegate nodeCoordinator) {
        this.nodeCoordinator = nodeCoordinator;
    }

    @Override
    public final Cursor3 copy() {
        // Continues only when isEmpty() reports sessionTotal as true; otherwise it raises the
        // attachment error.
        if (!this.isEmpty()) {
            Preconditions2.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // Returns the wrapper of the outer coordinator of the root layout node's parent, or null
        // when that parent or its outer coordinator is missing.
        Node2 parent = ((Node2) nodeCoordinator.node.owner.root.layoutNode).parent;
        if (parent != null) {
            CoordinatorDelegate outer = parent.getOuterCoordinator();
            if (outer != null) {
                return outer.wrapper;
            }
        }
        return null;
    }

    @Override
    public final long distanceTo(Cursor3 sourceCoordinates, long relativeToSource) {
        return relativeTo(sourceCoordinates, relativeToSource, true);
    }

    @Override
    public final long scale(long localPosition) {
        // Converts through the node first and then subtracts the root offset. shift, advance and
        // rewind work the other way round, removing the root offset before the node conversion.
        long l = nodeCoordinator.node.scale(localPosition);
        long rootPosition = rootPosition();
        return FloatPair.subtract(l, rootPosition);
    }

    @Override
    public final long shift(long positionInRoot) {
        long l = FloatPair.subtract(positionInRoot, rootPosition());
        return nodeCoordinator.node.shift(l);
    }

    public final long rootPosition() {
        CoordinatorDelegate nodeCoordinator2 = nodeCoordinator;
        CoordinatorDelegate coordinatorOf = AlertBuilder.coordinatorOf(nodeCoordinator2);
        // Offset from this wrapper to its root coordinator's wrapper, computed in relativeTo's
        // wrapper branch.
        long relativeTo = relativeTo(coordinatorOf.wrapper, 0L, true);
        long relativeTo2 = nodeCoordinator2.node.relativeTo(coordinatorOf.node, 0L, true);
        long offset = FloatPair.subtract(relativeTo2, relativeTo);
        return offset;
    }

    @Override
    public final void fill(float[] points) {
        nodeCoordinator.node.fill(points);
    }

    @Override
    public final long align(long relativeToSource) {
        CoordinatorDelegate nodeCoordinator2 = nodeCoordinator;
        long align = nodeCoordinator2.node.align(relativeToSource);
        int i = -1935868887 - 651823175;
        return FloatPair.subtract(align, rootPosition());
    }

    @Override
    public final boolean isEmpty() {
        BaseEvent state = nodeCoordinator.node.getState();
        int i7 = 1386395933 - 475701761;
        // Returns the node state's sessionTotal flag, which copy and relativeTo use as the
        // attachment check.
        return state.sessionTotal;
    }

    @Override
    public final long relativeTo(Cursor3 sourceCoordinates, long relativeToSource, boolean clipBounds) {
        boolean isVertex = sourceCoordinates instanceof LayoutCoordinatesWrapper;
        CoordinatorDelegate nodeCoordinator2 = nodeCoordinator;
        if (isVertex) {
            CoordinatorDelegate coordinatorOf = ((LayoutCoordinatesWrapper) sourceCoordinates).nodeCoordinator;
            Node2 node = coordinatorOf.node;
            node.refresh();
            CoordinatorDelegate findAncestor = nodeCoordinator2.node.findCommonAncestor(node).getOuterCoordinator();
            if (findAncestor != null) {
                // Passed as the negative flag to both offsetFrom calls, so clipBounds true passes
                // false.
                boolean negative = !clipBounds;
                long coordinatorOffsetFrom = coordinatorOf.offsetFrom(findAncestor, negative);
                long offset = ChangeTracker.asOffset(relativeToSource);
                // The source's offset from the shared ancestor plus the requested position, minus
                // this coordinator's offset from the same ancestor, gives the position relative to
                // this coordinator.
                long l1 = CachedResult.add(coordinatorOffsetFrom, offset);
                long l2 = nodeCoordinator2.offsetFrom(findAncestor, negative);
                long l3 = CachedResult.subtract(l1, l2);
                // Convert the packed integer offset into a packed float offset
                return (long) Float.floatToRawIntBits((int) (l3 >> 32)) << 32
                        | Float.floatToRawIntBits((int) (l3 & 0xffffffffL)) & 0xffffffffL;
            } else {
                // With no shared ancestor coordinator, each side's offset is measured up to its
                // own root coordinator and includes that root's offset.
                CoordinatorDelegate sourceRoot = AlertBuilder.coordinatorOf(coordinatorOf);
                boolean negative = !clipBounds;
                long l1 = CachedResult.add(
                        CachedResult.add(coordinatorOf.offsetFrom(sourceRoot, negative), sourceRoot.offset),
                        ChangeTracker.asOffset(relativeToSource));
                CoordinatorDelegate targetRoot = AlertBuilder.coordinatorOf(nodeCoordinator2);
                long l3 = CachedResult.add(nodeCoordinator2.offsetFrom(targetRoot, negative), targetRoot.offset);
                long l5 = CachedResult.subtract(l1, l3);
                // Each 32-bit half becomes a float: halves 3 and -2 give raw bits 0x40400000 and
                // 0xC0000000.
                long l9 = (long) Float.floatToRawIntBits((int) (l5 >> 32)) << 32
                        | Float.floatToRawIntBits((int) (l5 & 0xffffffffL)) & 0xffffffffL;
                Node2 parent = targetRoot.node.parent;
                return parent.relativeTo(sourceRoot.node.parent, l9, clipBounds);
            }
        } else {
            // The source is some other Cursor3 type. The code first converts to this root
            // coordinator's wrapper, which recurses into the wrapper branch, and then adds the
            // root's own offset as floats.
            CoordinatorDelegate coordinatorOf = AlertBuilder.coordinatorOf(nodeCoordinator2);
            LayoutCoordinatesWrapper wrapper = coordinatorOf.wrapper;
            Node2 node = coordinatorOf.node;
            long l4 = this.relativeTo(wrapper, relativeToSource, clipBounds);
            long offset = coordinatorOf.offset;
            long floatOffset = (long) Float.floatToRawIntBits((int) (offset >> 32)) << 32
                    | Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL;
            long add = FloatPair.add(l4, floatOffset);
            BaseEvent state = node.getState();
            boolean sessionTotal = state.sessionTotal;
            // The attachment check on the root node runs only after the recursive call above.
            if (!sessionTotal) {
                Preconditions2.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
            }
            node.refresh();
            Node2 parent = node.parent;
            // Uses the root node's parent when there is one, or else the root node itself, to
            // place the source's origin, and subtracts that from the sum.
            long relativeTo = (parent != null ? parent : node).relativeTo(sourceCoordinates, 0L, clipBounds);
            return FloatPair.subtract(add, relativeTo);
        }
    }

    @Override
    public final long size() {
        MeasuredElement nodeCoordinator2 = nodeCoordinator;
        // Packs width into the high 32 bits and height into the low 32 bits, so width 100 and
        // height 50 give 0x0000006400000032.
        long width = (long) nodeCoordinator2.width;
        long height = (long) nodeCoordinator2.height;
        long l3 = width << 32;
        long l4 = height & 4294967295L;
        return l3 | l4;
    }

    @Override
    public final Rect2 openStream(Cursor3 sourceCoordinates, boolean clipBounds) {
        return nodeCoordinator.node.openStream(sourceCoordinates, clipBounds);
    }

    @Override
    public final long advance(long positionInRoot) {
        long l = FloatPair.subtract(positionInRoot, rootPosition());
        return nodeCoordinator.node.advance(l);
    }

    @Override
    public final void transform(Cursor3 sourceCoordinates, float[] matrix) {
        nodeCoordinator.node.transform(sourceCoordinates, matrix);
    }

    @Override
    public final long rewind(long positionOnScreen) {
        long l = FloatPair.subtract(positionOnScreen, rootPosition());
        return nodeCoordinator.node.rewind(l);
    }
}
