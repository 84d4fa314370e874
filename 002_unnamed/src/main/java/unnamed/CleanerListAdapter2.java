/*
 * Android list adapter that shows one row per package name taken from the owning window, binding
 * each row to the entry the window's resolver returns for it. getView inflates a row only when
 * none is recycled, keeps its views in a CleanerRowHolder tag, and on every call refills title,
 * optional summary, checkbox state and icon. One listener instance serves all checkboxes, so
 * per-row identity travels on each checkbox's tag.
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

public final class CleanerListAdapter2 extends BaseAdapter {
    /**
     * Created once per adapter and attached to every inflated checkbox, not one per row.
     */
    public final ViewBinder checkListener = new ViewBinder(this, (byte)4);
    public final DefaultCleanerWnd activity;

    public final StorageRepository settings;

    /**
     * Taken from the window at construction; may be null, which getCount reports as zero rows.
     */
    public final String[] packageNames;
    public final PackageManager packageManager;

    public CleanerListAdapter2(final DefaultCleanerWnd activity) {
        this.activity = activity;
        this.settings = activity.resolver;
        this.packageNames = activity.pkgNames;
        this.packageManager = activity.getPackageManager();
    }

    @Override
    public final int getCount() {
        final String[] packageNames = this.packageNames;
        if (packageNames == null) {
            return 0;
        }
        return packageNames.length;
    }

    @Override
    public final Object getItem(final int n) {
        // A negative position yields null rather than an index exception.
        if (n < 0) {
            return null;
        }
        return this.packageNames[n];
    }

    @Override
    public final long getItemId(final int n) {
        // The position doubles as the id, so an id names the same package only while packageNames
        // is unchanged.
        return n;
    }

    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        // 0 is View.VISIBLE; it becomes 4 (View.INVISIBLE) only for rows that cannot be chosen.
        int visibility = 0;
        final DefaultCleanerWnd activity = this.activity;
        // Only fresh rows build the holder, hook the listener and size the icon; recycled rows
        // reuse all of that through the tag.
        if (inflate == null) {
            inflate = (ViewGroup)((LayoutInflater)activity.presenter.inflater).inflate(2131493158, viewGroup, false);
            final CleanerRowHolder holder = new CleanerRowHolder();
            holder.title = (TextView)inflate.findViewById(2131296389);
            holder.icon = (ImageView)inflate.findViewById(2131297295);
            holder.summary = (TextView)inflate.findViewById(2131296639);
            holder.checkBox = (CheckBox)inflate.findViewById(2131297680);
            holder.checkBox.setOnCheckedChangeListener(this.checkListener);
            DeviceUtils.setupCheckBox(holder.checkBox);
            inflate.setTag(holder);
            // Forces the icon into a 32dp square; if the icon has no layout params, its inflated
            // size is kept.
            final int dpToPx = ScreenUtils.dpToPx(32);
            final ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = dpToPx;
                layoutParams.height = dpToPx;
                holder.icon.requestLayout();
            }
        }
        final ViewGroup rowView = (ViewGroup)inflate;
        // Same negative-position guard as getItem; a null name is still passed to findEntry.
        final String p3 = (n < 0) ? null : this.packageNames[n];
        final AppCacheEntry entry = this.settings.findEntry(p3);
        // With no entry, the row is returned holding whatever content it last showed.
        if (entry != null) {
            final String entryPackage = entry.packageName;
            final String s = (String)activity.descriptions.lookup(entryPackage);
            boolean b;
            if (activity.hasSettingsApp) {
                // the system settings app cannot be picked as default cleaner
                b = !"com.android.settings".equals(entryPackage);
            }
            else {
                b = true;
            }
            final Set<String> selected = activity.selected;
            final boolean set = selected != null && selected.contains(entryPackage);
            final ClearTask refreshHelper = activity.refreshHelper;
            final CleanerRowHolder holder = (CleanerRowHolder)rowView.getTag();
            if (holder != null) {
                // The tag is set before setChecked, so if setChecked changes the state and fires
                // the shared listener, the button already carries this row's entry.
                holder.checkBox.setTag(entry);
                holder.title.setText(entry.label);
                final TextView summary = holder.summary;
                if (s != null) {
                    summary.setVisibility(0);
                    summary.setText(s);
                }
                else {
                    // 8 is View.GONE, so rows without a description collapse the summary line
                    // entirely.
                    summary.setVisibility(8);
                }
                final CompoundButton button = holder.checkBox;
                final View checkView;
                if (b) {
                    button.setChecked(set);
                    checkView = holder.checkBox;
                }
                else {
                    // Unpickable rows are forced unchecked and hidden with INVISIBLE, which keeps
                    // the checkbox's space in the layout.
                    button.setChecked(false);
                    checkView = holder.checkBox;
                    visibility = 4;
                }
                checkView.setVisibility(visibility);
                // Icon loading goes to refreshHelper with this adapter's PackageManager; a null
                // package skips it and leaves any recycled icon in place.
                if (entryPackage != null) {
                    refreshHelper.loadIcon(entryPackage, holder.icon, this.packageManager);
                }
            }
        }
        return inflate;
    }
}
