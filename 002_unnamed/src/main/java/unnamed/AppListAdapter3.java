/*
 * RecyclerView adapter listing cached apps for FindAppsFrg. Each row binds an AppCacheInfo's label
 * and starts an icon load through the fragment's icon loader, and item ids are derived from the
 * package name. Every row view routes clicks to this adapter, which maps the view back to its item
 * through the fragment's list. A click opens app info and a long click shows a menu, but only
 * while the host activity exists and AppState is not still loading.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.widget.FindApps.FindAppsFrg;

import java.util.ArrayList;

public final class AppListAdapter3 extends BaseAdapter2 implements View.OnClickListener, View.OnLongClickListener {
    public final FindAppsFrg fragment;
    public final LayoutInflater inflater;
    public final PackageManager packageManager;
    /**
     * Rows in display order. getItem, getItemId and getItemForView all index into this list.
     */
    public final ArrayList<AppCacheInfo> items = new ArrayList<>();

    public AppListAdapter3(FindAppsFrg appListFrg, Context context) {
        fragment = appListFrg;
        inflater = LayoutInflater.from(context);
        packageManager = context.getApplicationContext().getPackageManager();
        // Stable ids are on, so getItemId must return the same value for the same item every time.
        enableStableIds(true);
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int i) {
        ItemViewHolder4 aVar = (ItemViewHolder4) holder;
        AppCacheInfo appCacheInfo = getItem(i);
        // A position with no item leaves the holder's views as they were.
        if (appCacheInfo != null) {
            ((AppIconLoader) fragment.iconLoader.getValue()).loadImage(appCacheInfo.packageName, aVar.titleView, packageManager);
            aVar.iconView.setText(appCacheInfo.label);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final AppCacheInfo getItem(int i) {
        // Out-of-range positions return null rather than throwing, so binding and id lookup
        // tolerate stale positions.
        if (i < 0 || i >= items.size()) {
            return null;
        }
        return items.get(i);
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewFrom = inflater.inflate(R.layout.app_list_item, viewGroup, false);
        ItemViewHolder4 itemViewHolder = new ItemViewHolder4(viewFrom);

        // The adapter itself listens on every row, so both handlers have to recover the item from
        // the clicked view.
        viewFrom.setOnClickListener(this);
        viewFrom.setOnLongClickListener(this);

        return itemViewHolder;
    }

    @Override
    public final long getItemId(int i) {
        AppCacheInfo appCacheInfo = getItem(i);
        if (appCacheInfo != null) {
            Long cachedId = appCacheInfo.cachedId;
            // The null check sits outside the lock, so two threads may both compute the id;
            // longIdOf on the same package name gives them the same value.
            if (cachedId == null) {
                long id;
                // The id is computed once per item and cached on it
                synchronized (appCacheInfo) {
                    id = IdUtils.longIdOf(appCacheInfo.packageName);
                    appCacheInfo.cachedId = id;
                }
                return id;
            }
            return cachedId;
        }
        // A position with no item gets id 0.
        return 0L;
    }

    public final boolean isReady() {
        androidx.fragment.app.blg hostActivity = fragment.getHostActivity();
        if (hostActivity==null) {
            return false;
        }
        AppState appState = AppState.CURRENT;
        // Not ready when AppState reports loading but not yet loaded.
        // CornerFamilies.invalidateMenu is then called on the host activity and the gesture does
        // nothing further.
        if (!appState.loaded.get() && appState.loading.get()) {
            CornerFamilies.invalidateMenu(hostActivity);
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(View view) {
        if (isReady()) {
            AppCacheInfo item = getItemForView(view);
            if (item != null) {
                AdapterContext.buildAppInfoIntent(fragment.getHostContext(), item.packageName, null);
            }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        if (!isReady()) {
            return false;
        }
        AppCacheInfo item = getItemForView(view);
        if (item != null) {
            BaseSelector.showMenu(fragment.getHostContext(), item.packageName, view);
        }
        // Returning true consumes the long click even when no item was found. false is returned
        // only when the adapter is not ready.
        return true;
    }

    public final AppCacheInfo getItemForView(View view) {
        RecyclerView rvList = fragment.getRvList();
        View itemView = rvList.for__2(view);
        RecyclerHolder holderOf;
        // A view that does not resolve to a row leaves holderOf null, so the method returns null.
        if (itemView == null) {
            holderOf = null;
        } else {
            holderOf = rvList.籗(itemView);
        }
        if (holderOf instanceof ItemViewHolder4) {
            int adapterPosition = ((ItemViewHolder4) holderOf).getAdapterPosition();
            // A negative or out-of-range adapter position yields null instead of an item.
            if (adapterPosition >= 0 && adapterPosition < items.size()) {
                return getItem(adapterPosition);
            }
        }
        return null;
    }
}
