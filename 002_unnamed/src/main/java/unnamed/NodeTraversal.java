/*
 * Computes and applies per-node kind bitmasks. getKindFlags builds a mask from the interfaces a
 * node implements, and memoises it per class in nodeKindCache unless the node already carries a
 * processFlag. collectKindFlags unions these masks over a composite's child chain.
 * propagateInvalidation walks the same chain and passes each node the bits of a caller mask that
 * apply to it. invalidateNode then runs one step per set bit, and the action values 0, 1 and 2
 * change which steps run. autoInvalidateNode is the entry point for an attached node, with every
 * bit selected.
 */
package unnamed;

public abstract class NodeTraversal {

    /**
     * Per-class memo of computed masks, shared by every caller of getKindFlags; this class only
     * ever stores into it.
     */
    public static final FlagSettings nodeKindCache = ValueHolders.defaultOf();

    public static final int getKindFlags(BaseEvent node) {
        int cached;
        int j;

        // A nonzero processFlag takes precedence over the cache, so 0 is treated as unset;
        // computed masks always include bit 1 and are therefore never 0.
        cached = node.processFlag;
        if (cached != 0) {
            return cached;
        }

        Class nodeClass = node.getClass();
        FlagSettings settings = nodeKindCache;
        int index = settings.indexOf(nodeClass);
        if (index >= 0) {
            return settings.values[index];
        }

        // Bit 1 is always set, and IntrinsicsModifier adds bit 2. Example: a node that is both an
        // IntrinsicsModifier and a DrawModifierNode yields 1|2|16 = 19.
        if (node instanceof IntrinsicsModifier) {
            j = 2 | 1;
        } else {
            j = 1;
        }

        if (node instanceof ResultCallback2) {
            j |= 4;
        }
        if (node instanceof ConfigurableFeature) {
            j |= 8;
        }
        if (node instanceof DrawModifierNode) {
            j |= 16;
        }
        if (node instanceof PointerInputModifier) {
            j |= 32;
        }
        if (node instanceof LayoutAwareNode) {
            j |= 64;
        }
        // ParentDataModifier sets both 0x80 and 0x400000, so needsRemeasure and the cache-reset
        // step in invalidateNode both fire; RemeasureModifier alone gives only 0x80.
        if (node instanceof ParentDataModifier) {
            j |= 0x400080;
        } else if (node instanceof RemeasureModifier) {
            j |= 0x80;
        }
        if (node instanceof SelectionListener) {
            j |= 0x100;
        }
        if (node instanceof FocusModifierNode) {
            j |= 0x200;
        }
        if (node instanceof FocusTargetNode2) {
            j |= 0x400;
        }
        if (node instanceof PointerHandler2) {
            j |= 0x800;
        }
        if (node instanceof Sink) {
            j |= 0x1000;
        }
        if (node instanceof FocusEventModifier) {
            j |= 0x2000;
        }
        if (node instanceof RotaryInputModifier) {
            j |= 0x4000;
        }
        if (node instanceof RequestMarker) {
            j |= 0x8000;
        }
        if (node instanceof ValueSupplier4) {
            j |= 0x40000;
        }
        if (node instanceof SemanticsModifier) {
            j |= 0x80000;
        }
        if (node instanceof Releasable) {
            j |= 0x100000;
        }
        if (node instanceof GestureListener) {
            j |= 0x200000;
        }
        if (node instanceof GlobalPositionModifier) {
            j |= 0x800000;
        }

        // Stored by class, so later nodes of the same class skip the instanceof chain even when
        // their processFlag is 0.
        settings.store(j, nodeClass);
        return j;
    }

    /**
     * A leaf node receives processFlag & mask. A ColorPickerBase is invalidated with its own
     * kindFlags & mask, and those bits are then removed from the mask passed to its children, so a
     * kind the composite already handled is not repeated below it. Example: mask -1 with kindFlags
     * 0x81 leaves the children every bit except 0x81.
     */
    public static final void propagateInvalidation(BaseEvent node, int mask, int action) {
        BaseEvent current;
        if (!(node instanceof ColorPickerBase)) {
            invalidateNode(node, node.processFlag & mask, action);
            return;
        }

        ColorPickerBase composite = (ColorPickerBase) node;
        int kindMask = composite.kindFlags & mask;

        invalidateNode(node, kindMask, action);

        mask &= ~kindMask;

        // Children form a singly linked list that starts at callbacks and follows averageUsage;
        // recursion handles nested composites.
        current = composite.callbacks;
        while (current != null) {
            propagateInvalidation(current, mask, action);
            current = current.averageUsage;
        }
    }

    /**
     * Returns the union of getKindFlags for each leaf and kindFlags for each composite across the
     * whole nested chain; a composite with no children yields just its kindFlags.
     */
    public static final int collectKindFlags(BaseEvent node) {
        BaseEvent current;
        if (!(node instanceof ColorPickerBase)) {
            return getKindFlags(node);
        }

        ColorPickerBase composite = (ColorPickerBase) node;
        int flags = composite.kindFlags;
        current = composite.callbacks;
        while (current != null) {
            flags |= collectKindFlags(current);
            current = current.averageUsage;
        }

        return flags;
    }

    public static final void invalidateNode(BaseEvent node, int mask, int action) {
        // With action 0 the node is skipped unless needsUpdate reports pending work; actions 1 and
        // 2 always proceed.
        if (action == 0 && !node.needsUpdate()) {
            return;
        }

        // Each block below runs only when its bit is in mask, and most also require the matching
        // interface; the checks are independent, so several can run for one node, in this order.
        if ((2 & mask) != 0 && node instanceof IntrinsicsModifier) {
            ColorUtils3.updateColors((IntrinsicsModifier) node);
            // Only action 2 also commits the node looked up with kind 2.
            if (action == 2) {
                Dispatcher3.lookupNode(node, 2).commit();
            }
        }

        // Bits 0x80 and 0x400000 are skipped entirely for action 2.
        if ((0x80 & mask) != 0 && action != 2) {
            Dispatcher3.measureOf(node).invalidate();
        }

        if ((0x400000 & mask) != 0 && action != 2) {
            Dispatcher3.measureOf(node).setCached(false);
        }

        // Action 1 raises and action 2 lowers the counter on the node's Direction, so paired calls
        // cancel out.
        if ((0x100 & mask) != 0 && node instanceof SelectionListener) {
            if (action == 1) {
                Direction measure = Dispatcher3.measureOf(node);
                measure.setCount(measure.count + 1);
            } else if (action == 2) {
                Direction measure = Dispatcher3.measureOf(node);
                measure.setCount(measure.count - 1);
            }

            // For actions other than 2, the host is triggered when the count is nonzero and the
            // measure is neither detached, placed nor already flagged. A positive count pushes the
            // measure onto the holder's primary stack, and flagged prevents a second push.
            // clearHost(null) runs for any nonzero count, negative included.
            if (action != 2) {
                Direction measure = Dispatcher3.measureOf(node);
                if (measure.count != 0 && !measure.isDetached() && !measure.isPlaced() && !measure.flagged) {
                    Host host = (Host) OwnerUtils.requireOwner(measure);
                    HostHolder holder = (HostHolder) host.owner.value;
                    if (measure.count > 0) {
                        ((NodeStack) holder.primary).push(measure);
                        measure.flagged = true;
                    }
                    host.clearHost(null);
                }
            }
        }

        if ((4 & mask) != 0 && node instanceof ResultCallback2) {
            ChangeTracker.markChanged((ResultCallback2) node);
        }

        if ((8 & mask) != 0 && node instanceof ConfigurableFeature) {
            Dispatcher3.measureOf(node).wasFocused = true;
        }

        // Sets the layout holder's inner callbacks flag and, when a pending state exists, marks it
        // dirty; a null pending is skipped.
        if ((0x40 & mask) != 0 && node instanceof LayoutAwareNode) {
            Holder2 holder = Dispatcher3.measureOf((LayoutAwareNode) node).holder;
            holder.inner.callbacks = true;
            PendingState pending = holder.pending;
            if (pending != null) {
                pending.dirty = true;
            }
        }

        if ((0x800 & mask) != 0 && node instanceof PointerHandler2) {
            PointerHandler2 handler = (PointerHandler2) node;
            // The static canFocusValue is cleared before handleEvent, so a non-null value
            // afterwards can only come from this call; the descendant walk below runs only in that
            // case.
            CanFocusHolder.canFocusValue = null;
            handler.handleEvent(CanFocusHolder.INSTANCE);
            if (CanFocusHolder.canFocusValue != null) {
                BaseEvent self = (BaseEvent) handler;
                // Throws unless the handler's currentConfig is attached, and does so before any
                // descendant is read.
                if (!self.currentConfig.attached) {
                    Preconditions2.throwIllegalState("visitChildren called on an unattached node");
                }

                // Depth-first walk over an explicit stack backed by a 16-slot array. It starts
                // from the averageUsage link of currentConfig when present, and otherwise from the
                // collected children of currentConfig.
                NodeStack stack = new NodeStack(new BaseEvent[16]);
                BaseEvent child = self.currentConfig;
                BaseEvent first = child.averageUsage;
                if (first == null) {
                    Dispatcher3.collect(stack, child);
                } else {
                    stack.push(first);
                }

                while (stack.size != 0) {
                    BaseEvent currentChild = (BaseEvent) stack.removeAt(stack.size - 1);
                    // A popped node whose usageTotal lacks bit 0x400 is only expanded into its
                    // children; otherwise its averageUsage chain is scanned for the first node
                    // whose processFlag has 0x400.
                    if ((currentChild.usageTotal & 0x400) == 0) {
                        Dispatcher3.collect(stack, currentChild);
                        continue;
                    }
                    for (; currentChild != null; currentChild = currentChild.averageUsage) {
                        if ((currentChild.processFlag & 0x400) != 0) {
                            // Visit the focus targets below this child, deferring extra branches to a stack
                            NodeStack accum = null;
                            while (currentChild != null) {
                                // A FocusTargetNode2 found here schedules an invalidation only if
                                // its owner's invalidator holds it in exitSet.
                                if (currentChild instanceof FocusTargetNode2) {
                                    FocusTargetNode2 focusTarget = (FocusTargetNode2) currentChild;
                                    Host owner = (Host) Dispatcher3.ownerOf(focusTarget);
                                    Object ownerFocusOwner = owner.getFocusOwner();
                                    FocusInvalidator invalidator = ((FocusOwnerImpl) ownerFocusOwner).value;
                                    if (invalidator.exitSet.contains(focusTarget)) {
                                        invalidator.scheduleInvalidation();
                                    }
                                } else if ((currentChild.processFlag & 0x400) != 0 && currentChild instanceof ColorPickerBase) {
                                    BaseEvent child2 = ((ColorPickerBase) currentChild).callbacks;
                                    int count = 0;
                                    for (; child2 != null; child2 = child2.averageUsage) {
                                        if ((child2.processFlag & 0x400) != 0) {
                                            if (++count == 1) {
                                                currentChild = child2;
                                            } else {
                                                if (accum == null) {
                                                    accum = new NodeStack(new BaseEvent[16]);
                                                }
                                                if (currentChild != null) {
                                                    accum.push(currentChild);
                                                    currentChild = null;
                                                }
                                                accum.push(child2);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                currentChild = Dispatcher3.popOrNull(accum);
                            }
                            // Once the first 0x400 node in a sibling chain has been handled, the
                            // rest of that chain is not scanned.
                            break;
                        }
                    }
                }
            }
        }

        // Mirrors the exitSet check above, but for Sink nodes and using enterSet.
        if ((0x1000 & mask) != 0 && node instanceof Sink) {
            Sink sink = (Sink) node;
            Host owner = (Host) Dispatcher3.ownerOf(sink);
            Object ownerFocusOwner = owner.getFocusOwner();
            FocusInvalidator invalidator = ((FocusOwnerImpl) ownerFocusOwner).value;
            if (invalidator.enterSet.contains(sink)) {
                invalidator.scheduleInvalidation();
            }
        }

        // onReady runs only for action 2.
        if ((0x200000 & mask) != 0 && node instanceof GestureListener && action == 2) {
            ((GestureListener) node).onReady();
        }
    }

    /**
     * Modifier counterpart of getKindFlags, with nothing cached: bit 1 is always set and
     * ClockedFactory adds bit 2. Example: a KeyModifier that is also a DrawModifier gives 1|4|0x40
     * = 0x45.
     */
    public static final int getModifierKindFlags(DispatchingHandler modifier) {
        int actionMask;
        if (modifier instanceof ClockedFactory) {
            actionMask = 2 | 1;
        } else {
            actionMask = 1;
        }

        if (modifier instanceof KeyModifier) {
            actionMask |= 4;
        }
        if (modifier instanceof ScrollModifier) {
            actionMask |= 8;
        }
        if (modifier instanceof FocusModifier) {
            actionMask |= 0x10;
        }
        if (modifier instanceof DrawModifier) {
            actionMask |= 0x40;
        }
        if (modifier instanceof SemanticsModifier) {
            actionMask |= 0x80000;
        }
        return actionMask;
    }

    public static final void autoInvalidateNode(BaseEvent n) {
        // Requires an attached node, then passes mask -1 so every bit is considered, and action 0
        // so nodes without pending updates are skipped.
        if (!n.attached) {
            Preconditions2.throwIllegalState("autoInvalidateUpdatedNode called on unattached node");
        }

        propagateInvalidation(n, -1, 0);
    }

    /**
     * True if either remeasure bit is present; e.g. 0x400001 gives true and 0x41 gives false.
     */
    public static final boolean needsRemeasure(int v) {
        return (128 & v) != 0 || (0x400000 & v) != 0;
    }
}
