/*
 * Mutable per-widget state record tied to a ConstraintWidget owner, with direction and clipping
 * fixed at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class ViewState
{
    public final ConstraintWidget owner;
    /**
     * Null until assigned elsewhere; the constructor never creates the list.
     */
    public ArrayList items;
    public int count;
    public boolean resolved;
    public boolean measured;
    public boolean changed;
    public boolean active;
    public final boolean reversed;
    public final boolean clipped;
    public ConstraintWidget startHolder;
    public ConstraintWidget endHolder;
    public ConstraintWidget firstHolder;
    public ConstraintWidget lastHolder;
    public ConstraintWidget headHolder;
    public ConstraintWidget tailHolder;
    public int index;
    public float progress;

    /**
     * Any nonzero n makes reversed true: 0 gives false, while 1 or -1 gives true.
     */
    public ViewState(final ConstraintWidget owner, final int n, final boolean clipped) {
        super();
        this.progress = 0.0f;
        this.owner = owner;
        this.reversed = (n != 0);
        this.clipped = clipped;
    }
}
