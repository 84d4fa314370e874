/*
 * Adapts DefaultCleanerWnd's packageNames array to a checkable list of apps. Rows are inflated
 * once and then recycled, with their views held in an AppListViewHolder stored as the row's tag.
 * All rows share one checkedListener. Each row's CheckBox tag carries the bound AppCacheInfo, so
 * that shared listener can tell which app was toggled. Labels come from the window's app-info
 * cache, summaries come from its descriptions map, and the checked state comes from
 * selectedPackages.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;

import java.util.Set;

public final class AppListAdapter extends BaseAdapter {
    public final CheckedChangeListener checkedListener = new CheckedChangeListener(this, (byte) 4);
    public final DefaultCleanerWnd cleaner;
    public final AppSettings2 dataSource;
    public final String[] packageNames;
    public final PackageManager packageManager;

    public AppListAdapter(DefaultCleanerWnd cleaner) {
        this.cleaner = cleaner;
        this.dataSource = cleaner.appInfoCache;
        this.packageNames = cleaner.packageNames;
        this.packageManager = cleaner.getPackageManager();
    }

    @Override
    public final int getCount() {
        return this.packageNames == null ? 0 : this.packageNames.length;
    }

    @Override
    public final Object getItem(int position) {
        // A negative position gives null; a position past the end throws
        // ArrayIndexOutOfBoundsException.
        return position < 0 ? null : this.packageNames[position];
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup container = (ViewGroup) convertView;
        if (container == null) {
            DefaultCleanerWnd activity = this.cleaner;
            // Inflation and holder setup run only for a new row; a recycled row keeps its listener
            // and its resized icon.
            container = (ViewGroup) ((LayoutInflater) activity.inflaterHelper.inflater).inflate(R.layout.dc_app_info, parent, false);
            AppListViewHolder holder = new AppListViewHolder();
            holder.nameView = (TextView) container.findViewById(2131296389);
            holder.iconView = (ImageView) container.findViewById(2131297296);
            holder.summaryView = (TextView) container.findViewById(2131296640);
            holder.checkBox = (CheckBox) container.findViewById(R.id.check);
            holder.checkBox.setOnCheckedChangeListener(this.checkedListener);
            SystemCompat.postParentLayout(holder.checkBox);
            container.setTag(holder);
            // Sizes the icon to 32 dp in pixels before the first layout.
            int size = DisplayPermissionUtils.dpToPxRounded(32);
            ViewGroup.LayoutParams lp = holder.iconView.getLayoutParams();
            if (lp != null) {
                lp.width = size;
                lp.height = size;
                holder.iconView.requestLayout();
            }
        }
        // If the cache has no info for the package, the row is returned unbound and a recycled row
        // keeps its previous contents.
        String packageName = position < 0 ? null : this.packageNames[position];
        AppCacheInfo info = this.dataSource.getInfo(packageName);
        if (info != null) {
            String pkg = info.packageName;
            String summary = (String) this.cleaner.descriptions.get(pkg);
            // The system Settings package cannot be selected when isSettingsResolvable is set.
            boolean enabled = !this.cleaner.isSettingsResolvable || !"com.android.settings".equals(pkg);
            Set selected = this.cleaner.selectedPackages;
            boolean checked = selected != null && selected.contains(pkg);
            AppListViewHolder holder;
            ImageLoader2 iconLoader;
            CompoundButton compoundButton;
            TextView textView;

            iconLoader = this.cleaner.lifecycleHelper;
            holder = (AppListViewHolder) container.getTag();
            if (holder != null) {
                // The tag is set before setChecked because setChecked can fire the shared
                // listener, which must see this row's app and not the recycled one.
                holder.checkBox.setTag(info);
                holder.nameView.setText(info.label);
                textView = holder.summaryView;
                if (summary != null) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(summary);
                } else {
                    // GONE lets the name take the summary's space when there is no description.
                    textView.setVisibility(View.GONE);
                }
                compoundButton = holder.checkBox;
                if (enabled) {
                    compoundButton.setChecked(checked);
                    holder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    compoundButton.setChecked(false);
                    // INVISIBLE, unlike GONE, keeps the box's space, so disabled rows stay aligned
                    // with the others.
                    holder.checkBox.setVisibility(View.INVISIBLE);
                }
                if (pkg != null) {
                    iconLoader.loadImage(pkg, holder.iconView, this.packageManager);
                }
            }
        }
        return container;
    }

}
