/*
 * Activity showing the apps of one group, chosen from a spinner in the action bar; the list itself
 * lives in a fragment kept under tag "iag". The view model, spinner, its adapter and the toolbar
 * sit in holders set up in the constructor and are read through getValue. reloadGroupSpinner fills
 * the spinner with the visible groups and their app counts, then selects the active group. The
 * spinner is disabled while any action mode or nested action depth is active. On first creation an
 * intent can preselect a group and a search text, and menu items lead to settings, about, ad and
 * more-apps actions.
 */
package com.lorsaza.gphone.acc.group.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.widget.group.WidgetGroupProvider;
import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import unnamed.ActionBarBase;
import unnamed.ActionBarCompat;
import unnamed.ActionMenu;
import unnamed.ActiveGroupViewModel;
import unnamed.AlertDialogBuilder;
import unnamed.AppLauncher;
import unnamed.AppListItem;
import unnamed.AppSettings;
import unnamed.BaseAppSelectWnd;
import unnamed.BaseWnd;
import unnamed.ChkShowAdsListener;
import unnamed.ClassRefKt;
import unnamed.ColorPickListener;
import unnamed.DataHolder;
import unnamed.FragmentCommits;
import unnamed.FragmentCoroutines;
import unnamed.GroupAppsFragment;
import unnamed.GroupRefreshTask;
import unnamed.GroupSpinnerAdapter;
import unnamed.GroupStateObserver;
import unnamed.GroupWndCallbacks;
import unnamed.InsetItem;
import unnamed.InterstitialController;
import unnamed.LazyValues;
import unnamed.LiveDataObserver;
import unnamed.Numbers;
import unnamed.SettingsHelper;
import unnamed.SpacingGroup;
import unnamed.SpinnerSelectListener;
import unnamed.StyleableIds;
import unnamed.TaskRunner;
import unnamed.TransactionBuilder;
import unnamed.ValueHolder;
import unnamed.ValuePolicy;
import unnamed.ViewInsetApplier;
import unnamed.ViewLookupSupplier;
import unnamed.WidgetLayoutUtils;
import unnamed.WindowValidity;

/** 显示群组应用程序列表 */
public final class ShowAppsOfGroupsWnd extends BaseWnd implements ColorPickListener, GroupWndCallbacks {
	/**
	 * Intent key built from the class name, giving
	 * "com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd.pk". Its value becomes the fragment's
	 * query text.
	 */
	public static final String pkExtraKey = ShowAppsOfGroupsWnd.class.getName().concat(".pk");
	public GroupAppsFragment groupsFragment;
	/**
	 * Nested action depth reported through setActionModeDepth; the spinner stays disabled unless
	 * this is 0.
	 */
	public int actionModeDepth;
	public final AppLauncher viewModel;
	public final ValueHolder filterSpinner;
	public final DataHolder spinnerAdapter;
	public final ValueHolder toolbarView;

	public ShowAppsOfGroupsWnd(){
        viewModel = new AppLauncher(
        	ClassRefKt.getKotlinClass(ActiveGroupViewModel.class),
            new ViewLookupSupplier(this, (byte)3),
            new ViewLookupSupplier(this, (byte)2),
            new ViewLookupSupplier(this, (byte)4)
        );
        filterSpinner = LazyValues.createByType(3, new ViewLookupSupplier(this, (byte)0));
        spinnerAdapter = new DataHolder(new TaskRunner(this, (byte)9));
        toolbarView = LazyValues.createByType(3, new ViewLookupSupplier(this, (byte)1));
    }

	/**
	 * Called when the activity is first created. This is where you should do all of your normal static
	 * set up: create views, bind data to lists, and so on. This method is passed a Bundle object
	 * containing the activity's previous state, if that state was captured.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    setContentView(R.layout.app_groups_fmt);
	    final boolean bShowAppsMenuButton = StyleableIds.resolveBoolean(this, R.attr.showAppsMenuButton, true);
	    View oViewToAddSpace = requireView(2131297819);
	    View oLastToAddSpace = null;
	    // A spacing group is considered only when setupInsets returns true.
	    if (setupInsets(bShowAppsMenuButton, oViewToAddSpace, oLastToAddSpace)) {
	    	final ViewInsetApplier firstApplier = new ViewInsetApplier(requireView(2131296338), 3, false);
	    	final InsetItem[] extraItems = {new ViewInsetApplier(requireView(2131297733), 3, false)};
	    	// the spacing group is added only once
	    	SpacingGroup existingGroup = null;
	    	for (Iterator it = m_oAddExtraSpaces.iterator(); it.hasNext();) {
	    		final InsetItem insetItem = (InsetItem)it.next();
	    		if (insetItem instanceof SpacingGroup) {
	    			existingGroup = (SpacingGroup)insetItem;
	    			break;
	    		}
	    	}
	    	if (null == existingGroup) {
	    		m_oAddExtraSpaces.add(new SpacingGroup(firstApplier, Arrays.copyOf(extraItems, 1)));
	    	}
	    }

	    SetSupportActionBar(R.id.topFrameToolBar);
	    final ActionBarCompat actionBar = getSupportActionBar();
	    if (null != actionBar) {
	    	// Spinner setup sits inside this check, so without an action bar the spinner gets no
	    	// adapter or listener.
	    	actionBar.setDisplayHomeAsUp(true);
            Spinner groupSpinner = (Spinner)filterSpinner.getValue();
	    	ArrayAdapter adapter = new GroupSpinnerAdapter(groupSpinner.getContext(), 2131493293, new ArrayList());
	    	adapter.setDropDownViewResource(2131493292);
	    	groupSpinner.setAdapter(adapter);
	    	groupSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, (byte)6));
	    }
	    
	    // Spinner state is set before the observers below are attached.
	    updateSpinnerEnabled();
	    reloadGroupSpinner();
	    
	    AdInterstitialManager.companion.GetInstance().showForFragment(this);
	    
	    // Group state and app stats changes both reach this activity through observers tied to its
	    // lifecycle.
	    getGroupsViewModel().groupState.observe(this, new LiveDataObserver(new GroupStateObserver(this, (byte)0), (byte)8));
	    getGroupsViewModel().appStats.observe(this, new LiveDataObserver(new GroupStateObserver(this, (byte)1), (byte)8));

	    final FragmentManager fragmentManager = getSupportFragmentManager();
	    final Fragment oldFragment = fragmentManager.findFragmentByTag("iag");
	    GroupAppsFragment fragment;
	    // Reusing the fragment found under "iag" avoids adding a second copy when the fragment
	    // manager already holds one.
	    if (oldFragment instanceof GroupAppsFragment) {
	    	fragment = (GroupAppsFragment)oldFragment;
	    } else {
	    	fragment = new GroupAppsFragment();
	    	TransactionBuilder transaction = new TransactionBuilder(fragmentManager);
	    	transaction.addFragment(2131296603, fragment, "iag", 1);
	    	FragmentCommits.commitSafely(this, transaction);
	    }
	    groupsFragment = fragment;

	    // Intent extras are applied only on first creation, so a restored state is not overwritten
	    // by them.
	    if (savedInstanceState == null) {
	    	Intent oIntent = getIntent();
	    	if (null != oIntent) {
			    long installID = oIntent.getLongExtra("gi", 0L);
			    // A group id of 0 means none was passed, and the active group is left unchanged.
			    if (0L != installID) {
			    	getGroupsViewModel().setActiveGroupId(installID);
			    }

				String strSearch = oIntent.getStringExtra(pkExtraKey);
				if (null != strSearch) {
					((BaseAppSelectWnd) (null != groupsFragment? groupsFragment : null)).queryText = strSearch;
				}
	    	}
	    }
	}

	/**
	 * When the activity is about to be destroyed.
	 */
	@Override
	public final void onDestroy() {
        AdInterstitialManager.Companion companion = AdInterstitialManager.companion;
        // Interstitial registration is dropped before the base destroy runs.
        InterstitialController.unregister(this);
	    super.onDestroy();
	}
	
    @Override
    public final void onResumeFragments() {
    	super.onResumeFragments();

        // Only the first resume shows the ad placement and schedules the interstitial. It also
        // notifies the group widget provider once the app has been used at least 3 times.
        if (GetResumeFragmentsCalledCount() == 1) {
        	showAdPlacement("/Ad/ShowAppsOfGroups");
        	AdInterstitialManager.Companion.scheduleShow(this);
        	final String ext = PrefsWnd.componentExtraKey;
        	if (SettingsHelper.getAppUseCount() >= 3) {
                Numbers.notifyWidgetProvider(this, WidgetGroupProvider.class);
        	}
        }
    }

	/** 刷新群组下拉列表 */
	public final void reloadGroupSpinner() {
        // Rebuilds the spinner labels from scratch, so groups that were removed disappear.
        DataHolder adapterHolder = this.spinnerAdapter;
        ((ArrayAdapter)adapterHolder.getValue()).clear();
		final Map mapGroupId2AppCount = (Map)getGroupsViewModel().groupState.getCounts();
        Iterator iterator = getGroupsViewModel().getVisibleGroups(true).iterator();

        while(iterator.hasNext()) {
        	AppListItem item = (AppListItem)iterator.next();
        	// -1 marks a group with no known count, as when counts are null or lack its id; such
        	// labels get no suffix.
        	int count = -1;
        	if (mapGroupId2AppCount != null) {
        		Integer appCount = (Integer)mapGroupId2AppCount.get(item.id);
        		if (appCount != null) {
        			count = appCount;
        		}
        	}
        	
        	String label = item.label;
        	if (count >= 0) {
        		// For example, a group labelled Games with 4 apps shows as "Games (4)".
        		label = label + " (" + count + ")";
        	}

        	((ArrayAdapter)adapterHolder.getValue()).add(label);
        }
        ((ArrayAdapter)adapterHolder.getValue()).notifyDataSetChanged();
        ValueHolder spinnerHolder = this.filterSpinner;
        int selectedItemPosition = ((Spinner)spinnerHolder.getValue()).getSelectedItemPosition();
        long activeGroupId = getGroupsViewModel().getActiveGroupId();
        // Visible groups are walked a second time to find the active group's index, which relies
        // on both calls returning the same order.
        Iterator iterator2 = getGroupsViewModel().getVisibleGroups(true).iterator();

		int sel = -1;
        int index = 0;
        while(iterator2.hasNext()) {
            if (((AppListItem)iterator2.next()).id == activeGroupId) {
                sel = index;
                break;
            }
            ++index;
        }
		// sel stays -1 when the active group is not visible. The selection is set only when it
		// differs from the current one.
		if (sel != selectedItemPosition) {
			((Spinner)spinnerHolder.getValue()).setSelection(sel);
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		//分组标题
		WidgetLayoutUtils.enableGroupDividers(menu);

		InflateMenu(R.menu.apps_of_groups_menu, menu);

		final AppSettings appSettings = AppSettings.instance;
		final MenuItem hideAdsMenuItem = menu.findItem(R.id.hide_ads_menu_item);
		if (null != hideAdsMenuItem) {
			// Hide ads shows only while ads are enabled and unlicensed, and show ads only while
			// they are enabled and licensed, so at most one of the two is visible.
			hideAdsMenuItem.setVisible(appSettings.adsEnabled.get() && !appSettings.licensed.get());
		}
	    final MenuItem showAdsMenuItem = menu.findItem(R.id.show_ads_menu_item);
	    if (null != showAdsMenuItem) {
	    	showAdsMenuItem.setVisible(appSettings.adsEnabled.get() && appSettings.licensed.get());
	    }

		return true;
	}

	@Override
	public final void onRefreshRequested(boolean bRefresh) {
		// A false flag does nothing; true launches the same refresh as refreshData in the
		// fragment's scope.
		if (bRefresh) {
			final GroupAppsFragment fragment = groupsFragment;
			if (null != fragment) {
				FragmentCoroutines.launch(fragment, new GroupRefreshTask(fragment, null, (byte)0));
			}
		}
	}

	@Override
	public final void refreshData() {
		final GroupAppsFragment fragment = groupsFragment;
		// Nothing is refreshed before onCreate has set the fragment.
		if (null != fragment) {
			FragmentCoroutines.launch(fragment, new GroupRefreshTask(fragment, null, (byte)0));
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
	    int nItemId = item.getItemId();
		if (nItemId == R.id.app_settings_menu_item) {
			final String ext = PrefsWnd.componentExtraKey;
			SettingsHelper.openPrefsWnd(this);
			// Each handled item returns true so the base handler does not see it.
			return true;
        } else if (nItemId == R.id.about_menu_item) {
			final String ext = AboutWnd.componentExtraKey;
			ValuePolicy.startAboutWnd(this);
			return true;
        } else if (nItemId == R.id.hide_ads_menu_item || nItemId == R.id.show_ads_menu_item) {
        	final AppSettings appSettings = AppSettings.instance;
        	// With ads enabled, either ad item opens LicWnd.
        	if (appSettings.adsEnabled.get()) {
        		LicWnd.launch(this);
        	} else if (!WindowValidity.isContextInvalid(this) && !appSettings.licensed.get() && appSettings.adsEnabled.get()) {
                AlertDialogBuilder.newBuilder(this).setTitle(R.string.flash_ads_title).setMessage(R.string.flash_ads_summary)
                	.setNonCancelable().setNegativeButton(2131886256, null)
                	.setPositiveButton(R.string.menu_show_ads, new ChkShowAdsListener(appSettings, this, (byte)1))
                	.show();
        	}
        	return true;
        } else if (nItemId == R.id.more_apps_menu_item) {
			final String ext = PrefsWnd.componentExtraKey;
			SettingsHelper.openMoreApps(this);
    		return true;
        }
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onSupportActionModeFinished(ActionBarBase mode) {
		super.onSupportActionModeFinished(mode);
		// Re-evaluates the spinner after the base has ended the action mode.
		updateSpinnerEnabled();
	}

	@Override
	public final void onSupportActionModeStarted(ActionBarBase mode) {
		super.onSupportActionModeStarted(mode);
		// Re-evaluates after the base has started the action mode, which disables the spinner.
		updateSpinnerEnabled();
	}
	
	public final void updateSpinnerEnabled() {
		((Spinner)filterSpinner.getValue()).setEnabled(0 == actionModeDepth && !IsActionModeStarted());
	}
	
	@Override
	public final void setActionModeDepth(final int depth) {
		// The depth is stored before the spinner check reads it.
		actionModeDepth = depth;
		updateSpinnerEnabled();
	}
	

	@Override
	public final void inflateActionMenu(final MenuInflater inflater, ActionMenu menu) {
		inflater.inflate(R.menu.apps_of_groups_ctx, menu);

		// 列表显示
	    final MenuItem menuItem = menu.findItem(R.id.menu_item_list);
	    // Marks the list display item as checked each time the menu is inflated. findItem must
	    // find it, because the result is not null-checked.
	    menuItem.setChecked(true);
	}
	
	public final ActiveGroupViewModel getGroupsViewModel() {
		// The cast holds because the holder was created for ActiveGroupViewModel.
		return (ActiveGroupViewModel)viewModel.getValue();
	}
	
	@Override
	public final void onVisibilityChanged(boolean bVisible) {
	}
}
