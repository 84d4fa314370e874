package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.fragment.app.Fragment;

import com.lorsaza.gphone.acc.wnd.IgnoredClearCacheAppsWnd;

import java.util.Locale;
import java.util.Random;

public final class IgnoredAppsAdapter extends HeaderFooterAdapter implements Filterable, CompoundButton.OnCheckedChangeListener {
    public final NameFilter appFilter;
    public String[] allNames;
    public final AppSettings2 appDatabase;
    public final KeySet checkedPackages;
    public final IgnoredAppsFragment fragment;
    public String[] filteredNames;
    public final PlaceholderImageCache iconLoader;
    public final LayoutInflater inflater;
    public final Object lock = new Object();
    public final Locale locale;
    public final PackageManager packageManager;

    public IgnoredAppsAdapter(IgnoredAppsFragment fragment) {
        this.fragment = fragment;
        Context context = fragment.requireContext();
        this.inflater = LayoutInflater.from(context);
        this.packageManager = context.getPackageManager();
        Random random = AppBase.random;
        this.appDatabase = ServiceLocator.getInstance().appSettings;
        this.allNames = new String[0];
        this.checkedPackages = new KeySet(0);
        this.iconLoader = new PlaceholderImageCache(fragment);
        updateSubtitle();
        this.appFilter = new NameFilter(this);
        this.locale = LocalePicker.getAppLocale();
    }

    @Override
    public final Filter getFilter() {
        return this.appFilter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String str = (String) compoundButton.getTag();
        if (str != null) {
            KeySet keySet = this.checkedPackages;
            this.fragment.getClass();
            if (isChecked) {
                AppFilter.setIgnored(str, true);
                keySet.add(str);
            } else {
                AppFilter.setIgnored(str, false);
                keySet.remove(str);
            }
            updateSubtitle();
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == 2131297296) {
            CompoundButton compoundButton = ((AppItemViewHolder) view.getTag()).checkBox;
            compoundButton.setChecked(!compoundButton.isChecked());
            return;
        }
        super.onClick(view);
    }

    @Override
    public final int getContentCount() {
        String[] strArr;
        synchronized (this.lock) {
            strArr = this.filteredNames;
            if (strArr == null) {
                strArr = this.allNames;
            }
        }
        return strArr.length;
    }

    @Override
    public final ViewHolderBase createContentHolder(ViewGroup viewGroup) {
        View view = this.inflater.inflate(2131493157, viewGroup, false);
        return new AppItemViewHolder(view);
    }

    @Override
    public final void bindContentHolder(ViewHolderBase viewHolderBase, int position) {
        AppCacheInfo appInfo;
        String[] strArr;
        AppItemViewHolder appItemViewHolder = (AppItemViewHolder) viewHolderBase;
        synchronized (this.lock) {
            strArr = this.filteredNames;
            if (strArr == null) {
                strArr = this.allNames;
            }
            appInfo = (position < 0 || position >= strArr.length) ? null : this.appDatabase.getApp(strArr[position]);
        }
        if (appInfo != null) {
            String str = appInfo.packageName;
            if (str != null) {
                this.iconLoader.loadIcon(str, appItemViewHolder.iconView, this.packageManager);
                appItemViewHolder.titleView.setText(appInfo.label);
                appItemViewHolder.summaryView.setText(appInfo.packageName);
                appItemViewHolder.checkBox.setOnCheckedChangeListener(null);
                appItemViewHolder.checkBox.setChecked(this.checkedPackages.contains(str));
                appItemViewHolder.checkBox.setTag(str);
                appItemViewHolder.checkBox.setOnCheckedChangeListener(this);
                appItemViewHolder.iconView.setTag(appItemViewHolder);
                appItemViewHolder.iconView.setOnClickListener(this);
            }
        }
    }

    @Override
    public final ViewHolderBase createFooterHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public final int getFooterCount() {
        int i = 10682368 - 20361;
        return 0;
    }

    public final void updateSubtitle() {
        IgnoredAppsFragment ignoredAppsFragment = this.fragment;
        if (ignoredAppsFragment.wnd != null && ignoredAppsFragment.state.configChanges()) {
            IgnoredClearCacheAppsWnd ignoredClearCacheAppsWnd = ignoredAppsFragment.wnd;
            int i = this.checkedPackages.size;
            int length = this.allNames.length;
            ActionBar2 supportActionBar = ignoredClearCacheAppsWnd.getSupportActionBar();
            TabPagerAdapter pagerAdapter = ignoredClearCacheAppsWnd.pagerAdapter;
            String format;
            if (pagerAdapter != null) {
                int currentPosition = pagerAdapter.currentPosition;
                format = currentPosition == 0 ? String.format(Locale.getDefault(), "", new Object[]{Integer.valueOf(i), Integer.valueOf(length)}) : String.format(Locale.getDefault(), "", new Object[]{Integer.valueOf(i)});
                // The fragment on the other tab is flagged so it refreshes its list.
                IgnoredAppsFragment otherFragment = null;
                if (currentPosition == 0) {
                    String tag = (String) ignoredClearCacheAppsWnd.pagerAdapter.fragmentTags.get(1);
                    if (tag != null) {
                        Fragment found = ignoredClearCacheAppsWnd.getSupportFragmentManager().findFragmentByTag(tag);
                        if (found instanceof IgnoredAppsFragment) {
                            otherFragment = (IgnoredAppsFragment) found;
                        }
                    }
                    if (otherFragment != null) {
                        otherFragment.needsRefresh = true;
                    }
                } else if (1 == currentPosition) {
                    String tag = (String) ignoredClearCacheAppsWnd.pagerAdapter.fragmentTags.get(0);
                    if (tag != null) {
                        Fragment found = ignoredClearCacheAppsWnd.getSupportFragmentManager().findFragmentByTag(tag);
                        if (found instanceof IgnoredAppsFragment) {
                            otherFragment = (IgnoredAppsFragment) found;
                        }
                    }
                    if (otherFragment != null) {
                        otherFragment.needsRefresh = true;
                    }
                }
            } else {
                format = String.format(Locale.getDefault(), "", new Object[]{Integer.valueOf(i), Integer.valueOf(length)});
            }
            if (supportActionBar != null) {
                supportActionBar.setSubtitle(format);
            }
        }
    }
}
