/*
 * Shows apps excluded from clearing all caches, in two pages of IgnoredAppsFragment that differ
 * only by a boolean argument. onCreate sets up the toolbar, the ViewPager with TabsAdapter and the
 * tab strip. It also installs the same titles as action bar list navigation, which selectPage
 * keeps in step when tabs are off. The pages report counts through updateTitle, which sets the
 * subtitle and marks the other page for refresh. accept lets only the current page's fragment
 * pass. start opens the screen for a result.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.MenuCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.Locale;

import unnamed.AdBaseFragment;
import unnamed.AppListFragment;
import unnamed.Analytics;
import unnamed.ScreenAnalytics;
import unnamed.BaseAdFragment;
import unnamed.AppInterstitialManager;
import unnamed.FragmentTabPagerAdapter;
import unnamed.IgnoredAppsFragment;
import unnamed.InterstitialAdManager;
import unnamed.LocaleHelper;

/**
 * Show ignored "clear all caches" apps.
 */
public final class IgnoredClearCacheAppsWnd extends AdBaseFragment
        implements AppListFragment.Host, InterstitialAdManager.AdListener2, ActionBar.OnNavigationListener {

    /**
     * Set to true in onCreate. If false, the title shows, the tab strip hides and selectPage also
     * moves the action bar navigation.
     */
    public boolean tabsEnabled;
    public MyViewPager pager;
    public TabsAdapter pagerAdapter;

    /**
     * Opens the screen with startActivityForResult so the caller gets reqClose back when it
     * closes.
     */
    public static void start(final FragmentActivity fragmentActivity,
                             final int reqClose) {
        Intent intent;

        intent = new Intent(fragmentActivity, IgnoredClearCacheAppsWnd.class);
        fragmentActivity.startActivityForResult(intent, reqClose);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ignored_clear_cache_apps_wnd);

        // The toolbar container insets are applied only when the transparent navigation bar took
        // effect.
        boolean tinted = ShowTransparentNavigationBar(requireView(2131297803), null);
        if (tinted) {
            blBaseGgFrgWnd.InsetHelper.apply(this,
                    blBaseGgFrgWnd.InsetHelper.of(requireView(R.id.toolbar_container)));
        }
        SetSupportActionBar(R.id.toolbar);

        this.tabsEnabled = true;
        ActionBar supportBar = getSupportActionBar();
        if (null != supportBar) {
            supportBar.setDisplayHomeAsUpEnabled(true);
            // The title is hidden while the tabs already show the page names.
            supportBar.setDisplayShowTitleEnabled(!tabsEnabled);
        }
        ActionBar bar = getSupportActionBar();

        pager = (MyViewPager) this.requireView(R.id.view_pager);
        // A limit of 2 covers both pages, so neither page fragment is destroyed while the other is
        // shown.
        pager.setOffscreenPageLimit(2);
        pagerAdapter = new TabsAdapter(this, this.getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        MyPagerSlidingTabStrip tabs = (MyPagerSlidingTabStrip) this.requireView(R.id.tabs);
        if (!tabsEnabled) {
            tabs.setVisibility(android.view.View.GONE);
        }
        tabs.setViewPager(pager);
        tabs.setOnPageChangeListener(new IgnoredAppsPageChangeListener(this));
        if (null != bar) {
            // Uses the adapter's titles array, so list positions match pager positions in
            // onNavigationItemSelected and selectPage.
            ArrayAdapter<String> mSpinnerAdapter = new ArrayAdapter<String>(bar.getThemedContext(),
                    R.layout.actionbar_spinner_text_item, pagerAdapter.titles);
            mSpinnerAdapter.setDropDownViewResource(R.layout.actionbar_spinner_item);
            bar.setListNavigationCallbacks(mSpinnerAdapter, this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuCompat.setGroupDividerEnabled(menu, true);
        InflateMenu(R.menu.ignored_clear_cache_apps, menu);

        return true;
    }

    @Override
    public void onDestroy() {
        AppInterstitialManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            PrefWnd.launchPrefWnd(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // Only on the first resume of this instance.
        if (1 == GetResumeFragmentsCalledCount()) {
            requestAd("/Ad/IgnoredClearCacheApps");
            AppInterstitialManager.onFirstResume(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ScreenAnalytics.getInstance();
        ScreenAnalytics.sendScreenView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ScreenAnalytics.getInstance();
        ScreenAnalytics.endSession();
    }

    @Override
    public void onAdReady(boolean ready) {
        // Shows an interstitial once one is reported ready.
        if (ready) {
            AppInterstitialManager.getInstance().showAdIfPossible(this);
        }
    }

    @Override
    public boolean accept(BaseAdFragment frg) {
        boolean ret = false;

        // It returns true only when both tags exist and are equal. A missing adapter, current
        // fragment or tag gives false.
        if (null != pagerAdapter && null != frg.getTag() && null != pagerAdapter.currentFragment
                && null != pagerAdapter.currentFragment.getTag()) {
            ret = frg.getTag().equals(pagerAdapter.currentFragment.getTag());
        }

        return ret;
    }

    @Override
    public void updateTitle(final int appCount, final int itemCount) {
        ActionBar supportActionBar = getSupportActionBar();

        String title;
        // Page 0 shows "apps/items", so appCount 3 and itemCount 10 give "3/10"; page 1 shows just
        // "3". Without an adapter the subtitle falls back to "3/10".
        if (null != pagerAdapter) {
            AppListFragment frg;// maybe null
            int position = pagerAdapter.currentPosition;

            if (0 == position) {
                title = String.format(Locale.getDefault(), "%d/%d",
                        appCount, itemCount);
            } else {
                title = String.format(Locale.getDefault(), "%d", appCount);
            }

            // mark the other page for refreshing
            frg = null;
            if (0 == position) {
                // The tag is null for a page that has not been created yet, and then nothing is
                // marked.
                String id = pagerAdapter.fragmentTags.get(1);
                if (null != id) {
                    Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(id);
                    if (fragment instanceof IgnoredAppsFragment) {
                        frg = (IgnoredAppsFragment) fragment;
                    }
                }
                if (null != frg) {
                    frg.needsRefresh = true;
                }
            } else if (1 == position) {
                String id = pagerAdapter.fragmentTags.get(0);
                if (null != id) {
                    Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(id);
                    if (fragment instanceof IgnoredAppsFragment) {
                        frg = (IgnoredAppsFragment) fragment;
                    }
                }
                if (null != frg) {
                    frg.needsRefresh = true;
                }
            }
        } else {
            title = String.format(Locale.getDefault(), "%d/%d",
                    appCount, itemCount);
        }

        if (null != supportActionBar) {
            supportActionBar.setSubtitle(title);
        }
    }

    public void selectPage(int position) {
        ActionBar supportActionBar = getSupportActionBar();
        // The action bar list is synced only when tabs are off; any exception from it is ignored.
        if (!tabsEnabled && null != supportActionBar) {
            try {
                supportActionBar.setSelectedNavigationItem(position);
            } catch (Exception e) {
            }
        }
        // The pager moves, with smooth scrolling, only when the position differs from the current
        // one.
        if (position != pager.getCurrentItem()) {
            pager.setCurrentItem(position, true);
        }
    }

    @Override
    public void onListUpdated() {
    }

    /** The action bar's page list (shown without tabs) selects the page. */
    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        selectPage(itemPosition);
        return true;
    }

    /**
     * Titles are upper-cased with the app locale. Their count of 2 sets the number of pages.
     */
    public static final class TabsAdapter extends FragmentTabPagerAdapter {
        public final String[] titles;

        public TabsAdapter(IgnoredClearCacheAppsWnd activity, FragmentManager fragmentManager) {
            super(activity, fragmentManager);

            Locale locale = LocaleHelper.getAppLocale();
            titles = new String[]{
                    activity.getString(R.string.running_apps).toUpperCase(locale),
                    activity.getString(R.string.not_running_apps).toUpperCase(locale)};
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment frg = null;
            Bundle bundle;
            final String key = "liao";

            // Both pages are IgnoredAppsFragment, with "liao" false at position 0 and true at
            // position 1. Any other position returns null, which getCount keeps from being asked.
            switch (position) {
                case 0:
                    bundle = new Bundle();
                    bundle.putBoolean(key, false);
                    frg = new IgnoredAppsFragment();
                    frg.setArguments(bundle);
                    break;

                case 1:
                    bundle = new Bundle();
                    bundle.putBoolean(key, true);
                    frg = new IgnoredAppsFragment();
                    frg.setArguments(bundle);
                    break;
            }
            return frg;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
