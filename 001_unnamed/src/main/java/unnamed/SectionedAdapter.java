/*
 * Base RecyclerView adapter that lays items out as a header section, then content rows, then
 * footers, with subclasses supplying counts, holders and binding. getItemCount refreshes the
 * cached header and content counts, which getItemViewType and onBindViewHolder use to map a
 * position to its section. Each created holder is tagged on its view, and clicks go through
 * onClick, which maps content rows to the AppInfo list of the attached data set. The nested
 * DividerDecoration draws the theme's list divider between rows, reading the section counts from
 * the same adapter.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.R;

import java.util.ArrayList;

public abstract class SectionedAdapter<VH extends SectionedAdapter.Holder> extends RecyclerView.Adapter
        implements View.OnClickListener {

    /** Type means header. */
    private static final int HEADER = 0;

    /** Type means footer. */
    private static final int FOOTER = 1000;

    /** Type means body content. */
    private static final int CONTENT = 2000;

    public DataChangeObserver loader;
    /**
     * When null, content rows are bound as not clickable and onClick does nothing.
     */
    public BatchCacheCleanWnd dataSet;
    /**
     * Optional view that updateFooterVisibility shows only when the adapter has no items at all.
     */
    public TextView footerView;

    public boolean hasCreatedHolder;

    /**
     * Both counts are cached by getItemCount, and positions are mapped against the values from its
     * last call; a change in the subclass counts takes effect only after getItemCount runs again.
     */
    public int headerCount;
    public int contentCount;

    @Override
    public final @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        hasCreatedHolder = true;
        Holder holder;
        // Each type owns a band of values: 0 to 999 header, 1000 to 1999 footer, 2000 to 2999
        // content. getItemViewType only returns the band starts, and a type outside all bands
        // throws IllegalStateException.
        if (viewType >= HEADER && viewType < FOOTER) {
            holder = createHeaderHolder(parent);
        } else if (viewType >= FOOTER && viewType < CONTENT) {
            holder = createFooterHolder(parent);
        } else if (viewType >= CONTENT && viewType < CONTENT + FOOTER) {
            holder = createContentHolder(parent);
        } else {
            throw new IllegalStateException();
        }
        // The holder is stored on its view under tag_id0, so onClick can get from the clicked view
        // back to its holder.
        holder.itemView.setTag(R.id.tag_id0, holder);
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder0, int position) {
        final Holder holder = (Holder) holder0;
        final View itemView = holder.itemView;
        // Example: with 2 headers and 3 content rows, positions 0 and 1 bind as headers and
        // positions 2 to 4 bind content indexes 0 to 2. Positions from 5 on are footers, which get
        // no bind call and are only made non-clickable.
        if (headerCount > 0 && position < headerCount) {
            itemView.setClickable(false);
            bindHeaderHolder(holder);
        } else if (contentCount > 0 && position - headerCount < contentCount) {
            itemView.setClickable(dataSet != null);
            bindContentHolder((VH) holder, position - headerCount);
        } else {
            itemView.setClickable(false);
        }
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Recycling calls bindHolder, which subclasses can override; the default only reads the
        // position.
        bindHolder((VH) holder);
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((Holder) holder).getBindingAdapterPosition();
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((Holder) holder).getBindingAdapterPosition();
    }

    /** Called when RecyclerView needs a new header ViewHolder. */
    public abstract Holder createHeaderHolder(@NonNull ViewGroup parent);

    /** Called when RecyclerView needs a new footer ViewHolder. */
    public abstract Holder createFooterHolder(@NonNull ViewGroup parent);

    /** Called when RecyclerView needs a new content ViewHolder. */
    public abstract Holder createContentHolder(@NonNull ViewGroup parent);

    /** @return The number of header items in the data set held by the adapter. */
    public abstract int getHeaderCount();

    /** @return The number of content items in the data set held by the adapter. */
    public abstract int getContentCount();

    /** @return The number of footer items in the data set held by the adapter. */
    public abstract int getFooterCount();

    /**
     * Displays the content item at the specified position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the content items.
     * @param position The position of the item within the content items.
     */
    public abstract void bindContentHolder(VH holder, int position);

    /**
     * Binds a header item.
     * @param holder The ViewHolder which should be updated.
     */
    public abstract void bindHeaderHolder(Holder holder);

    public void bindHolder(VH holder) {
        holder.getBindingAdapterPosition();
    }

    /**
     * count must lie within 0 to contentCount. The range handed to notifyItemRangeChanged starts at headerCount, so it
     * covers the first count content rows and skips the headers.
     */
    public final void setContentRange(int count) {
        if (count < 0 || count > contentCount) {
            new IndexOutOfBoundsException("CRC: The given range [0 - " + (count - 1)
                    + "] is not within the position bounds for content items [0 - " + (contentCount - 1) + "].");
        }
        notifyItemRangeChanged(headerCount, count);
    }

    @Override
    public final int getItemCount() {
        // Besides returning the total, this refreshes headerCount and contentCount from the
        // subclass, and the position mapping depends on those values.
        headerCount = getHeaderCount();
        contentCount = getContentCount();
        final int footerCount = getFooterCount();
        return headerCount + contentCount + footerCount;
    }

    @Override
    public final int getItemViewType(int position) {
        if (headerCount > 0 && position < headerCount) {
            return HEADER;
        }
        // position - headerCount is the index within the content rows. A position past the headers
        // and content, or any position when both counts are zero, falls through to FOOTER.
        if (contentCount > 0 && position - headerCount < contentCount) {
            return CONTENT;
        }
        return FOOTER;
    }

    public static abstract class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public final void updateFooterVisibility() {
        if (null != footerView) {
            // getItemCount is called here, so this also refreshes the cached counts; the footer
            // view is shown only for a total of zero.
            footerView.setVisibility(getItemCount() <= 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        final Holder holder = (Holder) view.getTag(R.id.tag_id0);
        if (null != holder) {
            final int type = holder.getItemViewType();
            final int index = holder.getBindingAdapterPosition();
            // A negative adapter position or a type outside the content band ends handling without
            // action.
            if (index >= 0 && null != dataSet && type >= CONTENT && type < CONTENT + FOOTER) {
                // Fresh counts from the subclass are used here rather than the cached fields.
                // Example: 2 headers and adapter position 4 give data index 2.
                final int dataIndex = index - getHeaderCount();
                if (dataIndex >= 0 && dataIndex < getContentCount()) {
                    final BatchCacheCleanWnd wnd = dataSet;
                    final ArrayList<AppInfo> list = wnd.appItems;
                    // The index is checked again against the list itself, since the subclass
                    // content count need not equal the list size.
                    if (dataIndex >= 0 && dataIndex < list.size()) {
                        final AppInfo info = list.get(dataIndex);
                        if (null != info) {
                            AppActions.openItem(wnd, info, 100, view, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Item decoration that reserves space for the theme's listDivider drawable after every item.
     * It draws the divider at the bottom edge in vertical mode or at the right edge in horizontal
     * mode.
     */
    public static final class DividerDecoration extends RecyclerView.ItemDecoration {

        public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

        public final Rect bounds = new Rect();
        public final Drawable divider;

        public final int orientation;
        /**
         * When true, drawing also stops at the first child positioned at or past the end of the
         * content rows, so footers get no divider.
         */
        public boolean drawsAtEnd;

        public DividerDecoration(FragmentActivity activity, int orientation/*VERTICAL, HORIZONTAL*/) {
            // Reads listDivider from the activity theme and recycles the TypedArray right after
            // reading; the orientation is checked only afterwards.
            final TypedArray a = activity.obtainStyledAttributes(ATTRS);
            divider = a.getDrawable(0);
            a.recycle();
            if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
                throw new IllegalArgumentException("Invalid orientation. " +
                        "It should be either HORIZONTAL or VERTICAL");
            }
            this.orientation = orientation;
        }

        @Override
        public final void onDraw(Canvas c, RecyclerView parent) {
            // Without a layout manager or an adapter there are no bounds to measure, so nothing is
            // drawn.
            if (parent.getLayoutManager() == null) {
                return;
            }
            final SectionedAdapter adapter = (SectionedAdapter) parent.getAdapter();
            if (null == adapter) {
                return;
            }
            if (orientation == RecyclerView.VERTICAL) {
                int left, right;
                c.save();
                // With clipToPadding, the divider spans only the padded width and the canvas is
                // clipped to the padded area; otherwise it spans the full width. save and restore
                // keep the clip from reaching later drawing.
                if (parent.getClipToPadding()) {
                    left = parent.getPaddingLeft();
                    right = parent.getWidth() - parent.getPaddingRight();
                    c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
                } else {
                    left = 0;
                    right = parent.getWidth();
                }
                final int contentIndexStart = adapter.getHeaderCount();
                final int contentIndexEnd = contentIndexStart + adapter.getContentCount();
                final int itemIndexEnd = adapter.getItemCount();
                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);
                    // A child without a bound adapter keeps position -1, which matches the end
                    // check only when the adapter has zero items.
                    int position = -1;
                    if (null != viewHolder && null != viewHolder.getBindingAdapter()) {
                        position = viewHolder.getBindingAdapterPosition();
                    }
                    // The loop breaks rather than skipping, so any children after the stopping
                    // child also get no divider.
                    if (position == itemIndexEnd - 1 || drawsAtEnd && position >= contentIndexEnd) {
                        break; // Last item, no divider.
                    }
                    parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
                    // The divider sits inside the bottom of the decorated bounds, which include
                    // the offset from getItemOffsets. Example: bottom 300, translationY 4.4
                    // rounded to 4 and an intrinsic height of 2 give a divider from 302 to 304.
                    final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                    final int top = bottom - divider.getIntrinsicHeight();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                c.restore();
            } else { // Horizontal.
                int top, bottom;
                c.save();
                if (parent.getClipToPadding()) {
                    top = parent.getPaddingTop();
                    bottom = parent.getHeight() - parent.getPaddingBottom();
                    c.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
                } else {
                    top = 0;
                    bottom = parent.getHeight();
                }
                final int contentIndexStart = adapter.getHeaderCount();
                final int contentIndexEnd = contentIndexStart + adapter.getContentCount();
                final int itemIndexEnd = adapter.getItemCount();
                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);
                    int position = -1;
                    if (null != viewHolder &&  null != viewHolder.getBindingAdapter()) {
                        position = viewHolder.getBindingAdapterPosition();
                    }
                    if (position == itemIndexEnd - 1 || drawsAtEnd && position >= contentIndexEnd) {
                        break; // Last item, no divider.
                    }
                    parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
                    // Same placement along x: the divider ends at the right of the decorated
                    // bounds, shifted by translationX.
                    final int right = bounds.right + Math.round(child.getTranslationX());
                    final int left = right - divider.getIntrinsicWidth();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                c.restore();
            }
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (orientation == RecyclerView.VERTICAL) {
                // Every item, including the last, reserves the divider's intrinsic size below it,
                // or to its right in horizontal mode, even where onDraw draws no divider.
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        }
    }
}
