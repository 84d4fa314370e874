/*
 * Computes one axis of a widget's layout as a start node, an end node and a size (dimension),
 * linked into a graph with the runs of other widgets. buildDependencies runs first and wires these
 * three to anchor targets, to the parent or to the other axis. resolveAnchorPair runs later, once
 * both anchor targets are resolved, and turns their positions into a size and a placement for this
 * run. Every link is recorded on both sides: the waiting node lists what it waits on, and the
 * target lists the waiting node among its dependents. buildDependencies uses only horizontal data:
 * the first behaviour entry, the width, the left and right margins and horizontal chains.
 */
package unnamed;

import java.util.ArrayList;

public abstract class WidgetRun implements Listener3
{
    public boolean resolved;
    public RunGroup runGroup;
    /**
     * Chooses how resolveAnchorPair sizes an unresolved MATCH_CONSTRAINT run: 0 fills the span
     * between the anchors, 1 uses the wrap size capped by that span, 2 takes a percent of the
     * parent's size, and 3 applies a ratio to the other axis; any other value leaves the size
     * unresolved.
     */
    public int resolvedMatchConstraintDefault;
    public ConstraintWidget widget;
    /**
     * Size of this run; created with this run as its owner, and start and end can only be placed
     * once it resolves.
     */
    public final DimensionDependency dimension;
    public int group;
    public final DependencyNode start;
    public final DependencyNode end;
    /**
     * Starts at 1; buildDependencies sets it to 4 when both sides are anchored outside a chain.
     */
    public int runType;
    /**
     * Set by buildDependencies from the widget's first behaviour entry, but only while the size is
     * unresolved; a later call with a resolved size reuses the stored value.
     */
    public DimensionBehaviour dimensionBehaviour;

    public WidgetRun(final ConstraintWidget widget) {
        this.dimension = new DimensionDependency(this);
        this.group = 0;
        this.resolved = false;
        this.start = new DependencyNode(this);
        this.end = new DependencyNode(this);
        this.runType = 1;
        this.widget = widget;
    }

    /**
     * Picks a node on the target widget's runs by the code AnchorTypeUtil returns for the target's
     * type: 1 is horizontal start, 2 vertical start, 3 horizontal end, 4 vertical end and 5
     * vertical baseline; any other code, or an anchor with no target, gives null.
     */
    public static DependencyNode getAnchorNode(final ConstraintAnchor constraintAnchor) {
        final ConstraintAnchor target = constraintAnchor.target;
        if (target == null) {
            return null;
        }
        final ConstraintWidget owner = target.owner;
        final int anchorType = AnchorTypeUtil.getAnchorType(target.type);
        if (anchorType == 1) {
            return owner.horizontalRun.start;
        }
        if (anchorType == 2) {
            return owner.verticalRun.start;
        }
        if (anchorType == 3) {
            return owner.horizontalRun.end;
        }
        if (anchorType == 4) {
            return owner.verticalRun.end;
        }
        if (anchorType != 5) {
            return null;
        }
        return owner.verticalRun.baseline;
    }

    /**
     * The orientation argument picks the run (0 horizontal, any other value vertical), then codes
     * 1 or 2 give its start and 3 or 4 give its end; code 5 and other codes give null. The
     * parameter is reused to hold the target's code.
     */
    public static DependencyNode getAnchorNodeForSide(final ConstraintAnchor constraintAnchor, int anchorType) {
        final ConstraintAnchor target = constraintAnchor.target;
        if (target == null) {
            return null;
        }
        final ConstraintWidget owner = target.owner;
        WidgetRun widgetRun;
        if (anchorType == 0) {
            widgetRun = owner.horizontalRun;
        }
        else {
            widgetRun = owner.verticalRun;
        }
        anchorType = AnchorTypeUtil.getAnchorType(target.type);
        if (anchorType != 1 && anchorType != 2) {
            if (anchorType != 3 && anchorType != 4) {
                return null;
            }
            return widgetRun.end;
        }
        else {
            return widgetRun.start;
        }
    }

    /**
     * Makes the first node wait on the second at a fixed offset and adds the first to the second's
     * dependents. A repeated call replaces the offset but appends to both lists again.
     */
    public static void connect(final DependencyNode dependencyNode, final DependencyNode dependencyNode2, final int n) {
        dependencyNode.dependencies.add(dependencyNode2);
        dependencyNode.offset = n;
        dependencyNode2.dependents.add(dependencyNode);
    }

    /**
     * Writes start.value to the widget's resolved height when its orientation field is 1, and to
     * its resolved width otherwise.
     */
    public void applyToWidget() {
        ConstraintWidget widget;
        if (((ChainMeasureParams)this.widget).orientation == 1) {
            widget = this.widget;
            widget.resolvedHeight = this.start.value;
        }
        else {
            widget = this.widget;
            widget.resolvedWidth = this.start.value;
        }
    }

    /**
     * Only the start node is reset here; end and dimension keep their state.
     */
    public void clear() {
        this.start.clear();
    }

    /**
     * An unresolved size reports 0.
     */
    public long getWrapDimension() {
        if (this.dimension.resolved) {
            return this.dimension.value;
        }
        return 0L;
    }

    /**
     * Sizes and places this run between two anchors, but only when both target nodes are already
     * resolved; n selects the axis (0 horizontal, otherwise vertical). Both anchors must have
     * targets that map to nodes, because the nodes are used directly.
     */
    public final void resolveAnchorPair(final ConstraintAnchor constraintAnchor, final ConstraintAnchor constraintAnchor2, final int n) {
        final DependencyNode anchorNode = getAnchorNode(constraintAnchor);
        final DependencyNode anchorNode2 = getAnchorNode(constraintAnchor2);
        if (anchorNode.resolved && anchorNode2.resolved) {
            // Usable span: target values 0 and 200 with margins 8 and 8 give n2 = 8, n3 = 192 and
            // n4 = 184.
            final int value = anchorNode.value;
            final int n2 = constraintAnchor.getMargin() + value;
            final int value2 = anchorNode2.value;
            final int margin = constraintAnchor2.getMargin();
            final int n3 = value2 - margin;
            final int n4 = n3 - n2;
            final DimensionDependency dimension = this.dimension;
            // Only an unresolved MATCH_CONSTRAINT size is computed here; any other size must
            // already be resolved before placement happens.
            if (!dimension.resolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                int n5 = this.resolvedMatchConstraintDefault;
                if (n5 != 0) {
                    if (n5 != 1) {
                        if (n5 == 2) {
                            final ConstraintWidget widget = this.widget;
                            final ConstraintWidget parent = widget.parent;
                            if (parent != null) {
                                DimensionDependency dimensionDependency;
                                if (n == 0) {
                                    dimensionDependency = parent.horizontalRun.dimension;
                                }
                                else {
                                    dimensionDependency = parent.verticalRun.dimension;
                                }
                                if (dimensionDependency.resolved) {
                                    float n6;
                                    if (n == 0) {
                                        n6 = widget.matchConstraintPercentWidth;
                                    }
                                    else {
                                        n6 = widget.matchConstraintPercentHeight;
                                    }
                                    // Takes the percent of the parent size, rounds it half up and
                                    // then clamps it: parent 400 and percent 0.25 give
                                    // (int)(100.5) = 100.
                                    dimension.resolve(this.clampToLimits((int)(dimensionDependency.value * n6 + 0.5f), n));
                                }
                            }
                        }
                        else if (n5 == 3) {
                            final ConstraintWidget widget2 = this.widget;
                            // Skipped when both axes are MATCH_CONSTRAINT with default 3, because
                            // each size would then be derived from the other.
                            if (widget2.horizontalRun.dimensionBehaviour != DimensionBehaviour.MATCH_CONSTRAINT || widget2.horizontalRun.resolvedMatchConstraintDefault != 3 || widget2.verticalRun.dimensionBehaviour != DimensionBehaviour.MATCH_CONSTRAINT || widget2.verticalRun.resolvedMatchConstraintDefault != 3) {
                                DimensionDependency dimensionDependency2;
                                if (n == 0) {
                                    dimensionDependency2 = widget2.verticalRun.dimension;
                                }
                                else {
                                    dimensionDependency2 = widget2.horizontalRun.dimension;
                                }
                                if (dimensionDependency2.resolved) {
                                    final float dimensionRatio = widget2.dimensionRatio;
                                    // A vertical size is other / ratio, and a horizontal size is
                                    // ratio × other: ratio 2 and width 300 give height
                                    // (int)(150.5) = 150.
                                    if (n == 1) {
                                        dimension.resolve((int)(dimensionDependency2.value / dimensionRatio + 0.5f));
                                    }
                                    else {
                                        dimension.resolve((int)(dimensionRatio * dimensionDependency2.value + 0.5f));
                                    }
                                }
                            }
                        }
                    }
                    else {
                        // The wrap size, kept within the widget's limits and capped by the span:
                        // wrap 250 with no limits and span 184 gives 184.
                        dimension.resolve(Math.min(this.clampToLimits(dimension.wrapSize, n), n4));
                    }
                }
                else {
                    dimension.resolve(this.clampToLimits(n4, n));
                }
            }
            // A size equal to the span pins start and end to the anchor positions after margins.
            if (dimension.resolved) {
                final int value3 = dimension.value;
                if (value3 == n4) {
                    this.start.resolve(n2);
                    this.end.resolve(n3);
                }
                else {
                    // Otherwise the bias splits the leftover space: span 8 to 192, size 100 and
                    // bias 0.5 give start (int)(8 + 0.5 + 84 × 0.5) = 50 and end 150.
                    float n7;
                    if (n == 0) {
                        n7 = this.widget.horizontalBiasPercent;
                    }
                    else {
                        n7 = this.widget.verticalBiasPercent;
                    }
                    int n8 = n2;
                    int n9 = n3;
                    float n10 = n7;
                    // Both sides attached to the same node: center between them
                    if (anchorNode == anchorNode2) {
                        n8 = anchorNode.value;
                        n9 = anchorNode2.value;
                        n10 = 0.5f;
                    }
                    // With both sides on one node at 100 and size 40, start is (int)(100.5 − 20) =
                    // 80 and end is 120, centred on the node.
                    this.start.resolve((int)(n8 + 0.5f + (n9 - n8 - value3) * n10));
                    this.end.resolve(this.start.value + dimension.value);
                }
            }
        }
    }

    /**
     * Links this run's start, end and size for the horizontal axis and returns as soon as one case
     * applies. The cases are checked in order: first a size taken from the widget, then
     * MATCH_PARENT inside a fixed or match-parent parent, then one side derived from the other
     * when the size is known, and last the size dependencies and anchor links.
     */
    public void buildDependencies() {
        final boolean resolved = this.widget.hasResolvedSize;
        final DimensionDependency dimension = this.dimension;
        if (resolved) {
            dimension.resolve(this.widget.getWidth());
        }
        final boolean resolved2 = dimension.resolved;
        // dependencies holds dimension.dependents and dependencies2 holds dimension.dependencies;
        // the later adds depend on this pairing.
        final ArrayList dependencies = dimension.dependents;
        final ArrayList dependencies2 = dimension.dependencies;
        final DimensionBehaviour match_PARENT = DimensionBehaviour.MATCH_PARENT;
        final DimensionBehaviour match_CONSTRAINT = DimensionBehaviour.MATCH_CONSTRAINT;
        final DimensionBehaviour fixed = DimensionBehaviour.FIXED;
        final DependencyNode end = this.end;
        final DependencyNode start = this.start;
        if (!resolved2) {
            final DimensionBehaviour dimensionBehaviour = this.widget.dimensionBehaviours[0];
            this.dimensionBehaviour = dimensionBehaviour;
            if (dimensionBehaviour != match_CONSTRAINT) {
                if (dimensionBehaviour == match_PARENT) {
                    final ConstraintWidget parent = this.widget.parent;
                    if (parent != null) {
                        final DimensionBehaviour parentBehaviour = parent.dimensionBehaviours[0];
                        if (parentBehaviour == fixed || parentBehaviour == match_PARENT) {
                            // Parent width 400 with margins 16 and 24 gives a size of 360.
                            final int n = parent.getWidth() - this.widget.left.getMargin() - this.widget.right.getMargin();
                            connect(start, parent.horizontalRun.start, this.widget.left.getMargin());
                            connect(end, parent.horizontalRun.end, -this.widget.right.getMargin());
                            dimension.resolve(n);
                            return;
                        }
                    }
                }
                if (dimensionBehaviour == fixed) {
                    dimension.resolve(this.widget.getWidth());
                }
            }
        }
        else if (this.dimensionBehaviour == match_PARENT) {
            final ConstraintWidget widget = this.widget;
            final ConstraintWidget parent2 = widget.parent;
            if (parent2 != null) {
                final DimensionBehaviour parentBehaviour2 = parent2.dimensionBehaviours[0];
                if (parentBehaviour2 == fixed || parentBehaviour2 == match_PARENT) {
                    connect(start, parent2.horizontalRun.start, widget.left.getMargin());
                    connect(end, parent2.horizontalRun.end, -this.widget.right.getMargin());
                    return;
                }
            }
        }
        if (dimension.resolved) {
            final ConstraintWidget widget = this.widget;
            if (widget.hasResolvedSize) {
                final ConstraintAnchor[] anchors = widget.anchors;
                final ConstraintAnchor leftAnchor = anchors[0];
                if (leftAnchor.target != null) {
                    if (anchors[1].target != null) {
                        // In a horizontal chain only the offsets are stored and no links are made
                        // here.
                        if (widget.isInHorizontalChain()) {
                            start.offset = this.widget.anchors[0].getMargin();
                            end.offset = -this.widget.anchors[1].getMargin();
                            return;
                        }
                        final DependencyNode anchorNode = getAnchorNode(this.widget.anchors[0]);
                        if (anchorNode != null) {
                            connect(start, anchorNode, this.widget.anchors[0].getMargin());
                        }
                        final DependencyNode anchorNode2 = getAnchorNode(this.widget.anchors[1]);
                        if (anchorNode2 != null) {
                            connect(end, anchorNode2, -this.widget.anchors[1].getMargin());
                        }
                        start.marked = true;
                        end.marked = true;
                        return;
                    }
                    final DependencyNode anchorNode3 = getAnchorNode(leftAnchor);
                    if (anchorNode3 != null) {
                        connect(start, anchorNode3, this.widget.anchors[0].getMargin());
                        // End follows start by the size: start at 16 with size 100 puts end at
                        // 116.
                        connect(end, start, dimension.value);
                    }
                    return;
                }
                final ConstraintAnchor rightAnchor = anchors[1];
                if (rightAnchor.target != null) {
                    final DependencyNode anchorNode4 = getAnchorNode(rightAnchor);
                    if (anchorNode4 != null) {
                        connect(end, anchorNode4, -this.widget.anchors[1].getMargin());
                        // Start trails end by the size, which is why the offset is negative.
                        connect(start, end, -dimension.value);
                    }
                    return;
                }
                // With no horizontal anchor, a child that is not a Guideline sits at its parent
                // offset, unless anchor 7 has a target.
                if (!(widget instanceof Guideline) && widget.parent != null && widget.getAnchor(7).target == null) {
                    final ConstraintWidget widget2 = this.widget;
                    connect(start, widget2.parent.horizontalRun.start, widget2.getParentOffset());
                    connect(end, start, dimension.value);
                }
                return;
            }
        }
        if (this.dimensionBehaviour == match_CONSTRAINT) {
            final ConstraintWidget widget3 = this.widget;
            final int matchConstraintDefaultWidth = widget3.matchConstraintDefaultWidth;
            // Default 2: the size waits on the parent's vertical run dimension, and this run's
            // start and end are listed as dependents of the size.
            if (matchConstraintDefaultWidth == 2) {
                final ConstraintWidget parent3 = widget3.parent;
                if (parent3 != null) {
                    final DimensionDependency parentDimension = parent3.verticalRun.dimension;
                    dependencies2.add(parentDimension);
                    parentDimension.dependents.add(dimension);
                    dimension.isDependencyChainResolved = true;
                    dependencies.add(start);
                    dependencies.add(end);
                }
            }
            else if (matchConstraintDefaultWidth == 3) {
                // Both axes use default 3: the nodes of both runs and this size take this run as
                // their runGroup, and the size is linked to the vertical size in a way that
                // depends on chain membership.
                if (widget3.matchConstraintDefaultHeight == 3) {
                    start.runGroup = this;
                    end.runGroup = this;
                    final WidgetRun verticalRun = widget3.verticalRun;
                    verticalRun.start.runGroup = this;
                    verticalRun.end.runGroup = this;
                    dimension.runGroup = this;
                    if (widget3.isInVerticalChain()) {
                        dependencies2.add(this.widget.verticalRun.dimension);
                        this.widget.verticalRun.dimension.dependents.add(dimension);
                        final WidgetRun verticalRun2 = this.widget.verticalRun;
                        verticalRun2.dimension.runGroup = this;
                        dependencies2.add(verticalRun2.start);
                        dependencies2.add(this.widget.verticalRun.end);
                        this.widget.verticalRun.start.dependents.add(dimension);
                        this.widget.verticalRun.end.dependents.add(dimension);
                    }
                    else if (this.widget.isInHorizontalChain()) {
                        this.widget.verticalRun.dimension.dependencies.add(dimension);
                        dependencies.add(this.widget.verticalRun.dimension);
                    }
                    else {
                        this.widget.verticalRun.dimension.dependencies.add(dimension);
                    }
                }
                else {
                    // Only the width uses default 3: the width waits on the vertical size and
                    // nodes, and start and end in turn wait on the width.
                    final DimensionDependency verticalDimension = widget3.verticalRun.dimension;
                    dependencies2.add(verticalDimension);
                    verticalDimension.dependents.add(dimension);
                    this.widget.verticalRun.start.dependents.add(dimension);
                    this.widget.verticalRun.end.dependents.add(dimension);
                    dimension.isDependencyChainResolved = true;
                    dependencies.add(start);
                    dependencies.add(end);
                    start.dependencies.add(dimension);
                    end.dependencies.add(dimension);
                }
            }
        }
        // Links made while the size may still be unknown: a side facing a target is tied to it,
        // and the opposite side waits on that side and on the size.
        final ConstraintWidget widget4 = this.widget;
        final ConstraintAnchor[] anchors2 = widget4.anchors;
        final ConstraintAnchor leftAnchor2 = anchors2[0];
        if (leftAnchor2.target != null) {
            if (anchors2[1].target != null) {
                if (widget4.isInHorizontalChain()) {
                    start.offset = this.widget.anchors[0].getMargin();
                    end.offset = -this.widget.anchors[1].getMargin();
                    return;
                }
                final DependencyNode startTarget = getAnchorNode(this.widget.anchors[0]);
                final DependencyNode endTarget = getAnchorNode(this.widget.anchors[1]);
                if (startTarget != null) {
                    // The run itself, rather than a node, is added as a dependent of each target.
                    startTarget.addDependent(this);
                }
                if (endTarget != null) {
                    endTarget.addDependent(this);
                }
                this.runType = 4;
                return;
            }
            final DependencyNode anchorNode5 = getAnchorNode(leftAnchor2);
            if (anchorNode5 != null) {
                connect(start, anchorNode5, this.widget.anchors[0].getMargin());
                // End waits on start and on the size with direction 1; the right-anchored branch
                // below does the same from end with -1.
                addDimensionDependency(end, start, 1, dimension);
            }
        }
        else {
            final ConstraintAnchor rightAnchor2 = anchors2[1];
            if (rightAnchor2.target != null) {
                final DependencyNode anchorNode6 = getAnchorNode(rightAnchor2);
                if (anchorNode6 != null) {
                    connect(end, anchorNode6, -this.widget.anchors[1].getMargin());
                    addDimensionDependency(start, end, -1, dimension);
                }
            }
            else if (!(widget4 instanceof Guideline)) {
                final ConstraintWidget parent4 = widget4.parent;
                if (parent4 != null) {
                    connect(start, parent4.horizontalRun.start, widget4.getParentOffset());
                    addDimensionDependency(end, start, 1, dimension);
                }
            }
        }
    }

    /**
     * Makes the node wait on another node and on this run's dimension with a direction sign, and
     * adds the node to the dependents of the other node and of dependency. Every caller here
     * passes this.dimension as dependency, so both lists point at the same size.
     */
    public final void addDimensionDependency(final DependencyNode dependencyNode, final DependencyNode dependencyNode2, final int n, final DimensionDependency dependency) {
        dependencyNode.dependencies.add(dependencyNode2);
        dependencyNode.dependencies.add(this.dimension);
        dependencyNode.direction = n;
        dependencyNode.dimensionDependency = dependency;
        dependencyNode2.dependents.add(dependencyNode);
        dependency.dependents.add(dependencyNode);
    }

    /**
     * Applies the widget's limits for axis n2 (0 is width, otherwise height): with a positive max
     * the result is min(max, n), otherwise it is max(min, n). For example, min 10, max 0 and n 5
     * give 10, while max 50 and n 80 give 50. Both return paths yield the computed value.
     */
    public final int clampToLimits(final int n, final int n2) {
        final ConstraintWidget widget = this.widget;
        if (n2 == 0) {
            final int maxWidth = widget.maxWidth;
            int n3 = Math.max(widget.minWidth, n);
            if (maxWidth > 0) {
                n3 = Math.min(maxWidth, n);
            }
            if (n3 != n) {
                return n3;
            }
        }
        else {
            final int maxHeight = widget.maxHeight;
            int n4 = Math.max(widget.minHeight, n);
            if (maxHeight > 0) {
                n4 = Math.min(maxHeight, n);
            }
            if (n4 != n) {
                return n4;
            }
        }
        return n;
    }

    /**
     * Base runs report no wrap computation; subclasses may override this.
     */
    public boolean supportsWrapComputation() {
        return false;
    }
}
