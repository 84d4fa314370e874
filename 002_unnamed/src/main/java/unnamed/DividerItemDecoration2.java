/*
 * RecyclerView item decoration with two modes, chosen by the constructor and stored in kind. Mode
 * 0 reads a divider drawable from the activity's theme and reserves its size as an offset after
 * each item. In 闥 it draws that divider along the bottom or right edge of each visible child,
 * stopping at the last adapter position or, with skipLast, at the first position past the headers
 * and content of a SectionedAdapter. Mode 1 wraps an adapter, sets skipLast, and in 驂 draws a
 * full-width strip under the children that shouldSkipItem selects, using orientation as the strip
 * height.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration2 extends ijg {
    /**
     * The single theme attribute read by the mode-0 constructor; index 0 of the returned
     * TypedArray holds the divider drawable.
     */
    public static final int[] ATTRS = new int[]{16843284};
    public final byte kind;
    /**
     * Mode 0 keeps a reusable Rect here for child bounds during drawing, and mode 1 keeps the
     * wrapped adapter.
     */
    public final Object extra;
    public Drawable divider;
    public int orientation;
    public boolean skipLast;

    public DividerItemDecoration2(androidx.fragment.app.FragmentActivity activity, int orientation) {
        this.kind = (byte) 0;
        this.extra = new Rect();
        // The TypedArray is recycled as soon as the drawable is taken, so it must not be read
        // after this point.
        TypedArray a = activity.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        a.recycle();
        // Only 0 and 1 are accepted; any other value goes to throwIllegal, and the constructor
        // does not complete normally.
        if (orientation == 0 || orientation == 1) {
            this.orientation = orientation;
            return;
        }
        SwitchDispatcher.throwIllegal("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        throw null;
    }

    /**
     * In this mode divider stays null and orientation stays 0 unless they are set from outside.
     */
    public DividerItemDecoration2(ReorderingAnimator2 adapter) {
        this.kind = (byte) 1;
        this.extra = adapter;
        this.skipLast = true;
    }

    /**
     * Sets item offsets. In mode 0 with orientation 1, it reserves the divider's intrinsic height
     * below each item; otherwise it reserves the intrinsic width to the right. In mode 1 it adds
     * orientation to the bottom offset only for items that shouldSkipItem selects.
     */
    @Override
    public final void グ(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        switch (this.kind) {
            case (byte) 0:
                if (this.orientation == 1) {
                    outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
                    return;
                } else {
                    outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
                    return;
                }
            default:
                if (shouldSkipItem(view, parent)) {
                    outRect.bottom = this.orientation;
                    return;
                }
                return;
        }
    }

    /**
     * Draws the mode-0 dividers. Nothing is drawn without a layout manager or an adapter, and the
     * adapter must be a SectionedAdapter or the cast fails.
     */
    @Override
    public final void 闥(Canvas c, RecyclerView parent) {
        switch (this.kind) {
            case (byte) 0:
                Drawable divider = this.divider;
                if (parent.getLayoutManager() != null) {
                    SectionedAdapter adapter = (SectionedAdapter) parent.getAdapter();
                    if (adapter != null) {
                        int left;
                        int right;
                        int top;
                        int bottom;
                        Rect bounds = (Rect) this.extra;
                        if (this.orientation == 1) {
                            c.save();
                            // When the list clips to its padding, the canvas is clipped the same
                            // way and dividers span only the padded width; otherwise they span the
                            // full width starting from 0.
                            if (parent.getClipToPadding()) {
                                top = parent.getPaddingLeft();
                                right = parent.getWidth() - parent.getPaddingRight();
                                c.clipRect(top, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
                                left = top;
                            } else {
                                right = parent.getWidth();
                                left = 0;
                            }
                            int headerItemCount = adapter.getHeaderCount();
                            // Positions at or beyond header count plus content count are the
                            // trailing items that skipLast leaves without dividers.
                            int contentItemCount = headerItemCount + adapter.getContentCount();
                            int itemCount = adapter.getItemCount();
                            int childCount = parent.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                View child = parent.getChildAt(i);
                                RecyclerHolder holder = RecyclerView.躖(child);
                                // A child whose holder has no owning RecyclerView keeps position
                                // -1.
                                int position = -1;
                                if (!(holder == null || holder.ownerRecyclerView == null)) {
                                    position = holder.ownerRecyclerView.禶(holder);
                                }
                                // The loop breaks instead of skipping, so no child after the
                                // stopping one is decorated in this pass.
                                if (position == itemCount - 1) {
                                    break;
                                } else if (this.skipLast && position >= contentItemCount) {
                                    break;
                                } else {
                                    RecyclerView.ڣ(bounds, child);
                                    // Here top holds the divider's lower edge: the child's
                                    // decorated bottom plus its rounded vertical translation. The
                                    // divider extends upward by its intrinsic height, so a bottom
                                    // of 300, a translationY of 4.6 and a height of 2 give a
                                    // divider covering 303 to 305.
                                    top = bounds.bottom + Math.round(child.getTranslationY());
                                    bottom = top - divider.getIntrinsicHeight();
                                    divider.setBounds(left, bottom, right, top);
                                    divider.draw(c);
                                }
                            }
                            c.restore();
                            return;
                        }
                        // The horizontal case mirrors the vertical one: the clip uses the vertical
                        // padding, and each divider spans the range from top to bottom.
                        c.save();
                        if (parent.getClipToPadding()) {
                            left = parent.getPaddingTop();
                            bottom = parent.getHeight() - parent.getPaddingBottom();
                            c.clipRect(parent.getPaddingLeft(), left, parent.getWidth() - parent.getPaddingRight(), bottom);
                            top = left;
                        } else {
                            top = 0;
                            bottom = parent.getHeight();
                        }
                        int headerCount = adapter.getHeaderCount();
                        int count = headerCount + adapter.getContentCount();
                        int adapterCount = adapter.getItemCount();
                        int childCount2 = parent.getChildCount();
                        for (int i2 = 0; i2 < childCount2; i2++) {
                            View child2 = parent.getChildAt(i2);
                            RecyclerHolder holder2 = RecyclerView.躖(child2);
                            int position2 = -1;
                            if (!(holder2 == null || holder2.ownerRecyclerView == null)) {
                                position2 = holder2.ownerRecyclerView.禶(holder2);
                            }
                            if (position2 == adapterCount - 1) {
                                break;
                            } else if (this.skipLast && position2 >= count) {
                                break;
                            } else {
                                int right2;
                                // Uses the layout manager's decorated bounds. The divider ends at
                                // the child's right edge plus its rounded horizontal translation
                                // and extends left by the intrinsic width.
                                parent.getLayoutManager().getDecoratedBoundsWithMargins(child2, bounds);
                                right2 = bounds.right + Math.round(child2.getTranslationX());
                                left = right2 - divider.getIntrinsicWidth();
                                divider.setBounds(left, top, right2, bottom);
                                divider.draw(c);
                            }
                        }
                        c.restore();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Calls parent.籗(child) and returns false for every child.
     */
    public final boolean shouldSkipItem(View child, RecyclerView parent) {
        parent.getChildViewHolder(child);
        return false;
    }

    /**
     * Mode-1 drawing: for each selected child, a full-width strip is drawn from the child's bottom
     * down by orientation pixels, and nothing is drawn while divider is null. For example, a Y of
     * 120.7 truncates to 120, so a height of 80 and an orientation of 3 give a strip from 200 to
     * 203.
     */
    @Override
    public final void 驂(Canvas c, RecyclerView parent) {
        switch (this.kind) {
            case (byte) 1:
                if (this.divider != null) {
                    int childCount = parent.getChildCount();
                    int width = parent.getWidth();
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getChildAt(i);
                        if (shouldSkipItem(child, parent)) {
                            int top = (int) child.getY() + child.getHeight();
                            this.divider.setBounds(0, top, width, this.orientation + top);
                            this.divider.draw(c);
                        }
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
