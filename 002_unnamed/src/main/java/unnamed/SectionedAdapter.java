package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter with header, content and footer items, supporting:<ul>
 * <li>Header/footer/content item count.
 * <li>Empty view when sectioned data source has no count.
 * <li>Click listener for item view
 * </ul>
 * Abstract class for sectioned view adapter.
 **/
public abstract class SectionedAdapter extends BaseAdapter2 implements View.OnClickListener {
	public int headerCount;
	public int contentCount;

	/**
	 * Whether any view holder has been created.
	 **/
	public boolean hasCreatedHolders;

	/**
	 * Callback of data source unbinding viewholder.
	 **/
	public void unbindHolder(final ViewHolderBase holder) {
		holder.reset();
	}

	@Override public final void onViewDetachedFromWindow(RecyclerHolder holder) {
		((ViewHolderBase) holder).reset();
	}

	@Override public void onViewRecycled(RecyclerHolder holder) {
		unbindHolder((ViewHolderBase) holder);
	}

	@Override public final void onViewAttachedToWindow(RecyclerHolder holder) {
		((ViewHolderBase) holder).reset();
	}

	/**
	 * Header item count.
	 * 
	 * @return zero if no header
	 **/
	public int getHeaderCount() {
		return 0;
	}

	/**
	 * Footer item count.
	 * 
	 * @return zero if no footer
	 **/
	public int getFooterCount() {
		return 1;
	}

	/**
	 * Content item count.
	 **/
	public abstract int getContentCount();

	public void bindHeader(final ViewHolderBase holder) {
		// ready for sub-class's override
	}

	/**
	 * Caches the header and content counts and returns them plus the footer count.
	 **/
	@Override public final int getItemCount() {
		headerCount = getHeaderCount();
		contentCount = getContentCount();
		return headerCount + contentCount + getFooterCount();
	}

	/**
	 * Data source binds the viewholder.
	 **/
	public abstract void bindContent(ViewHolderBase holder, int contentIndex);

	@Override public final void onBindViewHolder(RecyclerHolder holder, int position) {
		final ViewHolderBase vh = (ViewHolderBase) holder;
		final View thisView = vh.grpSelectableView;
		if (headerCount > 0 && position < headerCount) {
			thisView.setClickable(false);
			bindHeader(vh);
		} else if (contentCount > 0 && position - headerCount < contentCount) {
			thisView.setClickable(dataSource != null);
			bindContent(vh, position - headerCount);
		} else {
			thisView.setClickable(false);
		}
	}

	/**
	 * View item type that indicates it is the start of data set.
	 **/
	public static final int POSITION_HEADER = 0;

	/**
	 * View item type that indicates it is the end of data set.
	 **/
	public static final int POSITION_FOOTER = 1000;

	/**
	 * View item type of content items.
	 **/
	public static final int POSITION_TYPE_CONTENT = 2000;

	/**
	 * Exclusive upper bound of content item view types.
	 **/
	public static final int POSITION_TYPE_REAL_CONTENT = 3000;

	@Override public final int getItemViewType(final int position) {
		if (headerCount > 0 && position < headerCount) {
			return POSITION_HEADER;
		} else if (contentCount > 0 && position - headerCount < contentCount) {
			return POSITION_TYPE_CONTENT;
		} else {
			return POSITION_FOOTER;
		}
	}

	/**
	 * Creates header item.
	 * 
	 * @return null
	 **/
	public ViewHolderBase createHeaderHolder(ViewGroup parent) {
		return null;
	}

	/**
	 * (Default implementation) Creates empty space for footer.
	 **/
	public ViewHolderBase createFooterHolder(final ViewGroup parent) {
		final Context context = parent.getContext();

		final Space footerV = new Space(context);
		footerV.setMinimumHeight((int) (footerV.getResources().getDimension(2131165286) + 0.5f));

		return new SpaceViewHolder(footerV);
	}

	/**
	 * Creates content item.
	 **/
	public abstract ViewHolderBase createContentHolder(ViewGroup parent);

	@Override public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		hasCreatedHolders = true;
		final RecyclerHolder holder;
		if (viewType >= POSITION_HEADER && viewType < POSITION_FOOTER) {
			holder = createHeaderHolder(parent);
		} else if (viewType >= POSITION_FOOTER && viewType < POSITION_TYPE_CONTENT) {
			holder = createFooterHolder(parent);
		} else if (viewType >= POSITION_TYPE_CONTENT && viewType < POSITION_TYPE_REAL_CONTENT) {
			holder = createContentHolder(parent);
		} else {
			// MUST never reach this
			DebugUtil.fail();
			return null;

		}

		holder.grpSelectableView.setTag(R.id.tag_viewholder, holder);
		holder.grpSelectableView.setOnClickListener(this);
		return holder;
	}

	/**
	 * Refresh empty view, if set.
	 **/
	public final void refreshEmptyView() {
		if (emptyView != null) {
			emptyView.setVisibility(getContentCount() <= 0 ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Notifies that the first content items changed.
	 *
	 * @param contentPosition number of changed content items, counted from the first one
	 **/
	public final void notifyContentRangeChanged(int contentPosition) {
		if (contentPosition < 0 || contentPosition > contentCount) {
			new IndexOutOfBoundsException("CRC: The given range [0 - " + (contentPosition - 1) + "] is not within the position bounds for content items [0 - " + (contentCount - 1) + "].");
		}
		observable.notifyItemRangeChanged(headerCount, contentPosition, null);
	}

	@Override public void onClick(View v) {
		final ViewHolderBase vh = (ViewHolderBase) v.getTag(R.id.tag_viewholder);
		if (vh != null) {
			final int itemType = vh.itemViewType;
			final int pos = vh.getBoundPosition();
			if (pos >= 0 && dataSource != null && itemType >= POSITION_TYPE_CONTENT && itemType < POSITION_TYPE_REAL_CONTENT) {
				final int contentIndex = pos - getHeaderCount();
				if (contentIndex >= 0 && contentIndex < getContentCount()) {
					final ClearCacheWnd wnd = dataSource;
					final CacheItemHolder itemHolder = (CacheItemHolder) vh;
					final ArrayList items = wnd.itemList;
					if (contentIndex >= 0 && contentIndex < items.size()) {
						final CacheItem item = (CacheItem) items.get(contentIndex);
						if (item != null) {
							ItemActions.onItemClick(wnd, item, 100, v, true);
						}
					}
				}
			}
		}
	}

	/**
	 * Data source of the content items.
	 **/
	public ClearCacheWnd dataSource;
	public AdapterState adapterState;
	/**
	 * View shown when there is no item.
	 **/
	public TextView emptyView;
}
