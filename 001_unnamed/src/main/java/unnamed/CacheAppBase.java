package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

/**
 * Adapter base of the app lists (batch cache clearing, ignored apps): header rows (the native ad,
 * once one is loaded) above the content rows (the apps) and the footer rows. Subclasses create and
 * bind the content rows, and the footer rows if they have any; the counts are read again on every
 * item count and on refresh(). A tap on a view tagged with a package name opens the app's details.
 */
public abstract class CacheAppBase extends RecyclerView.Adapter<RecyclerView.ViewHolder>
		implements View.OnClickListener, ViewPopulator {
	public static final int TYPE_HEADER = 0;
	public static final int TYPE_CONTENT = 1;
	public static final int TYPE_FOOTER = 2;

	public final FragmentActivity activity;
	public final AdViewFactory adFactory;
	public final PackageIconLoader iconLoader;
	public int headerItemCount;
	public int contentItemCount;
	public int footerItemCount;
	public boolean adRequested;
	public NativeAdLoader adLoader;
	/** The loaded native ad shown as the header row. */
	public ItemSource adBanner;

	public CacheAppBase(FragmentActivity activity) {
		this.activity = activity;
		this.adFactory = new AdViewFactory(activity);
		this.iconLoader = new PackageIconLoader(activity);
	}

	/** A row that holds one app. */
	public static class ContentHolder extends RecyclerView.ViewHolder {
		public ContentHolder(View itemView) {
			super(itemView);
		}
	}

	/** The row that holds the ad. */
	public static final class HeaderHolder extends RecyclerView.ViewHolder {
		public final AdViewBinder binder;

		public HeaderHolder(FrameLayout itemView) {
			super(itemView);
			binder = new AdViewBinder(itemView);
		}
	}

	public abstract int getContentItemCount();

	public abstract ContentHolder onCreateContentItemViewHolder(ViewGroup parent);

	public abstract void onBindContentItemViewHolder(ContentHolder holder, int position);

	/** Footer rows: none unless a subclass has some. */
	public int getFooterItemCount() {
		return 0;
	}

	public ContentHolder onCreateFooterItemViewHolder(ViewGroup parent) {
		return null;
	}

	public int getHeaderItemCount() {
		return adBanner != null ? 1 : 0;
	}

	/** Reads the header, content and footer counts again. */
	public final void refresh() {
		headerItemCount = getHeaderItemCount();
		contentItemCount = getContentItemCount();
		footerItemCount = getFooterItemCount();
	}

	/** The first count content rows changed. */
	public final void setContentRange(int count) {
		if (count < 0 || count > contentItemCount) {
			throw new IndexOutOfBoundsException("The given range [0 - " + (count - 1)
					+ "] is not within the position bounds for content items [0 - " + (contentItemCount - 1) + "].");
		}
		notifyItemRangeChanged(headerItemCount, count);
	}

	/** A loaded ad becomes the header row; a failed load leaves the list without one. */
	@Override
	public final void Populate(int position, View view, ItemSource item) {
		if (item == null) {
			return;
		}
		if (adBanner != null) {
			adBanner.Destroy();
		}
		adBanner = item;
		refresh();
		notifyDataSetChanged();
	}

	@Override
	public final int getItemCount() {
		refresh();
		return headerItemCount + contentItemCount + footerItemCount;
	}

	@Override
	public final int getItemViewType(int position) {
		if (position < headerItemCount) {
			return TYPE_HEADER;
		}
		return position < headerItemCount + contentItemCount ? TYPE_CONTENT : TYPE_FOOTER;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_HEADER) {
			FrameLayout slot = new FrameLayout(parent.getContext());
			slot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			return new HeaderHolder(slot);
		}
		if (viewType == TYPE_FOOTER) {
			return onCreateFooterItemViewHolder(parent);
		}
		return onCreateContentItemViewHolder(parent);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof HeaderHolder) {
			((HeaderHolder) holder).binder.bind(adFactory, adBanner, false);
			return;
		}
		if (getItemViewType(position) == TYPE_CONTENT) {
			onBindContentItemViewHolder((ContentHolder) holder, position - headerItemCount);
		}
	}

	/** The icon's tag is the app's package name. */
	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof String) {
			AppOptsWnd.Launcher.launch(activity, (String) tag, v);
		}
	}
}
