/*
 * Vector group node whose constructor uses a bit mask to replace chosen arguments with defaults
 * before storing them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VectorGroup {
    public final String name;
    public final float rotation;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float translateX;
    public final float translateY;
    public final List clipPathData;
    public final ArrayList children;

    public VectorGroup(final String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY, float translateX, float translateY, List clipPathData, final int mask) {
        // Bits: 0x1 empties name, 0x2 zeroes rotation, 0x4 and 0x8 zero the pivots, 0x10 and 0x20
        // set the scales to 1, 0x40 and 0x80 zero the translations, 0x100 swaps clip data for
        // DefaultConfig.EMPTY. For example, mask 0x30 keeps every argument except both scales,
        // which become 1.
        if ((mask & 0x100) != 0) {
            clipPathData = DefaultConfig.EMPTY;
        }
        this.name = ((mask & 0x1) == 0) ? name : "";
        this.rotation = ((mask & 0x2) == 0) ? rotation : 0.0f;
        this.pivotX = ((mask & 0x4) == 0) ? pivotX : 0.0f;
        this.pivotY = ((mask & 0x8) == 0) ? pivotY : 0.0f;
        this.scaleX = ((mask & 0x10) == 0) ? scaleX : 1.0f;
        this.scaleY = ((mask & 0x20) == 0) ? scaleY : 1.0f;
        this.translateX = ((mask & 0x40) == 0) ? translateX : 0.0f;
        this.translateY = ((mask & 0x80) == 0) ? translateY : 0.0f;
        this.clipPathData = clipPathData;
        // children always starts empty; it is a fresh mutable list for each group.
        this.children = new ArrayList();
    }
}
