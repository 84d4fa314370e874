/*
 * RecyclerView adapter listing apps with a checkbox each, so the user can mark packages as
 * ignored. Rows come from a name array (filteredNames when a filter is set, else allNames), which
 * are looked up in the app database under lock. Each checkbox change writes IgnoredAppsStore,
 * updates the in-memory checked set, and refreshes the window title counts. Icon clicks toggle the
 * same checkbox, so every change goes through onCheckedChanged. The adapter doubles as the
 * Filterable source through NameFilter.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.Locale;
import java.util.Set;

import androidx.collection.MutableScatterSet;

public final class IgnoredAppsAdapter extends CacheAppBase implements Filterable, CompoundButton.OnCheckedChangeListener {
    public final NameFilter appFilter;
    public String[] allNames;
    public final AppCacheScanner appDatabase;
    /**
     * Packages currently checked. Binding reads it to set each checkbox, and its size feeds the
     * title count.
     */
    public final Set<String> checkedPackages;
    public final IgnoredAppsFragment fragment;
    /**
     * Null means no filter is active, and readers then fall back to allNames. It is read under
     * lock together with allNames.
     */
    public String[] filteredNames;
    public final LayoutInflater inflater;
    /**
     * Guards reading the name arrays so a count or lookup sees one consistent array.
     */
    public final Object lock = new Object();
    public final Locale locale;
    public final PackageManager packageManager;
    /** Shows the empty text while the list has no rows; registered once by the fragment. */
    public RecyclerView.AdapterDataObserver emptyObserver;
    public TextView emptyView;

    public IgnoredAppsAdapter(IgnoredAppsFragment fragment) {
        super(fragment.requireActivity());
        this.fragment = fragment;
        Context context = fragment.requireContext();
        this.inflater = LayoutInflater.from(context);
        this.packageManager = context.getPackageManager();
        this.appDatabase = CoreApp.Companion.getInstance().appScope;
        // Must be set before updateSubtitle below, which reads allNames.length.
        this.allNames = new String[0];
        this.checkedPackages = new MutableScatterSet<String>().asMutableSet();
        // Runs after allNames and checkedPackages exist, since it reads the size of both.
        updateSubtitle();
        this.appFilter = new NameFilter(this);
        this.locale = LocaleHelper.getAppLocale();
    }

    @Override
    public final Filter getFilter() {
        return this.appFilter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The tag is the package name set during binding. A button without a tag is ignored.
        String packageName = (String) compoundButton.getTag();
        if (packageName != null) {
            Set<String> keySet = this.checkedPackages;
            this.fragment.getClass();
            // The persistent store and the in-memory set are changed together, so a rebound row
            // shows the stored state.
            if (isChecked) {
                IgnoredAppsStore.setIgnored(packageName, true);
                keySet.add(packageName);
            } else {
                IgnoredAppsStore.setIgnored(packageName, false);
                keySet.remove(packageName);
            }
            updateSubtitle();
        }
    }

    @Override
    public final void onClick(View view) {
        // A view with this id carries its AppItemViewHolder as tag. Flipping that holder's
        // checkbox fires onCheckedChanged, so the store and title update as for a direct tap.
        // Other ids go to the base handler.
        if (view.getId() == 2131297296) {
            CompoundButton compoundButton = ((AppItemViewHolder) view.getTag()).checkBox;
            compoundButton.setChecked(!compoundButton.isChecked());
            return;
        }
        super.onClick(view);
    }

    @Override
    public final int getContentItemCount() {
        String[] names;
        synchronized (this.lock) {
            // A snapshot taken under lock. The length is read from the local copy, so a concurrent
            // swap cannot split the read.
            names = this.filteredNames;
            if (names == null) {
                names = this.allNames;
            }
        }
        return names.length;
    }

    @Override
    public final ContentHolder onCreateContentItemViewHolder(ViewGroup viewGroup) {
        View view = this.inflater.inflate(2131493157, viewGroup, false);
        return new AppItemViewHolder(view);
    }

    @Override
    public final void onBindContentItemViewHolder(ContentHolder viewHolderBase, int position) {
        AppInfo appInfo;
        String[] names;
        AppItemViewHolder appItemViewHolder = (AppItemViewHolder) viewHolderBase;
        synchronized (this.lock) {
            names = this.filteredNames;
            if (names == null) {
                names = this.allNames;
            }
            // A position outside the array yields null, and the row is then left unbound rather
            // than throwing.
            appInfo = (position < 0 || position >= names.length) ? null : this.appDatabase.get(names[position]);
        }
        if (appInfo != null) {
            String packageName = appInfo.packageName;
            if (packageName != null) {
                this.iconLoader.loadIcon(packageName, appItemViewHolder.iconView, this.packageManager);
                appItemViewHolder.titleView.setText(appInfo.displayName);
                appItemViewHolder.summaryView.setText(appInfo.packageName);
                // The listener is detached before setChecked, so restoring a recycled row's state
                // does not write to the store. It is reattached after the tag is updated.
                appItemViewHolder.checkBox.setOnCheckedChangeListener(null);
                appItemViewHolder.checkBox.setChecked(this.checkedPackages.contains(packageName));
                appItemViewHolder.checkBox.setTag(packageName);
                appItemViewHolder.checkBox.setOnCheckedChangeListener(this);
                // The holder tag lets onClick find this row's checkbox.
                appItemViewHolder.iconView.setTag(appItemViewHolder);
                appItemViewHolder.iconView.setOnClickListener(this);
            }
        }
    }

    @Override
    public final ContentHolder onCreateFooterItemViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public final int getFooterItemCount() {
        int i = 10682368 - 20361;
        return 0;
    }

    /**
     * The window's title shows the checked and listed counts; the other page is marked for a
     * refresh there.
     */
    public final void updateSubtitle() {
        IgnoredAppsFragment ignoredAppsFragment = this.fragment;
        // Skipped while the fragment has no window or is not attached.
        if (ignoredAppsFragment.wnd != null && ignoredAppsFragment.isAdded()) {
            ignoredAppsFragment.wnd.updateTitle(this.checkedPackages.size(), this.allNames.length);
        }
    }

    /** The list's rows changed: the counts are read again and every row is bound again. */
    public final void notifyDataChanged() {
        refresh();
        notifyDataSetChanged();
    }

    /** The empty text shows exactly while there is no row. */
    public final void updateEmptyView() {
        if (emptyView != null) {
            // VISIBLE when there are zero rows, else GONE. For example, a filter that matches
            // nothing shows the empty text.
            emptyView.setVisibility(getContentItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
