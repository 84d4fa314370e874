/*
 * Groups constraint widgets along one axis for measuring. mergeInto moves a group into the group
 * its parentId names and retags each widget's horizontal or vertical group id. Empty groups remove
 * themselves from the shared list. measure runs a measure pass over the anchor and every widget,
 * solves chains when the anchor has spacing, and returns the anchor's extent on the chosen axis.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class WidgetGroup {

    public ArrayList widgets;

    public byte orientation;
    /**
     * -1 means no parent, and mergeInto then merges nothing.
     */
    public int parentId;
    public int groupId;

    public ArrayList measureResults;

    /**
     * Shared by every instance.
     */
    public static int nextId;

    @Override
    public final String toString() {
        String orientationName;
        switch(this.orientation) {
            case 0:
                orientationName = "Horizontal";
                break;
            case 1:
                orientationName = "Vertical";
                break;
            case 2:
                orientationName = "Both";
                break;
            default:
                orientationName = "Unknown";
        }

        StringBuilder builder = new StringBuilder(orientationName).append(" [");
        // The label built from groupId and "] <" starts the text. Each widget label is then added
        // after a space, and " >" closes it.
        String text = HashCombiner.appendLabel(this.groupId, "] <", builder);

        ArrayList widgets = this.widgets;
        int size = widgets.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = (ConstraintWidget) widgets.get(i);
            text = new StringBuilder(text).append(" ").append(widget.label).toString();
        }

        return text.concat(" >");
    }

    public final void mergeInto(ArrayList list) {
        int count = this.widgets.size();
        // Merging needs both a parent id and at least one widget.
        if(this.parentId != -1 && count > 0) {
            for(int i = 0; i < list.size(); ++i) {
                Object value = list.get(i);

                // Every group in the list whose groupId matches the parent is merged into, and the
                // orientation becomes the axis.
                if(this.parentId == ((WidgetGroup)value).groupId) {
                    byte axis = this.orientation;
                    this.absorb(axis, (WidgetGroup)value);
                }
            }
        }

        // count is read before merging. A group that was empty at the start is removed, while a
        // merged one stays in the list.
        if(count == 0) {
            list.remove(this);
        }
    }

    /**
     * Copies each widget into the target group unless it is already there, and retags it on the
     * given axis. Axis 0 sets the horizontal id, and any other value sets the vertical id.
     */
    public final void absorb(int sourceGroupId, WidgetGroup store1) {

        int index = store1.groupId;
        Iterator iterator = this.widgets.iterator();

        while(iterator.hasNext()) {
            Object widget = iterator.next();
            ArrayList store2 = store1.widgets;

            if(!store2.contains(widget)) {
                store2.add(widget);
            }

            if(sourceGroupId == 0) {
                ((ConstraintWidget)widget).horizontalGroupId = index;
            } else {
                ((ConstraintWidget)widget).verticalGroupId = index;
            }
        }

        // After the merge, parentId points at the group that absorbed these widgets.
        this.parentId = index;
    }

    public final int measure(MeasureContext context, int axis) {
        ArrayList widgets = this.widgets;
        int size = widgets.size();
        // An empty group measures as 0 without touching the context.
        if (size == 0) {
            return 0;
        } else {
            // The first widget's anchor is the reference whose bounds give the result.
            WidgetAnchor anchor = (WidgetAnchor)((ConstraintWidget)widgets.get(0)).anchor;
            context.beginMeasure();
            // The anchor is measured first, then every widget in the group.
            anchor.measure(context, false);

            for(int j = 0; j < widgets.size(); ++j) {
                ((ConstraintWidget)widgets.get(j)).measure(context, false);
            }

            // Chains are solved only for the requested axis, and only when the anchor has positive
            // spacing on it.
            if(axis == 0 && anchor.horizontalSpacing > 0) {
                ChainSolver.solveChain(anchor, context, widgets, 0);
            }

            if(axis == 1 && anchor.verticalSpacing > 0) {
                ChainSolver.solveChain(anchor, context, widgets, 1);
            }

            // A failing end of measure does not abort the call. The exception and its stack, with
            // brackets and commas stripped, go to standard error and measuring goes on.
            try {
                context.endMeasure();
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                String stackTrace = Arrays.toString(e.getStackTrace());
                System.err.println(sb.append(e).append("\n").append(stackTrace.replace("[", "").replace(",", "").replace("]", "")));
            }

            // Replaced on every call, with one result per widget in group order.
            this.measureResults = new ArrayList<>();

            int i = 0;

            while (i < widgets.size()) {

                ConstraintWidget childWidget = (ConstraintWidget)widgets.get(i);

                MeasureResult measureResult = new MeasureResult((byte) 22);
                new WeakReference<>(childWidget);
                MeasureContext.sizeOf(childWidget.leftBound);
                MeasureContext.sizeOf(childWidget.topBound);
                MeasureContext.sizeOf(childWidget.rightBound);
                MeasureContext.sizeOf(childWidget.bottomBound);
                MeasureContext.sizeOf(childWidget.baselineBound);

                this.measureResults.add(measureResult);
                i++;
            }

            int startPoint;
            int endPoint;

            // Axis 0 reads left and right bounds, and any other axis reads top and bottom. For
            // example, left 10 and right 110 return 100.
            if (axis == 0) {
                startPoint = MeasureContext.sizeOf(anchor.leftBound);
                endPoint = MeasureContext.sizeOf(anchor.rightBound);
                context.beginMeasure();
            } else {
                startPoint = MeasureContext.sizeOf(anchor.topBound);
                endPoint = MeasureContext.sizeOf(anchor.bottomBound);
                // A new measure pass begins on the context only after the bounds have been read.
                context.beginMeasure();
            }

            return endPoint - startPoint;
        }
    }
}
