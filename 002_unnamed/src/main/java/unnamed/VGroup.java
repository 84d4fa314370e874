/*
 * Represents a group node in a vector drawing tree. It owns an ordered list of child nodes, a
 * transform built from translation, pivot, rotation and scale, and an optional clip path built
 * from the filters list. handle rebuilds the matrix and the clip path only when their dirty flags
 * are set, then draws every child inside a saved drawing state. addChildAt and updateFromChild
 * track, through cacheable and cacheKey, whether every solid brush in the subtree shares one RGB
 * color.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VGroup extends ListenerHolder {
    /**
     * Children are drawn and printed in list order, and each one gets this group's listener as its
     * owner when it is added.
     */
    public final ArrayList children = new ArrayList();
    /**
     * Starts true and is cleared once a child brings a non-solid brush, a non-cacheable group or a
     * second RGB color; nothing here sets it back to true.
     */
    public boolean cacheable = true;
    /**
     * Holds the single shared color while cacheable is true, and is reset to this same transparent
     * value whenever caching is given up.
     */
    public long cacheKey = ColorUtils2.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceDefaults.DEFAULT);
    public List filters = DefaultConfig.DEFAULT_LIST;
    /**
     * Starts true so the first handle call builds the clip path when filters is not empty; it is
     * cleared after every rebuild attempt.
     */
    public boolean filtersDirty = true;
    public PathWrapper backgroundPaint;
    public float rotation;
    public float pivotX;
    public float pivotY;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float translationX;
    public float translationY;
    /**
     * Created on first use by handle and then reused: later rebuilds reset it rather than allocate
     * a new array.
     */
    public float[] matrix;
    /**
     * Starts true so the first handle call builds the matrix; code that changes the transform
     * fields must set it again for the change to show.
     */
    public boolean matrixDirty = true;
    public ObjectFunction parent;
    /**
     * Handed to each child through setOwner, so children report to this group while parent holds
     * this group's own owner.
     */
    public final SwitchLambda3 listener = new SwitchLambda3(this, (byte) 14);
    public String name = "";

    @Override
    public final String toString() {
        // The name is followed directly by the first child, and each child's text is prefixed by a
        // tab and ends with a newline.
        StringBuilder sb = new StringBuilder("VGroup: ");
        sb.append(this.name);
        ArrayList list = this.children;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ListenerHolder listenerHolder = (ListenerHolder) list.get(i);
            sb.append("\t");
            sb.append(listenerHolder.toString());
            sb.append("\n");
        }
        return sb.toString();
    }

    public final void addChildAt(int i, ListenerHolder listenerHolder) {
        ArrayList list = this.children;
        // An index at or past the end appends instead of failing, so adding at 5 to a two-item
        // list puts the child at 2; a smaller index replaces the existing child rather than
        // shifting it.
        if (i < list.size()) {
            list.set(i, listenerHolder);
        } else {
            list.add(listenerHolder);
        }
        // The color summary is merged before the owner is set and listeners are notified.
        updateFromChild(listenerHolder);
        listenerHolder.setOwner(this.listener);
        notifyListener();
    }

    @Override // unnamed.ListenerHolder
    public final void handle(ffh drawScope) {
        // The steps run in this order: translate by translation plus pivot, rotate, scale, then
        // translate by minus pivot. That order makes rotation and scale act around the pivot point
        // before the group is moved.
        if (this.matrixDirty) {
            float[] m = this.matrix;
            if (m == null) {
                m = MatrixUtils.create();
                this.matrix = m;
            } else {
                MatrixUtils.reset(m);
            }
            MatrixUtils.translate(m, this.translationX + this.pivotX, this.translationY + this.pivotY);
            float f = this.rotation;
            // rotate around the z axis, degrees converted to radians
            if (m.length >= 16) {
                double d = f * 0.017453292519943295d;
                float sin = (float) Math.sin(d);
                float cos = (float) Math.cos(d);
                float f2 = m[0];
                float f3 = m[4];
                float f4 = -sin;
                float f5 = m[1];
                float f6 = m[5];
                float f7 = m[2];
                float f8 = m[6];
                float f9 = m[3];
                float f10 = m[7];
                m[0] = (sin * f3) + (cos * f2);
                m[1] = (sin * f6) + (cos * f5);
                m[2] = (sin * f8) + (cos * f7);
                m[3] = (sin * f10) + (cos * f9);
                m[4] = (f3 * cos) + (f2 * f4);
                m[5] = (cos * f6) + (f4 * f5);
                m[6] = (f8 * cos) + (f4 * f7);
                m[7] = (cos * f10) + (f4 * f9);
            }
            MatrixUtils.scale(m, this.scaleX, this.scaleY);
            MatrixUtils.translate(m, -this.pivotX, -this.pivotY);
            this.matrixDirty = false;
        }
        if (this.filtersDirty) {
            // With an empty filters list no path is built, and any earlier path goes unused
            // because drawing also checks that filters is not empty.
            if (!this.filters.isEmpty()) {
                PathWrapper path = this.backgroundPaint;
                if (path == null) {
                    path = PathFactory.create();
                    this.backgroundPaint = path;
                }
                ArrangementMeasure.applyFilters(this.filters, path);
            }
            this.filtersDirty = false;
        }
        Table drawContext = drawScope.鸃();
        // The state is saved before the group's transform and clip are applied and is handed back
        // in the finally block, so it is restored even when a child's handle throws.
        long savedState = drawContext.saveState();
        Transform transform = drawContext.getTransform();
        transform.save();
        try {
            Table drawContext2 = (Table) ((TaggedHolder3) drawContext.holder).payload;
            float[] groupMatrix = this.matrix;
            if (groupMatrix != null) {
                drawContext2.getTransform().concat(groupMatrix);
            }
            PathWrapper path = this.backgroundPaint;
            if (!this.filters.isEmpty()) {
                if (path != null) {
                    drawContext2.getTransform().clipPath(path);
                }
            }
            ArrayList list = this.children;
            int size = list.size();
            // Each child is drawn with the same drawScope, inside this group's transform and clip.
            for (int i = 0; i < size; i++) {
                ((ListenerHolder) list.get(i)).handle(drawScope);
            }
        } finally {
            AnchorTypeUtil.restore(drawContext, savedState);
        }
    }

    /**
     * Merges one color into the summary. An unset key adopts the color, and a later color that
     * differs in red, green or blue turns caching off. Alpha is not compared, so two colors that
     * differ only in alpha still count as one.
     */
    public final void updateBackgroundColor(long color) {
        // 16L marks an unspecified color
        if (this.cacheable && color != 16L) {
            long j = this.cacheKey;
            if (j == 16L) {
                this.cacheKey = color;
                return;
            }
            if (ColorUtils.red(j) != ColorUtils.red(color) || ColorUtils.green(j) != ColorUtils.green(color) || ColorUtils.blue(j) != ColorUtils.blue(color)) {
                this.cacheable = false;
                this.cacheKey = ColorUtils2.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceDefaults.DEFAULT);
            }
        }
    }

    @Override // unnamed.ListenerHolder
    public final ObjectFunction getListener() {
        return this.parent;
    }

    @Override // unnamed.ListenerHolder
    public final void setOwner(SwitchLambda3 switchLambda3) {
        this.parent = switchLambda3;
    }

    /**
     * Folds a new child's colors into this group. A path node contributes its fill brush and then
     * its stroke brush: only BrushHolder brushes keep caching possible, and null brushes are
     * skipped. A child group passes on its cacheKey only if both groups are still cacheable. Any
     * other child type changes nothing.
     */
    public final void updateFromChild(ListenerHolder listenerHolder) {
        if (listenerHolder instanceof TrimPathNode) {
            TrimPathNode pathNode = (TrimPathNode) listenerHolder;
            PointerHandler pointerHandler = pathNode.fillBrush;
            if (this.cacheable && pointerHandler != null) {
                if (pointerHandler instanceof BrushHolder) {
                    updateBackgroundColor(((BrushHolder) pointerHandler).color);
                } else {
                    this.cacheable = false;
                    this.cacheKey = ColorUtils2.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceDefaults.DEFAULT);
                }
            }
            PointerHandler pointerHandler2 = pathNode.strokeBrush;
            // If the fill brush has already turned caching off, the stroke brush is not examined.
            if (!this.cacheable || pointerHandler2 == null) {
                return;
            }
            if (pointerHandler2 instanceof BrushHolder) {
                updateBackgroundColor(((BrushHolder) pointerHandler2).color);
                return;
            } else {
                this.cacheable = false;
                this.cacheKey = ColorUtils2.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceDefaults.DEFAULT);
                return;
            }
        }
        if (!(listenerHolder instanceof VGroup)) {
            return;
        }
        VGroup vGroup = (VGroup) listenerHolder;
        if (!vGroup.cacheable || !this.cacheable) {
            this.cacheable = false;
            this.cacheKey = ColorUtils2.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceDefaults.DEFAULT);
        } else {
            updateBackgroundColor(vGroup.cacheKey);
        }
    }
}
