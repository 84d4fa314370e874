/*
 * Holds an item's index in an owner list, plus optional start and end values and anchors that all
 * begin as null.
 */
package unnamed;

import java.util.ArrayList;

public final class AttachedItem implements Attachable {
    public Anchor endAnchor;
    public Float end;
    public final int index;
    public final ArrayList owner;
    public Anchor startAnchor;
    public Float start;

    public AttachedItem(int i, ArrayList arrayList) {
        this.index = i;
        this.owner = arrayList;
        this.start = null;
        this.end = null;
        this.startAnchor = null;
        this.endAnchor = null;
    }

    @Override
    public final boolean isAttached() {
        // AttachedItem does not override equals, so this checks identity, scanning the owner list
        // in linear time.
        return this.owner.contains(this);
    }
}
