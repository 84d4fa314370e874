/*
 * Resolves a widget's top, bottom and height as nodes in a dependency graph. buildDependencies
 * links the start, end, center and dimension nodes to the parent's or the anchored widgets' nodes.
 * Margins become offsets added to each target's value. onEvent recomputes height and position once
 * enough of those targets have resolved, and applyToWidget writes the resolved top back to the
 * widget's y. The graph must be built before onEvent can read any targets, and the two reset
 * methods clear node state so that the graph can be built again.
 */
package unnamed;

import java.util.ArrayList;

public final class VerticalRun extends WidgetRun {
    /**
     * Created in buildDependencies only when widget.processFlag is set. It is then passed to
     * addTarget as the source linking the center node to the start node.
     */
    public BaselineDimension dimensionHelper;
    /**
     * Follows the start node offset by centerMargin, or follows a center anchor's target directly
     * when only that anchor is set.
     */
    public DependencyNode centerNode;

    @Override
    public final String toString() {
        return "VerticalRun " + this.widget.debugName;
    }

    @Override
    public final void applyToWidget() {
        // Until the start node resolves, widget.y keeps its previous value.
        if (this.startNode.resolved) {
            this.widget.y = this.startNode.value;
        }
    }

    @Override
    public final void onEvent(Dependency dependency) {
        // When the normalized run type is 3, all of the work below is skipped and
        // resolveAnchorPair handles the top and bottom anchors instead.
        if (AnchorTypeUtil.normalize(this.runType) != 3) {
            DimensionDependency dimensionDependency = this.dimension;
            // The height is computed here only for a supported, still unresolved dimension whose
            // behaviour is MATCH_CONSTRAINT. Otherwise the code falls through to the position
            // step.
            if (dimensionDependency.supported && !dimensionDependency.resolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                ConstraintWidget constraintWidget = this.widget;
                int n = constraintWidget.verticalMatchDefault;
                // A verticalMatchDefault of 2 sizes the widget from the parent's height and 3
                // sizes it from the horizontal size and the ratio. Any other value leaves the
                // dimension to the later steps.
                if (n != 2) {
                    if (n == 3) {
                        DependencyNode ratioNode = constraintWidget.horizontalRun.dimension;
                        if (ratioNode.resolved) {
                            // Sides -1 and 1 divide the width by dimensionRatio and side 0
                            // multiplies it. For example, a width of 200 with a ratio of 2.0 gives
                            // 100 for sides -1 and 1 and 400 for side 0. Adding 0.5 before the int
                            // cast rounds non-negative results to the nearest integer, and any
                            // other side yields 0.
                            int side = constraintWidget.dimensionRatioSide;
                            int n2;
                            if (side == -1) {
                                n2 = (int) (ratioNode.value / constraintWidget.dimensionRatio + 0.5f);
                            } else if (side == 0) {
                                n2 = (int) (ratioNode.value * constraintWidget.dimensionRatio + 0.5f);
                            } else if (side == 1) {
                                n2 = (int) (ratioNode.value / constraintWidget.dimensionRatio + 0.5f);
                            } else {
                                n2 = 0;
                            }
                            dimensionDependency.resolve(n2);
                        }
                    }
                } else {
                    ConstraintWidget constraintWidget2 = constraintWidget.parentWidget;
                    if (constraintWidget2 != null) {
                        DependencyNode parentNode = constraintWidget2.verticalRun.dimension;
                        if (parentNode.resolved) {
                            // For example, a parent height of 500 and a multiplier of 0.3 give
                            // 150.5, which truncates to 150.
                            dimensionDependency.resolve((int) (parentNode.value * constraintWidget.dimensionMultiplier + 0.5f));
                        }
                    }
                }
            }
            DependencyNode startNode = this.startNode;
            ArrayList startTargets = startNode.targets;
            if (startNode.supported) {
                DependencyNode endNode = this.endNode;
                ArrayList endTargets = endNode.targets;
                // Work continues only when both ends are supported and at least one of start, end
                // or dimension is still unresolved.
                if (endNode.supported && (!startNode.resolved || !endNode.resolved || !dimensionDependency.resolved)) {
                    if (!dimensionDependency.resolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                        ConstraintWidget constraintWidget = this.widget;
                        // With horizontalMatchDefault 0 and no chain, the height is simply the gap
                        // between the first start and end targets after offsets. For example,
                        // targets at 0 and 600 with offsets 16 and -16 resolve start to 16, end to
                        // 584 and height to 568. This branch relies on each end having at least
                        // one target.
                        if (constraintWidget.horizontalMatchDefault == 0 && !constraintWidget.isChainEnabled()) {
                            DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                            DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                            int n = startTarget.value + startNode.offset;
                            int n3 = endTarget.value + endNode.offset;
                            startNode.resolve(n);
                            endNode.resolve(n3);
                            dimensionDependency.resolve(n3 - n);
                            return;
                        }
                    }
                    // With resolvedMatchConstraintDefault 1, the available gap is capped at
                    // maxValue. For example, a gap of 568 with maxValue 400 resolves the height to
                    // 400, while a gap of 300 stays 300.
                    if (!dimensionDependency.resolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && this.resolvedMatchConstraintDefault == 1 && startTargets.size() > 0 && endTargets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int n = startTarget.value + startNode.offset;
                        int n5 = endTarget.value + endNode.offset - n;
                        int n4 = dimensionDependency.maxValue;
                        if (n5 < n4) {
                            dimensionDependency.resolve(n5);
                        } else {
                            dimensionDependency.resolve(n4);
                        }
                    }
                    // Once the height is known, the widget is placed inside the gap between its
                    // targets according to the vertical bias.
                    if (dimensionDependency.resolved && startTargets.size() > 0 && endTargets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int n = startTarget.value;
                        int startWithOffset = startNode.offset + n;
                        int n4 = endTarget.value;
                        int endWithOffset = endNode.offset + n4;
                        float f = this.widget.mVerticalBiasPercent;
                        // When both ends share one target, the bias is forced to 0.5 and the raw
                        // target value is used without offsets. Otherwise both bounds include
                        // their offsets.
                        if (startTarget == endTarget) {
                            f = 0.5f;
                        } else {
                            n = startWithOffset;
                            n4 = endWithOffset;
                        }
                        // The top is start plus (end minus start minus height) times the bias,
                        // rounded. For example, with start 16, end 584, height 400 and bias 0.5,
                        // the slack of 168 halves to 84, and 84 plus 16.5 truncates to 100, so the
                        // bottom resolves to 500.
                        startNode.resolve((int) ((n4 - n - dimensionDependency.value) * f + (n + 0.5f)));
                        endNode.resolve(startNode.value + dimensionDependency.value);
                    }
                }
            }
            // Returning here keeps the resolveAnchorPair path below exclusive to the normalized
            // run type 3.
            return;
        }
        ConstraintWidget constraintWidget = this.widget;
        resolveAnchorPair(constraintWidget.topAnchor, constraintWidget.bottomAnchor, 1);
    }

    @Override
    public final void resolveStartNode() {
        // Clears the run group, all four nodes and the resolved flag so the run can be rebuilt
        // from scratch. resetNodes keeps the run group and only unflags the dimension.
        this.runGroup = null;
        this.startNode.reset();
        this.endNode.reset();
        this.centerNode.reset();
        this.dimension.reset();
        this.resolved = false;
    }

    @Override
    public final void buildDependencies() {
        DependencyNode dependencyNode = this.centerNode;
        ConstraintWidget constraintWidget = this.widget;
        DimensionDependency dimensionDependency = this.dimension;
        // A widget whose height is already known fixes the dimension before any linking happens.
        if (constraintWidget.heightResolved) {
            dimensionDependency.resolve(constraintWidget.getHeight());
        }
        ArrayList dependencies = dimensionDependency.dependencies;
        ArrayList targets = dimensionDependency.targets;
        DependencyNode endNode = this.endNode;
        DependencyNode startNode = this.startNode;
        // The vertical behaviour is read from dimensionBehaviours[1] only while the dimension is
        // still unresolved. The resolved branch reuses the value already stored.
        if (!dimensionDependency.resolved) {
            ConstraintWidget constraintWidget2 = this.widget;
            this.dimensionBehaviour = constraintWidget2.dimensionBehaviours[1];
            if (constraintWidget2.processFlag) {
                this.dimensionHelper = new BaselineDimension(this);
            }
            DimensionBehaviour dimensionBehaviour = this.dimensionBehaviour;
            if (dimensionBehaviour != DimensionBehaviour.MATCH_CONSTRAINT) {
                if (dimensionBehaviour == DimensionBehaviour.MATCH_PARENT) {
                    ConstraintWidget parent = this.widget.parentWidget;
                    if (parent != null && parent.dimensionBehaviours[1] == DimensionBehaviour.FIXED) {
                        // For example, a parent 800 high with margins 8 and 12 gives a height of
                        // 780, and the ends are pinned 8 below the parent's start and 12 above its
                        // end. Returning early skips all anchor wiring.
                        int height = parent.getHeight() - this.widget.topAnchor.getMargin() - this.widget.bottomAnchor.getMargin();
                        WidgetRun.connect(startNode, parent.verticalRun.startNode, this.widget.topAnchor.getMargin());
                        WidgetRun.connect(endNode, parent.verticalRun.endNode, -this.widget.bottomAnchor.getMargin());
                        dimensionDependency.resolve(height);
                        return;
                    }
                }
                if (dimensionBehaviour == DimensionBehaviour.FIXED) {
                    // A FIXED height resolves straight from the widget. The anchor wiring below
                    // then uses that value.
                    dimensionDependency.resolve(this.widget.getHeight());
                }
            }
        } else if (this.dimensionBehaviour == DimensionBehaviour.MATCH_PARENT) {
            // Even with the dimension already resolved, a MATCH_PARENT widget under a fixed-height
            // parent is pinned to the parent's ends with its margins, and no further wiring is
            // done.
            ConstraintWidget constraintWidget2 = this.widget;
            ConstraintWidget parent = constraintWidget2.parentWidget;
            if (parent != null && parent.dimensionBehaviours[1] == DimensionBehaviour.FIXED) {
                WidgetRun.connect(startNode, parent.verticalRun.startNode, constraintWidget2.topAnchor.getMargin());
                WidgetRun.connect(endNode, parent.verticalRun.endNode, -this.widget.bottomAnchor.getMargin());
                return;
            }
        }
        if (dimensionDependency.resolved) {
            // With both the dimension and the widget's height resolved, ends are linked by fixed
            // offsets through connect. When the widget's height is not resolved, the dimension
            // only receives update(this) at the end of this branch.
            ConstraintWidget constraintWidget2 = this.widget;
            if (constraintWidget2.heightResolved) {
                ConstraintAnchor[] anchors = constraintWidget2.anchors;
                // Indices 2, 3 and 4 of anchors are handled here as top, bottom and center.
                ConstraintAnchor topAnchor = anchors[2];
                if (topAnchor.target != null) {
                    if (anchors[3].target != null) {
                        // In a chain only the offsets are recorded, and neither end is connected
                        // here.
                        if (constraintWidget2.isChainEnabled()) {
                            startNode.offset = this.widget.anchors[2].getMargin();
                            endNode.offset = -this.widget.anchors[3].getMargin();
                        } else {
                            DependencyNode topTarget = WidgetRun.getAnchorNode(this.widget.anchors[2]);
                            if (topTarget != null) {
                                WidgetRun.connect(startNode, topTarget, this.widget.anchors[2].getMargin());
                            }
                            DependencyNode bottomTarget = WidgetRun.getAnchorNode(this.widget.anchors[3]);
                            if (bottomTarget != null) {
                                WidgetRun.connect(endNode, bottomTarget, -this.widget.anchors[3].getMargin());
                            }
                            // Both ends are marked delegated even if a target lookup returned null
                            // and that end stayed unconnected.
                            startNode.delegated = true;
                            endNode.delegated = true;
                        }
                        if (this.widget.processFlag) {
                            WidgetRun.connect(dependencyNode, startNode, this.widget.centerMargin);
                        }
                        return;
                    }
                    DependencyNode topTarget = WidgetRun.getAnchorNode(topAnchor);
                    if (topTarget != null) {
                        WidgetRun.connect(startNode, topTarget, this.widget.anchors[2].getMargin());
                        // With only the top attached, the bottom follows the start by the known
                        // height.
                        WidgetRun.connect(endNode, startNode, dimensionDependency.value);
                        if (this.widget.processFlag) {
                            WidgetRun.connect(dependencyNode, startNode, this.widget.centerMargin);
                        }
                    }
                    return;
                }
                ConstraintAnchor bottomAnchor = anchors[3];
                if (bottomAnchor.target != null) {
                    DependencyNode bottomTarget = WidgetRun.getAnchorNode(bottomAnchor);
                    if (bottomTarget != null) {
                        WidgetRun.connect(endNode, bottomTarget, -this.widget.anchors[3].getMargin());
                        // With only the bottom attached, the start sits the height above the end.
                        WidgetRun.connect(startNode, endNode, -dimensionDependency.value);
                    }
                    if (this.widget.processFlag) {
                        WidgetRun.connect(dependencyNode, startNode, this.widget.centerMargin);
                    }
                    return;
                }
                ConstraintAnchor centerAnchor = anchors[4];
                if (centerAnchor.target != null) {
                    DependencyNode centerTarget = WidgetRun.getAnchorNode(centerAnchor);
                    if (centerTarget != null) {
                        // The center node follows the center target exactly, the start sits
                        // centerMargin above it, and the end follows the start by the height.
                        WidgetRun.connect(dependencyNode, centerTarget, 0);
                        WidgetRun.connect(startNode, dependencyNode, -this.widget.centerMargin);
                        WidgetRun.connect(endNode, startNode, dimensionDependency.value);
                    }
                    return;
                }
                // With no anchors set, a non-Guideline widget that has a parent and no target on
                // anchor 7 hangs from the parent's start by its resolved margin.
                if (!(constraintWidget2 instanceof Guideline) && constraintWidget2.parentWidget != null && constraintWidget2.getAnchor(7).target == null) {
                    ConstraintWidget constraintWidget3 = this.widget;
                    WidgetRun.connect(startNode, constraintWidget3.parentWidget.verticalRun.startNode, constraintWidget3.getResolvedMargin());
                    WidgetRun.connect(endNode, startNode, dimensionDependency.value);
                    if (this.widget.processFlag) {
                        WidgetRun.connect(dependencyNode, startNode, this.widget.centerMargin);
                    }
                }
                return;
            }
            dimensionDependency.update(this);
        } else if (this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
            ConstraintWidget constraintWidget2 = this.widget;
            // For an unresolved MATCH_CONSTRAINT height, the dimension is linked to the parent's
            // height (case 2) or to the horizontal width (case 3, outside a chain and unless
            // horizontalMatchDefault is also 3). In both cases the link is added in both
            // directions, and start and end are registered as dependents so they hear when the
            // height resolves.
            int n = constraintWidget2.verticalMatchDefault;
            if (n != 2) {
                if (n == 3 && !constraintWidget2.isChainEnabled()) {
                    ConstraintWidget constraintWidget3 = this.widget;
                    if (constraintWidget3.horizontalMatchDefault != 3) {
                        DependencyNode ratioNode = constraintWidget3.horizontalRun.dimension;
                        targets.add(ratioNode);
                        ratioNode.dependencies.add(dimensionDependency);
                        dimensionDependency.delegated = true;
                        dependencies.add(startNode);
                        dependencies.add(endNode);
                    }
                }
            } else {
                ConstraintWidget parent = constraintWidget2.parentWidget;
                if (parent != null) {
                    DependencyNode parentNode = parent.verticalRun.dimension;
                    targets.add(parentNode);
                    parentNode.dependencies.add(dimensionDependency);
                    dimensionDependency.delegated = true;
                    dependencies.add(startNode);
                    dependencies.add(endNode);
                }
            }
        } else {
            // Any other unresolved behaviour only receives update(this) before the anchor wiring.
            dimensionDependency.update(this);
        }
        // This second anchor pass covers an unresolved height. Ends are tied through addTarget
        // with the dimension or dimensionHelper as the size source, instead of the fixed values
        // used above.
        ConstraintWidget constraintWidget2 = this.widget;
        ConstraintAnchor[] anchors = constraintWidget2.anchors;
        ConstraintAnchor topAnchor = anchors[2];
        if (topAnchor.target != null) {
            if (anchors[3].target != null) {
                if (constraintWidget2.isChainEnabled()) {
                    startNode.offset = this.widget.anchors[2].getMargin();
                    endNode.offset = -this.widget.anchors[3].getMargin();
                } else {
                    DependencyNode topTarget = WidgetRun.getAnchorNode(this.widget.anchors[2]);
                    DependencyNode bottomTarget = WidgetRun.getAnchorNode(this.widget.anchors[3]);
                    if (topTarget != null) {
                        // When both the top and the bottom are attached outside a chain, this run
                        // is passed to update on each target rather than being connected to it.
                        // runType is then set to 4.
                        topTarget.update(this);
                    }
                    if (bottomTarget != null) {
                        bottomTarget.update(this);
                    }
                    this.runType = 4;
                }
                if (this.widget.processFlag) {
                    addTarget(dependencyNode, startNode, 1, this.dimensionHelper);
                }
            } else {
                DependencyNode topTarget = WidgetRun.getAnchorNode(topAnchor);
                if (topTarget != null) {
                    WidgetRun.connect(startNode, topTarget, this.widget.anchors[2].getMargin());
                    // The argument 1 here and -1 where the start is placed from the end match the
                    // +height and -height offsets used in the resolved case.
                    addTarget(endNode, startNode, 1, dimensionDependency);
                    if (this.widget.processFlag) {
                        addTarget(dependencyNode, startNode, 1, this.dimensionHelper);
                    }
                    if (this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                        ConstraintWidget constraintWidget3 = this.widget;
                        // A positive dimensionRatio with a MATCH_CONSTRAINT width links the two
                        // dimensions to each other, and updateDelegate is set so this run takes
                        // part when the width changes.
                        if (constraintWidget3.dimensionRatio > 0.0f) {
                            WidgetRun horizontalRun = constraintWidget3.horizontalRun;
                            if (horizontalRun.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                                horizontalRun.dimension.dependencies.add(dimensionDependency);
                                targets.add(this.widget.horizontalRun.dimension);
                                dimensionDependency.updateDelegate = this;
                            }
                        }
                    }
                }
            }
        } else {
            ConstraintAnchor bottomAnchor = anchors[3];
            if (bottomAnchor.target != null) {
                DependencyNode bottomTarget = WidgetRun.getAnchorNode(bottomAnchor);
                if (bottomTarget != null) {
                    WidgetRun.connect(endNode, bottomTarget, -this.widget.anchors[3].getMargin());
                    addTarget(startNode, endNode, -1, dimensionDependency);
                    if (this.widget.processFlag) {
                        addTarget(dependencyNode, startNode, 1, this.dimensionHelper);
                    }
                }
            } else {
                ConstraintAnchor centerAnchor = anchors[4];
                if (centerAnchor.target != null) {
                    DependencyNode centerTarget = WidgetRun.getAnchorNode(centerAnchor);
                    if (centerTarget != null) {
                        WidgetRun.connect(dependencyNode, centerTarget, 0);
                        addTarget(startNode, dependencyNode, -1, this.dimensionHelper);
                        addTarget(endNode, startNode, 1, dimensionDependency);
                    }
                } else if (!(constraintWidget2 instanceof Guideline)) {
                    ConstraintWidget parent = constraintWidget2.parentWidget;
                    if (parent != null) {
                        WidgetRun.connect(startNode, parent.verticalRun.startNode, constraintWidget2.getResolvedMargin());
                        addTarget(endNode, startNode, 1, dimensionDependency);
                        if (this.widget.processFlag) {
                            addTarget(dependencyNode, startNode, 1, this.dimensionHelper);
                        }
                        if (this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                            ConstraintWidget constraintWidget3 = this.widget;
                            if (constraintWidget3.dimensionRatio > 0.0f) {
                                WidgetRun horizontalRun = constraintWidget3.horizontalRun;
                                if (horizontalRun.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                                    horizontalRun.dimension.dependencies.add(dimensionDependency);
                                    targets.add(this.widget.horizontalRun.dimension);
                                    dimensionDependency.updateDelegate = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A dimension with no targets has nothing to wait for and is marked supported. A dimension
        // that has targets keeps its current flag.
        if (targets.size() == 0) {
            dimensionDependency.supported = true;
        }
    }

    @Override
    public final boolean supportsWrapComputation() {
        // Wrap computation is refused only for a MATCH_CONSTRAINT height whose
        // verticalMatchDefault is not 0.
        return this.dimensionBehaviour != DimensionBehaviour.MATCH_CONSTRAINT || this.widget.verticalMatchDefault == 0;
    }

    public final void resetNodes() {
        // Each node's resolved flag is cleared explicitly after its reset, while the dimension
        // only loses its resolved flag. The runGroup field is left untouched.
        this.resolved = false;
        this.startNode.reset();
        this.startNode.resolved = false;
        this.endNode.reset();
        this.endNode.resolved = false;
        this.centerNode.reset();
        this.centerNode.resolved = false;
        this.dimension.resolved = false;
    }

    public VerticalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }
}
