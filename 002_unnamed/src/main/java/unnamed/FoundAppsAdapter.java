/*
 * Feeds a RecyclerView with the AppInfo entries in items, binding each row's icon through the
 * fragment's icon loader and its label. Every row shares this adapter as its click and long-click
 * listener. A click maps the view back to its item and launches that app; a long click opens the
 * options activity for its package, and both first pass isReady. Stable ids come from each package
 * name, computed once and cached on the AppInfo.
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

public final class FoundAppsAdapter extends FoundAppsAdapterBase implements View.OnLongClickListener, View.OnClickListener {
    public final FindAppsFrg fragment;
    public final LayoutInflater inflater;
    public final PackageManager packageManager;
    public final ArrayList items;

    public FoundAppsAdapter(FindAppsFrg fragment, Context context) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
        this.packageManager = context.getApplicationContext().getPackageManager();
        this.items = new ArrayList();
        // With stable ids RecyclerView relies on getItemId, which therefore must give the same id
        // for the same package every time.
        setHasStableIds(true);
    }

    /**
     * Gives false when the fragment has no host. A set permissionDenied gives true even if usage
     * access is missing; otherwise a clear usageAccessMissing gives true. Only missing access
     * without denial shows DashboardNotice on the host and gives false.
     */
    public final boolean isReady() {
        androidx.fragment.app.hzk host = this.fragment.requireHost();
        if (host == null) {
            return false;
        }

        AppSettings settings = AppSettings.instance;
        if (settings.permissionDenied.get()) {
            return true;
        } else if (!settings.usageAccessMissing.get()) {
            return true;
        } else {
            DashboardNotice.show(host);
            return false;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item, parent, false);
        ItemHolder holder = new ItemHolder(view);
        // The listener is shared by all rows, so handlers recover the item from the clicked view
        // through getItemForView.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        AppInfo item = getItem(position);
        if (item != null) {
            ((AppIconLoader) this.fragment.iconLoader.getValue()).loadIcon(item.packageName, itemHolder.icon, packageManager);

            itemHolder.label.setText(item.label);
        }
    }

    /**
     * Accepts any view inside a row, since findContainingItemView climbs to the row's item view. A
     * view outside the list, a holder of another type, or a bound position no longer inside items
     * all give null.
     */
    public final AppInfo getItemForView(View view) {
        RecyclerView listView = this.fragment.getListView();

        View containerView = listView.findContainingItemView(view);
        RecyclerViewHolder viewHolder = containerView == null
                ? null
                : listView.getChildViewHolder(containerView);

        if (viewHolder instanceof ItemHolder) {
            int position = ((ItemHolder) viewHolder).getBoundPosition();

            if (position >= 0 && position < this.items.size()) {
                return getItem(position);
            }
        }

        return null;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (!isReady()) {
            return false;
        }

        AppInfo item = getItemForView(view);
        if (item != null) {
            EncoderBase.startOptsActivity(this.fragment.getActivity(),
                    item.packageName, view);
        }

        // Reports the long click as consumed once isReady passes, even when no item is found.
        return true;
    }

    /**
     * The first call for a package computes PackageIds.toStableId under the item's lock and stores
     * it in cachedId; later calls return the cached value. An out-of-range position gives 0.
     */
    @Override
    public final long getItemId(int position) {
        AppInfo item = getItem(position);
        if (item != null) {
            Long cachedId = item.cachedId;
            if (cachedId == null) {
                long id;
                synchronized (item) {
                    id = PackageIds.toStableId(item.packageName);
                    item.cachedId = id;
                }
                return id;
            }
            return cachedId;
        }
        return 0L;
    }

    /**
     * Negative or too-large positions give null instead of throwing; getItemId, onBindViewHolder
     * and getItemForView rely on that.
     */
    public final AppInfo getItem(int position) {
        return position >= 0 && position < this.items.size()
                ? (AppInfo) this.items.get(position)
                : null;
    }

    @Override
    public final void onClick(View view) {
        if (!isReady()) {
            return;
        }

        AppInfo item = getItemForView(view);
        if (item != null) {
            AppLauncher.launch(this.fragment.getActivity(),
                    item.packageName, null);
        }
    }
}
