/*
 * Holds mutable anchor state for a StaggeredGridLayoutManager: position, offset, direction and
 * validity flags, and per-span offsets. The constructor calls reset, so a new instance starts in
 * the same state that reset restores.
 */
package unnamed;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

public final class StaggeredAnchorInfo {
    public boolean invalidateOffsets;
    public boolean layoutFromEnd;
    public final StaggeredGridLayoutManager layoutManager;
    public int offset;
    public int position;
    public int[] spanReferenceLineOffsets;
    public boolean valid;

    public StaggeredAnchorInfo(StaggeredGridLayoutManager staggeredgridlayoutmanager) {
        super();
        layoutManager = staggeredgridlayoutmanager;
        reset();
    }

    public final void reset() {
        position = -1;
        // Integer.MIN_VALUE is the offset after every reset.
        offset = 0x80000000;
        layoutFromEnd = false;
        invalidateOffsets = false;
        valid = false;
        // Nothing here allocates the per-span array, so it is refilled with -1 only after a caller
        // has assigned it.
        if (spanReferenceLineOffsets != null) {
            Arrays.fill(spanReferenceLineOffsets, -1);
        }
    }
}
