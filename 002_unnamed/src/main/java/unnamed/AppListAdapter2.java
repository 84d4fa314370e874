/*
 * RecyclerView adapter over the owner fragment's items list, read by position. Each row shows an
 * icon loaded by the presenter, a decorated label and, when the owner has size data for the
 * package, a size summary whose parts are picked by the host view model's flag bits. A click maps
 * the row back to its item and opens the options launcher anchored to a view inside the row.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AppListAdapter2 extends BaseAdapter2 implements View.OnClickListener {
	public final AppsFragment owner;

	public final LayoutInflater inflater;

	public final PackageManager packageManager;

	public AppListAdapter2(final AppsFragment owner, final Context context) {
		super();
		this.owner = owner;
		this.inflater = LayoutInflater.from(context);
		this.packageManager = context.getPackageManager();
		// Stable ids rely on getItemId returning item.id; positions with no item get id 0.
		this.setHasStableIds(true);
	}

	@Override
	public final void onBindViewHolder(final RecyclerHolder holder, final int position) {
		final AppViewHolder appViewHolder = (AppViewHolder) holder;
		final PackageInfo2 item = this.getItem(position);
		if (item != null) {
			final String packageName = item.packageName;
			final AppsFragment owner = this.owner;
			((AppsPresenter) owner.presenter.getValue()).loadIcon(packageName,
					appViewHolder.iconView, this.packageManager);
			final TextView titleView = appViewHolder.titleView;
			final String label = item.label;
			final int itemFlags = item.flags;
			// Bit 0x1 of the item flags is passed as the last argument; the middle one is true for
			// items without it or with bit 0x80 set.
			final int systemFlag = itemFlags & 0x1;
			titleView.setText(AppCacheInfo.decorateName(label, systemFlag == 0x0 || (itemFlags & 0x80) != 0x0,
					systemFlag != 0x0));
			final int flags = owner.getHostViewModel().getFlags();
			final SizeRepository sizes = owner.pendingAction;
			// sizeView is cleared first and filled only when the repository and an entry for this
			// package both exist; otherwise it stays empty.
			appViewHolder.sizeView.setText("");
			if (sizes != null) {
				final AppSizeHistory appSizeHistory = (AppSizeHistory) sizes.entries.find(packageName);
				if (appSizeHistory != null) {
					final long lCodeSize = appSizeHistory.lCodeSize;
					final long lDataSize = appSizeHistory.lDataSize;
					final long lCacheSize = appSizeHistory.lCacheSize;
					final StringBuilder summary = new StringBuilder();
					// Any of the low three bits adds the total of code, data and cache, with
					// negatives counted as 0; e.g. code 100, data -1, cache 50 gives 150.
					if ((flags & 0x7) != 0x0) {
						summary.append(AppUtils4.formatByteSize(2, (lCodeSize > 0L ? lCodeSize : 0L)
								+ ((lDataSize > 0L ? lDataSize : 0L) + (lCacheSize > 0L ? lCacheSize : 0L)), false));
					}
					// Bits 0x8, 0x10 and 0x20 add cache, data and code parts prefixed c:, d: and
					// a:, joined by a comma and space.
					if ((flags & 0x8) != 0x0) {
						if (summary.length() > 0) {
							summary.append(", ");
						}
						summary.append("c:");
						summary.append(AppUtils4.formatByteSize(2, lCacheSize <= 0L ? 0L : lCacheSize, false));
					}
					if ((flags & 0x10) != 0x0) {
						if (summary.length() > 0) {
							summary.append(", ");
						}
						summary.append("d:");
						summary.append(AppUtils4.formatByteSize(2, lDataSize <= 0L ? 0L : lDataSize, false));
					}
					if ((flags & 0x20) != 0x0) {
						if (summary.length() > 0) {
							summary.append(", ");
						}
						summary.append("a:");
						summary.append(AppUtils4.formatByteSize(2, lCodeSize <= 0L ? 0L : lCodeSize, false));
					}
					appViewHolder.sizeView.setText(summary.toString());
				}
			}
		}
	}

	@Override
	public final int getItemCount() {
		return this.owner.items.size();
	}

	@Override
	public final RecyclerHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		// Every row shares this adapter as click listener, so onClick must work out which row was
		// tapped from the view alone.
		final View app_item2 = this.inflater.inflate(2131494313, parent, false);
		final AppViewHolder appViewHolder = new AppViewHolder(app_item2);
		app_item2.setOnClickListener(this);
		return appViewHolder;
	}

	@Override
	public final long getItemId(final int position) {
		final PackageInfo2 item = this.getItem(position);
		if (item != null) {
			return item.id;
		}
		return 0L;
	}

	public final PackageInfo2 getItem(final int position) {
		final ArrayList list = this.owner.items;
		// Out-of-range positions return null instead of throwing, and each caller here treats null
		// as nothing to do.
		if (position >= 0 && position < list.size()) {
			return (PackageInfo2) list.get(position);
		}
		return null;
	}

	@Override
	public final void onClick(final View view) {
		final AppsFragment owner = this.owner;
		final RecyclerView recyclerView = owner.getRecyclerView();
		final View itemView = recyclerView.for__2(view);
		PackageInfo2 item = null;
		RecyclerHolder holder;
		if (itemView == null) {
			holder = null;
		} else {
			holder = recyclerView.getChildViewHolder(itemView);
		}
		// Stays -1 unless the clicked view yields an item view, a holder and an owning
		// RecyclerView in turn; a negative position means no item, so the click is ignored.
		int position = -1;
		if (holder != null) {
			final RecyclerView ownerView = holder.ownerRecyclerView;
			if (ownerView != null) {
				position = ownerView.禶(holder);
			}
		}
		if (position >= 0) {
			item = this.getItem(position);
		}
		if (item != null) {
			final String packageName = item.packageName;
			final View anchor = ViewUtils.requireViewById(view, 2131297296);
			AppOptionsLauncher.show(owner.requireHostActivity(), packageName, anchor);
		}
	}
}
