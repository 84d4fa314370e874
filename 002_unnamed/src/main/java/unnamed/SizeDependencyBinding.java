/*
 * Builds dependency-graph links for a widget read as ChainMeasureParams. A single start node is
 * pinned to the parent's start or end edge, along the horizontal run when orientation is 1 and the
 * vertical run otherwise. The widget's own start and end nodes in that direction are then made
 * dependents of this start node. Later, onEvent resolves the start node as a percentage of the
 * node it depends on, once it is ready.
 */
package unnamed;

public final class SizeDependencyBinding extends WidgetRun {
    @Override
    public final void buildDependencies() {
        ConstraintWidget constraintWidget = this.widget;
        ChainMeasureParams chainMeasureParams = (ChainMeasureParams) constraintWidget;
        int i = chainMeasureParams.startMargin;
        int i2 = chainMeasureParams.endMargin;
        // A start margin other than -1 takes priority: the node anchors to the parent's start edge
        // with that margin.
        if (((ChainMeasureParams) constraintWidget).orientation == 1) {
            if (i != -1) {
                DependencyNode dependencyNode = this.start;
                dependencyNode.dependencies.add(constraintWidget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependents.add(dependencyNode);
                dependencyNode.margin = i;
            } else if (i2 != -1) {
                DependencyNode dependencyNode2 = this.start;
                dependencyNode2.dependencies.add(constraintWidget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(dependencyNode2);
                dependencyNode2.margin = -i2;
            } else {
                // With neither margin, the node is marked delegated and tied to the parent's end
                // edge, with no margin set.
                DependencyNode dependencyNode3 = this.start;
                dependencyNode3.delegated = true;
                dependencyNode3.dependencies.add(constraintWidget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(dependencyNode3);
            }
            // Both edges of the widget's own run in this direction now follow this start node.
            linkDependency(this.widget.horizontalRun.start);
            linkDependency(this.widget.horizontalRun.end);
            return;
        }
        if (i != -1) {
            DependencyNode dependencyNode4 = this.start;
            dependencyNode4.dependencies.add(constraintWidget.parent.verticalRun.start);
            this.widget.parent.verticalRun.start.dependents.add(dependencyNode4);
            dependencyNode4.margin = i;
        } else if (i2 != -1) {
            DependencyNode dependencyNode5 = this.start;
            dependencyNode5.dependencies.add(constraintWidget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependents.add(dependencyNode5);
            dependencyNode5.margin = -i2;
        } else {
            DependencyNode dependencyNode6 = this.start;
            dependencyNode6.delegated = true;
            dependencyNode6.dependencies.add(constraintWidget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependents.add(dependencyNode6);
        }
        linkDependency(this.widget.verticalRun.start);
        linkDependency(this.widget.verticalRun.end);
    }

    /**
     * Links both directions, so this start lists the node as a dependent and the node lists this
     * start as a dependency, keeping the two lists consistent.
     */
    public final void linkDependency(DependencyNode dependencyNode) {
        DependencyNode dependencyNode2 = this.start;
        dependencyNode2.dependents.add(dependencyNode);
        dependencyNode.dependencies.add(dependencyNode2);
    }

    @Override
    public final void onEvent(Listener3 listener3) {
        DependencyNode dependencyNode = this.start;
        // Resolves only once, when the node is ready and not yet resolved, from its first
        // dependency (the parent edge set in buildDependencies). It adds 0.5 before truncating, so
        // value 401 at percent 0.5 gives 200.5+0.5 = 201.
        if (dependencyNode.ready && !dependencyNode.resolved) {
            DependencyNode dependencyNode2 = (DependencyNode) dependencyNode.dependencies.get(0);
            ConstraintWidget constraintWidget = this.widget;
            dependencyNode.resolve((int) ((dependencyNode2.value * ((ChainMeasureParams) constraintWidget).percent) + 0.5f));
        }
    }

    public SizeDependencyBinding(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }
}
