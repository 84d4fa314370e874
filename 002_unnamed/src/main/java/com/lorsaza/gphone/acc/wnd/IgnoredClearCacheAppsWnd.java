/*
 * Shows a pager of tabs built by TabPagerAdapter, with the tab strip and the action-bar list
 * navigation both driven by the same adapter. onCreate builds the layout and adds one
 * navigation-bar spacer when the transparent navigation bar is active. Page changes from the strip
 * go through selectTab, which keeps the pager and the action bar in step. Callers open the window
 * for a result through start, the menu leads to the cache cleaner settings, and ads are shown on
 * the first resume.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;

import unnamed.ActionBar2;
import unnamed.AdInterstitialController;
import unnamed.AnalyticsHelper;
import unnamed.CleanerSettings;
import unnamed.GlanceWidgetUtils;
import unnamed.HostActivity;
import unnamed.InsetsItem;
import unnamed.NavBarHelper;
import unnamed.NavBarSpacer;
import unnamed.StateListener;
import unnamed.TabPagerAdapter;

public final class IgnoredClearCacheAppsWnd extends HostActivity
	implements StateListener {
	public boolean singleTabMode;
	public TabPagerAdapter pagerAdapter;
	public MyViewPager viewPager;
	
	/**
	 * Opened for a result, so the caller gets requestCode back in onActivityResult when this
	 * window closes.
	 */
	public static void start(Activity activity, int requestCode) {
		Intent i = new Intent(activity, IgnoredClearCacheAppsWnd.class);
		activity.startActivityForResult(i, requestCode);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ignored_apps_wnd);
		
		final View mpContainer =
			requireView(R.id.mp_container);
		if (ShowTransparentNavigationBar(mpContainer, null)) {
			final View lpContainer =
				requireView(R.id.lp_container);
			NavBarHelper helper = new NavBarHelper(lpContainer, 3, false);

			// The list is scanned first, so at most one NavBarSpacer is added to
			// m_oAddExtraSpaces.
			boolean added = false;
			for (InsetsItem item : m_oAddExtraSpaces) {
				if (item instanceof NavBarSpacer) {
					added = true;
					break;
				}
			}
			if (!added) {
				m_oAddExtraSpaces.add(new NavBarSpacer(helper));
			}
		}

		SetSupportActionBar(R.id.toolbar);
		{
			// singleTabMode is always true here. As a result the title is hidden, the
			// strip stays visible, and selectTab never changes the action bar's navigation item.
			singleTabMode = true;
			
			final ActionBar2 actionBar = getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayHomeAsUp(true);
				actionBar.setDisplayShowTitleEnabled(!singleTabMode);
			}
			
			final ActionBar2 ab = getSupportActionBar();
			viewPager = (MyViewPager) requireView(R.id.viewPager);
			// Keeps up to two pages on each side of the current one alive while swiping.
			viewPager.setOffscreenPageLimit(2);
	
			// Set up the ViewPager, attaching the adapter and setting up a listener for when the
			// user swipes between sections.
			final FragmentManager fragmentManager = getSupportFragmentManager();
			pagerAdapter = new TabPagerAdapter(this, fragmentManager);
			viewPager.setAdapter(pagerAdapter);
	
			final MyPagerSlidingTabStrip portTabs = 
				(MyPagerSlidingTabStrip) requireView(R.id.tabs);
			if (!singleTabMode) {
				portTabs.setVisibility(View.GONE);
			}
			portTabs.setViewPager(viewPager);
			portTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrollStateChanged(int state) { }
	
				@Override
				public void onPageScrolled(int position, float positionOffset,
						int positionOffsetPixels) { }
	
				@Override
				public void onPageSelected(int position) {
					selectTab(position);
				}
			});
	
			if (null != ab) {
				// The drop-down uses the adapter's titles, so its labels match the tabs.
				ArrayAdapter<String> listAdapter =
					new ArrayAdapter<String>(ab.getThemedContext(),
							R.layout.agb_spinner_list_item, pagerAdapter.titles);
				listAdapter.setDropDownViewResource(R.layout.agb_spinner_dropdown_list_item);
				ab.setListNavigationCallbacks(listAdapter, this);
			}
			
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		GlanceWidgetUtils.enableMenuDividers(menu);
		InflateMenu(R.menu.ignored_apps_menu, menu);
		return true;
	}

	@Override
	public final void onDestroy() {
		AdInterstitialController.unregisterWindow(this);
		super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		if (id == R.id.menu_app_cache_settings) {
			CleanerSettings.openPrefsWindow(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		// Ads run only on the first resume of this instance.
		if (GetResumeFragmentsCalledCount() == 1) {
			showAd("/Ad/IgnoredClearCacheApps");
			AdInterstitialManager.Companion.postShowAd(this);
		}
	}
	
	@Override
	public final void onStart() {
		super.onStart();
		AnalyticsHelper.trackActivity(this);
	}

	@Override
	public final void onStop() {
		super.onStop();
		AnalyticsHelper.Stop();
	}

	/**
	 * In multi-tab mode the action bar item is set first, and any error from it is ignored. The
	 * pager moves only when the position differs, so the page-change callback this triggers does
	 * not move it again.
	 */
	public final void selectTab(int position) {
		final ActionBar2 ab = getSupportActionBar();
		if (!singleTabMode && ab != null) {
			try {
				ab.setSelectedNavigationItem(position);
			} catch (Exception ex) {
			}
		}

		if (position != viewPager.getCurrentItem()) {
			ViewPager pager = viewPager;
			pager.setCurrentItem(position, true);
		}
	}

	@Override
	public final void setEnabled2(boolean enabled) {
		// Enabling shows the interstitial if one is ready; disabling does nothing.
		if (enabled) {
			AdInterstitialController.showIfReady(this);
		}
	}

	@Override
	public final void reset() {
	}
}
