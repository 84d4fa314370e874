/*
 * Adapts a list of package names into checkbox rows for picking apps in the host window. Rows read
 * from mShowPackages when it is set, otherwise from mAllPackages, always under lock, and each
 * package's label comes from the StorageRepository entry. Checking a box updates both
 * PackageSelectionManager and the in-memory mSelected set, then updateSubtitle refreshes the
 * action bar count and flags the other pager page's HostFragment. Filtering goes through
 * AppFilter, returned by getFilter.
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

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.wnd.IgnoredClearCacheAppsWnd;

import java.util.Locale;
import java.util.Random;

public final class CacheAppsAdapter extends ContentAdapter implements Filterable, CompoundButton.OnCheckedChangeListener {
    /**
     * Guards reads of mAllPackages and mShowPackages while binding and counting rows.
     */
    public final Object lock;
    public final HostFragment host;
    public final LayoutInflater mInflater;
    public final PackageManager mPackageManager;
    public final StorageRepository appCache;
    public final AppIconLoader mAppIconCache;
    /**
     * Selected package names; its count is the numerator of the subtitle.
     */
    public final PackageFilter mSelected;
    /**
     * Every known package; it starts empty, so a new adapter shows no rows until this array is
     * replaced.
     */
    public String[] mAllPackages;
    /**
     * Filtered subset; null means no filter, and mAllPackages is shown instead.
     */
    public String[] mShowPackages;
    public final AppFilter mFilter;
    public final Locale dateTimeFormat;

    public CacheAppsAdapter(HostFragment host) {
        super();
        this.lock = new Object();
        this.host = host;
        Context ctx = host.getContext();
        this.mInflater = LayoutInflater.from(ctx);
        this.mPackageManager = ctx.getPackageManager();
        Random random = AppContext.RANDOM;
        AppContext helper = SideSheetHelper.obtainDefaultInstance();
        StorageRepository repository = helper.repository;
        this.appCache = repository == null ? null : repository;
        this.mAllPackages = new String[0];
        this.mSelected = new PackageFilter(0);
        this.mAppIconCache = new AppIconLoader(host);
        // Runs before mFilter and dateTimeFormat are assigned; updateSubtitle reads only host,
        // mSelected and mAllPackages, so this order works, and it returns early until the host
        // window is ready.
        this.updateSubtitle();
        this.mFilter = new AppFilter(this);
        this.dateTimeFormat = DeviceInfoKt.getLocale();
        return;
    }

    @Override
    public Filter getFilter() {
        return this.mFilter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag is the package name set in bindContentHolder; a box without a tag is ignored.
        String pkgName = (String)buttonView.getTag();
        if (pkgName == null) {
            return;
        }

        final PackageFilter selected = mSelected;

        if (isChecked) {
            PackageSelectionManager.markPackageSelected(pkgName, true);
            selected.add(pkgName);
        } else {
            PackageSelectionManager.markPackageSelected(pkgName, false);
            selected.remove(pkgName);
        }

        updateSubtitle();
        return;
    }

    @Override
    public void onClick(View v) {
        // Only a view with the check_box id toggles the box in its holder, which then fires
        // onCheckedChanged; any other click goes to the base adapter.
        if (v.getId() == R.id.check_box) {
            AppViewHolder holder = (AppViewHolder)v.getTag();
            CompoundButton checkBox = holder.checkBox;
            checkBox.setChecked(!checkBox.isChecked());
            return;
        }
        super.onClick(v);
        return;
    }

    @Override
    public ViewHolderBase createContentHolder(ViewGroup parent) {
        View view = mInflater.inflate(2131493157, parent, false);
        AppViewHolder holder = new AppViewHolder(view);
        return holder;
    }

    @Override
    public void bindContentHolder(ViewHolderBase holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder)holder;
        AppCacheEntry item = null;
        // The entry lookup runs under lock, and the views are updated only after the lock is
        // released.
        synchronized(lock) {
            String[] packages = mShowPackages;
            if (packages == null) {
                packages = mAllPackages;
            }
            // A position outside the current array leaves item null, so the row keeps whatever it
            // showed before.
            if (position >= 0) {
                if (position < packages.length) {
                    String packageName = packages[position];
                    item = appCache.getEntry(packageName);
                }
            }
        }
        if (item != null) {
            String pkgName = item.packageName;
            if (pkgName != null) {
                mAppIconCache.load(pkgName, viewHolder.rowView, mPackageManager);
                viewHolder.titleView.setText(item.label);
                viewHolder.summaryView.setText(item.packageName);
                CompoundButton checkBox = viewHolder.checkBox;
                // Detaching the listener before setChecked keeps a recycled row from reporting its
                // previous package's state as a user change.
                checkBox.setOnCheckedChangeListener(null);
                boolean z = mSelected.contains(pkgName);
                checkBox.setChecked(z);
                checkBox.setTag(pkgName);
                checkBox.setOnCheckedChangeListener(this);
                viewHolder.rowView.setTag(viewHolder);
                viewHolder.rowView.setOnClickListener(this);
            }
        }
        return;
    }

    @Override
    public int getContentCount() {
        synchronized(lock) {
            String[] packages = mShowPackages;
            // Example: a filter matching 3 of 40 packages gives 3 rows; with no filter the count
            // is 40.
            return packages != null ? packages.length : mAllPackages.length;
        }
    }

    @Override
    public int getSectionCount() {
        return 0;
    }

    @Override
    public ViewHolderBase createSpacerHolder(ViewGroup parent) {
        return null;
    }

    public void updateSubtitle() {
        final int selected;
        final HostFragment host = this.host;
        // Nothing is shown until the host has its window and its view state is ready.
        if (host.ignoredWnd == null || !host.viewState.isReady()) {
            return;
        }

        final IgnoredClearCacheAppsWnd ignoredWnd = host.ignoredWnd;
        PackageFilter packageFilter = mSelected;
        selected = packageFilter.count;
        String[] packages = mAllPackages;
        int packageCount = packages.length;

        ActionBarCompat actionBar = ignoredWnd.getSupportActionBar();
        PagerState pager = ignoredWnd.pagerAdapter;
        String subtitle;

        // Example: 3 selected out of 40 gives "3/40" on page 0 or when there is no pager, and "3"
        // on any other page.
        if (pager != null) {
            int currentPage = pager.currentPage;
            if (0 == currentPage) {
                subtitle = String.format(Locale.getDefault(), "%d/%d", selected, packageCount);
            } else {
                subtitle = String.format(Locale.getDefault(), "%d", selected);
            }
            HostFragment fragment = null;
            // On page 0 the fragment tagged for page 1 gets pendingTips set, and on page 1 the one
            // tagged for page 0; a missing tag or a fragment of another type is skipped.
            if (0 == currentPage) {
                pager = ignoredWnd.pagerAdapter;
                String localTag = (String)pager.tags.get(1);
                if (localTag != null) {
                    androidx.fragment.app.Fragment found = ignoredWnd.getSupportFragmentManager().findFragmentByTag(localTag);
                    fragment = null;
                    if (found instanceof HostFragment) {
                        fragment = (HostFragment)found;
                    }
                }
                if (fragment != null) {
                    fragment.pendingTips = true;
                }
            } else if (1 == currentPage) {
                pager = ignoredWnd.pagerAdapter;
                String localTag = (String)pager.tags.get(0);
                if (localTag != null) {
                    androidx.fragment.app.Fragment found = ignoredWnd.getSupportFragmentManager().findFragmentByTag(localTag);
                    fragment = null;
                    if (found instanceof HostFragment) {
                        fragment = (HostFragment)found;
                    }
                }
                if (fragment != null) {
                    fragment.pendingTips = true;
                }
            }
        } else {
            subtitle = String.format(Locale.getDefault(), "%d/%d", selected, packageCount);
        }

        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
        return;
    }
}
