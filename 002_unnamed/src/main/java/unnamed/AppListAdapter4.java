/*
 * Supplies list rows for the owner window's array of package names, narrowed by filteredIndices, a
 * public list of positions that getCount and getItem follow whenever it is non-null. Each getView
 * call looks up the package's AppInfoSet in preferences. It then writes four size figures, a
 * status line chosen by the owner's sortType, an installer line for sort type 7 and a check state,
 * reading the owner's flags fresh on every bind. Selection is kept in selectedPackages as package
 * name strings. setAllSelected changes it for every visible row, then makes the owner's list view
 * redraw so getView reapplies the check states.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Set;

public final class AppListAdapter4 extends BaseAdapter implements Filterable {
    public final AppCacheListWnd owner;
    public final AppFilter filter;
    public final AppSettings2 preferences;
    public final PackageManager packageManager;
    /**
     * The same array object as the owner's recentPackageNames at construction time; it is read
     * here but never written, and a null array counts as an empty list.
     */
    public final String[] packageNames;
    /**
     * Null means no filtering, so positions map straight into packageNames; otherwise each element
     * is an Integer index into packageNames, so [4, 9] shows packageNames[4] at position 0 and
     * packageNames[9] at position 1.
     */
    public ArrayList filteredIndices;
    /**
     * Holds package name strings: setAllSelected adds the strings returned by getItem, and getView
     * tests membership with the row's AppInfoSet packageName.
     */
    public final Set selectedPackages;

    public AppListAdapter4(AppCacheListWnd owner) {
        this.owner = owner;
        Random random = AppBase.random;
        ServiceLocator locator = ServiceLocator.getInstance();
        AppSettings2 prefs = locator.scope;
        this.preferences = prefs != null ? prefs : null;
        this.filter = new AppFilter(this);
        this.packageNames = owner.recentPackageNames;
        this.filteredIndices = null;
        OpenHashSet set = new OpenHashSet(null);
        // Only the value set view of the new OpenHashSet is kept, and it serves as the selection
        // store.
        this.selectedPackages = set.valueSet();
        this.packageManager = owner.getPackageManager();
    }

    @Override
    public final int getCount() {
        // A non-null filter list decides the count even when it is empty, so an active filter with
        // no matches shows zero rows although packageNames still has entries.
        ArrayList filtered = this.filteredIndices;
        if (filtered != null) {
            return filtered.size();
        }
        String[] names = this.packageNames;
        return names != null ? names.length : 0;
    }

    @Override
    public final long getItemId(int index) {
        // The id is just the position, so after a filter change the same id can refer to a
        // different package.
        return (long) index;
    }

    @Override
    public final View getView(int position, View oldView, ViewGroup parent) {
        View view = oldView;
        AppCacheListWnd wnd = this.owner;
        // Views are inflated and wired only when no recycled row is offered; the holder is stored
        // as the row's tag so recycled rows skip every findViewById lookup.
        if (oldView == null) {
            AdapterContext helper = wnd.contextMenuHelper;
            View inflated = (ViewGroup) ((LayoutInflater) helper.inflater).inflate(R.layout.list_item_app_list2, parent, false);
            RowViewHolder vh = new RowViewHolder();
            vh.checkBox = (Checkable) inflated;
            vh.subtitleView = (TextView) inflated.findViewById(2131296389);
            vh.detailView = (TextView) inflated.findViewById(R.id.details);
            vh.statusView = (TextView) inflated.findViewById(R.id.status);
            vh.ratingView = (TextView) CompatUtils.findViewByIdOrNull(inflated, R.id.rating);
            ImageView iconView = (ImageView) inflated.findViewById(R.id.icon);
            vh.iconView = iconView;
            // The icon carries the holder as its tag, so the shared click listener attached next
            // can reach the row's holder from the icon alone.
            iconView.setTag(vh);
            CompatUtils.postDelayedAnimation(vh.iconView, 16);
            iconView.setOnClickListener((ButtonClickListener) helper.clickListener);
            vh.labelView = (TextView) inflated.findViewById(R.id.labelText);
            vh.countView = (TextView) inflated.findViewById(2131296464);
            vh.summaryView = (TextView) inflated.findViewById(2131296627);
            vh.titleView = (TextView) inflated.findViewById(2131297828);
            vh.timeView = (TextView) inflated.findViewById(R.id.time_text);
            vh.badgeView = (TextView) inflated.findViewById(2131296470);
            vh.dateView = (TextView) inflated.findViewById(2131296628);
            vh.priceView = (TextView) inflated.findViewById(2131297829);
            inflated.setTag(vh);
            // The icon is forced to a 32 dp square; requestLayout is needed because the layout
            // params are changed in place after inflation.
            int px = DisplayPermissionUtils.dpToPxRounded(32);
            ViewGroup.LayoutParams p = vh.iconView.getLayoutParams();
            if (p != null) {
                p.width = px;
                p.height = px;
                iconView.requestLayout();
            }
            view = inflated;
        }
        ViewGroup root = (ViewGroup) view;
        String item = getItem(position);
        // apkSizes is null when preferences has no info for this package; each block below then
        // shows "0" or hides its view instead of reading sizes.
        AppInfoSet apkSizes = this.preferences.getAppInfo(item);
        AdapterContext helper = wnd.contextMenuHelper;
        int sortType = wnd.sortType;
        boolean showCacheDirs = wnd.showCacheDirs;
        boolean useExternalMedia = wnd.useAlternateSize;
        ImageLoader2 imageLoader = wnd.refreshHelper;
        PackageManager pm = this.packageManager;
        boolean actionMode = wnd.actionMode != null;
        // A package without an AppInfoSet is never shown as checked, even if its name is in
        // selectedPackages.
        boolean isSelected = apkSizes != null && this.selectedPackages.contains(apkSizes.packageName);
        helper.getClass();
        // A view with no tag is returned as it is, without binding any data.
        RowViewHolder holder = (RowViewHolder) root.getTag();
        if (holder == null) {
            return view;
        }
        // The row's current AppInfoSet is stored on the holder, so code working from the holder
        // later sees the data this row shows.
        holder.menuButton = apkSizes;
        String name = apkSizes != null ? apkSizes.label : "null";
        holder.subtitleView.setText(name);
        // One builder serves all four size blocks; each block resets it with setLength(0) before
        // appending.
        StringBuilder sb = new StringBuilder(128);
        TextView tv1 = holder.titleView;
        boolean isCodeSort = sortType == 4;
        if (apkSizes == null) {
            tv1.setText("0");
        } else {
            // The first line is the size from the false argument; when showCacheDirs is on, a
            // second line shows the true total minus that figure, so 10 MB and 14 MB give a second
            // line of 4 MB. The text is enabled only under sortType 4 and when either part is
            // positive.
            long internal = apkSizes.getTotalSize(false);
            sb.setLength(0);
            sb.append(AppUtils4.formatByteSize(2, internal, false));
            long external = 0;
            if (showCacheDirs) {
                long total = apkSizes.getTotalSize(true);
                external = total - internal;
                sb.append('\n');
                sb.append(AppUtils4.formatByteSize(2, external, false));
            }
            tv1.setText(sb.toString());
            tv1.setEnabled(isCodeSort && (internal > 0 || external > 0));
        }
        // This companion view follows the sort type alone, so it is enabled for sortType 4 even
        // when apkSizes is null.
        holder.priceView.setEnabled(isCodeSort);
        TextView tv2 = holder.labelView;
        boolean isDataSort = sortType == 3;
        if (apkSizes == null) {
            tv2.setText("0");
        } else {
            long internal = apkSizes.getDataSize(false);
            sb.setLength(0);
            sb.append(AppUtils4.formatByteSize(2, internal, false));
            long external = 0;
            if (showCacheDirs) {
                long total = apkSizes.getDataSize(true);
                external = total - internal;
                sb.append('\n');
                sb.append(AppUtils4.formatByteSize(2, external, false));
            }
            tv2.setText(sb.toString());
            tv2.setEnabled(isDataSort && (internal > 0 || external > 0));
        }
        holder.timeView.setEnabled(isDataSort);
        TextView tv3 = holder.countView;
        boolean isCacheSort = sortType == 1;
        if (apkSizes == null) {
            tv3.setText("0");
            tv3.setEnabled(false);
        } else {
            // Cache sizes also depend on the owner's useAlternateSize flag, which is passed
            // unchanged to both calls.
            long internal = apkSizes.getCacheSize(false, useExternalMedia);
            sb.setLength(0);
            sb.append(AppUtils4.formatByteSize(2, internal, false));
            long external = 0;
            if (showCacheDirs) {
                long total = apkSizes.getCacheSize(true, useExternalMedia);
                external = total - internal;
                sb.append('\n');
                sb.append(AppUtils4.formatByteSize(2, external, false));
            }
            tv3.setText(sb.toString());
            tv3.setEnabled(isCacheSort && (internal > 0 || external > 0));
        }
        holder.badgeView.setEnabled(sortType == 1);
        TextView tv4 = holder.summaryView;
        boolean isTotalSort = sortType == 2;
        if (apkSizes == null) {
            tv4.setText("0");
            tv4.setEnabled(false);
        } else {
            long internal = apkSizes.getCodeSize(false);
            sb.setLength(0);
            sb.append(AppUtils4.formatByteSize(2, internal, false));
            long external = 0;
            if (showCacheDirs) {
                long total = apkSizes.getCodeSize(true);
                external = total - internal;
                sb.append('\n');
                sb.append(AppUtils4.formatByteSize(2, external, false));
            }
            tv4.setText(sb.toString());
            tv4.setEnabled(isTotalSort && (internal > 0 || external > 0));
        }
        holder.dateView.setEnabled(sortType == 2);
        // The package name drives both the icon load and the detail text; with no AppInfoSet, no
        // icon load starts and the detail text is set to null.
        String iconType = apkSizes != null ? apkSizes.packageName : null;
        if (iconType != null) {
            imageLoader.loadImage(iconType, holder.iconView, pm);
        }
        holder.detailView.setText(iconType);
        TextView tv5 = holder.statusView;
        // 8 is View.GONE and 0 is View.VISIBLE, so the status line disappears for rows without
        // info.
        tv5.setVisibility(apkSizes == null ? 8 : 0);
        if (apkSizes != null) {
            String versionName = apkSizes.versionName;
            Context context = tv5.getContext();
            long now = System.currentTimeMillis();
            String formattedPast = Delay.formatRelativeTime(context, apkSizes.lastUpdateTime, now);
            String formattedInstall = Delay.formatRelativeTime(context, apkSizes.firstInstallTime, now);
            String statusText;
            // Sort types 5 and 6 put the relative update or install time first, as "<time> (v1.2)"
            // for version 1.2. Type 8 shows the last use time or the never-used string, with the
            // version in brackets but without the "v". All other types give "v1.2 (<update
            // time>)".
            if (sortType == 5) {
                statusText = formattedPast + " (v" + versionName + ")";
            } else if (sortType == 6) {
                statusText = formattedInstall + " (v" + versionName + ")";
            } else if (sortType == 8) {
                if (DialogHelpers.isSupported()) {
                    long usageTime = UsageStatsHelper.getUsageTime(apkSizes.packageName);
                    // A usage time of 0 is treated as never used rather than formatted as a time.
                    String formattedUsage = usageTime == 0 ? context.getString(R.string.status_never_used) : Delay.formatRelativeTime(context, usageTime, System.currentTimeMillis());
                    statusText = formattedUsage + " (" + versionName + ")";
                } else {
                    statusText = context.getString(R.string.status_never_used) + " (" + versionName + ")";
                }
            } else {
                statusText = "v" + versionName + " (" + formattedPast + ")";
            }
            tv5.setText(statusText);
            // The status line is enabled only for the time-based sort types 5, 6 and 8.
            tv5.setEnabled(sortType == 5 || sortType == 6 || sortType == 8);
        }
        TextView tv6 = holder.ratingView;
        // The installer view is hidden on every bind so a recycled row cannot keep old installer
        // text; it reappears only for sortType 7 with a non-empty installer label.
        tv6.setVisibility(8);
        if (apkSizes != null && sortType == 7) {
            String installer = apkSizes.installerLabel;
            if (!TextUtils.isEmpty(installer)) {
                tv6.setVisibility(0);
                tv6.setText(installer);
                tv6.setEnabled(true);
            }
        }
        Checkable cb = holder.checkBox;
        // Outside action mode every row is unchecked, whatever selectedPackages holds.
        cb.setChecked(actionMode && isSelected);
        return view;
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final String getItem(int i) {
        // Negative positions give null; callers are expected to pass positions from 0 to
        // getCount() minus 1, since larger ones index past the list or array.
        if (i < 0) {
            return null;
        }
        ArrayList filtered = this.filteredIndices;
        String[] strArr = this.packageNames;
        if (filtered != null) {
            // With a filter active, the position is first turned into an index into packageNames.
            i = ((Integer) filtered.get(i)).intValue();
        }
        return strArr[i];
    }

    public final void setAllSelected(boolean selected) {
        AppCacheListWnd cacheListWnd = this.owner;
        // The owner's pendingSelection is cleared before the bulk change.
        cacheListWnd.pendingSelection = null;
        // Only rows visible under the current filter are touched; with three filtered rows out of
        // ten, the other seven keep their selection state.
        int count = getCount();
        for (int i = 0; i < count; i++) {
            String item = getItem(i);
            if (item != null) {
                if (selected) {
                    this.selectedPackages.add(item);
                } else {
                    this.selectedPackages.remove(item);
                }
            }
        }
        // invalidateViews makes the list rebind its visible rows, so getView reapplies the check
        // state from the updated set.
        cacheListWnd.listView.invalidateViews();
    }
}
