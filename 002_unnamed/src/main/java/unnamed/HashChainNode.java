/*
 * A node of a hash-chained table kept in DrawState. Nodes sit either in a bucket of buffer
 * selected by index, or in the separate sink list, and are linked through subNode. dispatchRect
 * builds a RenderStateKey from packed coordinates, remapping them when the owner's node differs
 * from the request's node, and passes it to listener. remove unlinks the node from whichever chain
 * holds it. When a bucket loses its last node, it also clears flag bits in the host's rect store.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class HashChainNode {
    public long inner;
    public long outer;
    /**
     * Next node in the same bucket chain or sink list. remove sets it to null whenever this node
     * is detached.
     */
    public HashChainNode subNode;
    public final DrawState table;
    public final int index;
    public final BaseEvent owner;
    public final Function1 listener;
    public long lastTick;

    public HashChainNode(DrawState table, int index, BaseEvent owner, Function1 listener) {
        this.table = table;
        this.index = index;
        this.owner = owner;
        this.listener = listener;
        this.lastTick = Long.MIN_VALUE;
    }

    /**
     * If the owner's direction is not valid, the listener is not called. If the request's node is
     * the owner's node, the corners pass through unchanged.
     */
    public final void dispatchRect(long packedCorner1, long packedCorner2, long metadata1, long metadata2, float[] weights) {
        long chainHash = table.packedDims;
        BaseEvent owner = this.owner;
        Node2 node = AdSdkInitializer.findNode(owner, 2);
        Direction direction = AdSdkInitializer.findDirection(owner);
        boolean visible = direction.isValid();
        ConsentRequest request = direction.request;
        RenderStateKey rect;
        if (!visible) {
            rect = null;
        } else if (((Node2) request.node) != node) {
            // map the position between this node and the request's node
            long float1Corner1 = (long) Float.floatToRawIntBits((int)(packedCorner1 >> 32)) << 32
                               | Float.floatToRawIntBits((int)(packedCorner1 & 0xffffffffL)) & 0xffffffffL;

            node.getClass();
            long locDiff = node.offset;

            ((Node2) request.node).getClass();
            // Maps the point from the owner's node into the request's node. The extracted result
            // becomes the rect's first corner.
            long unpackedInt = ChangeTracker.extract(((Node2)request.node).lookup(node, float1Corner1, true));
            // Adds node.offset lane by lane. The low sum is masked so a carry cannot spill into
            // the high half. For example, offset (10, 20) plus extracted (1, 2) gives (11, 22).
            long transformedCoord1 = (long) ((locDiff >> 32) + (unpackedInt >> 32)) << 32
                                   | ((locDiff & 0xffffffffL) + (unpackedInt & 0xffffffffL)) & 0xffffffffL;

            rect = new RenderStateKey(unpackedInt, transformedCoord1, metadata1, metadata2, chainHash, weights, owner);
        } else {
            rect = new RenderStateKey(packedCorner1, packedCorner2, metadata1, metadata2, chainHash, weights, owner);
        }
        if (rect == null)
            return;
        listener.invoke(rect);
    }

    public final void remove() {
        DrawState drawState = table;

        ConfigHolder2 buffer = drawState.buffer;
        int index = this.index;
        // Head of the bucket chain at this node's index.
        HashChainNode head = (HashChainNode) buffer.get(index);

        searchChain: {
            if (head != null) {
                if (head != this) {
                    // nth in chain
                    buffer.put(index, head);
                    // Walks the chain looking for this node's predecessor so it can be spliced
                    // out. If the end is reached without a match, control falls through to the
                    // sink search.
                    while (true) {
                        HashChainNode next = head.subNode;
                        if (next == null)
                            break searchChain;
                        if (next == this) {
                            head.subNode = subNode;
                            subNode = null;
                            return;
                        }
                        head = next;
                    }
                }
                // front of chain
                HashChainNode next = subNode;
                // This node is the head, so its successor becomes the new bucket head.
                subNode = null;
                if (next != null) {
                    buffer.put(index, next);
                    return;
                }
                // no more nodes for this index: clear the flag bits in the rect store
                Direction direction = AdSdkInitializer.findDirection(owner.kind);
                // Only reached when this node was the bucket's only entry. The mask
                // 0x6fffffffffffffff clears bits 63 and 60 of the direction's rect-store word.
                if (direction.hasNode()) {
                    Host host = (Host) OwnerUtils.requireOwner(direction);
                    RectManager rectManager = host.getRectManager();
                    rectManager.getClass();
                    // Mode -4 leaves the rect store untouched.
                    if (direction.mode == -4)
                        return;
                    RectStore store = rectManager.store;

                    int rectStruct = rectManager.indexOf(direction);
                    long[] data = (long[]) store.data;
                    data[2 + rectStruct] &= 0x6fffffffffffffffL;
                }
                return;
            }
        }

        // not found in the table: look in the sink chain
        HashChainNode listenerChain = drawState.sink;

        // Removing the head of the sink list moves the head to its successor.
        if (listenerChain == this) {
            drawState.sink = listenerChain.subNode;
            subNode = null;
        } else {
            // next trails one node behind listenerChain, so when a match is found, its predecessor
            // can skip over it.
            HashChainNode previous = listenerChain != null ? listenerChain.subNode : null;
            while (true) {
                HashChainNode next = listenerChain;
                listenerChain = previous;
                // Reaching the end means this node was in neither chain, and nothing changes.
                if (listenerChain == null)
                    return;
                if (listenerChain == this) {
                    if (next != null) {
                        next.subNode = listenerChain.subNode;
                    }
                    subNode = null;
                    return;
                }
                previous = listenerChain.subNode;
            }
        }
    }
}
