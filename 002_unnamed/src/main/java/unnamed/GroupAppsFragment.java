/*
 * Lists apps for multi-selection, titling each one by the summary built from its AppCacheInfo, or
 * else by its package name. It also drives a floating action button owned by the host activity:
 * shown with a themed icon after a data refresh, hidden and detached after the list loads, and
 * enabled only while something is selected. selectedKeys holds package names and feeds one menu
 * item and ClearAppsCacheWnd. Two options items flip AppFlags values and persist them through
 * PrefsStore.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.wnd.ClearAppsCacheWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collection;
import java.util.Set;

final public class GroupAppsFragment extends SelectableListFragment {
	final public static int DEFAULT_TAB_INDEX = 0;

	@Override
	public final void onDataRefreshed() {
		final FloatingActionButton button = getActionButton();
		if (button != null) {
			final FragmentActivity ctx = getHostActivity();
			button.setVisibility(View.VISIBLE);
			// If no attributes resolve, no drawable is read and the button gets a null image.
			// Recycling in finally runs even when the read throws.
			final StyledAttributes ta = ThemeAttrs.resolveAttr(ctx, 2130969311);
			Drawable drawable = null;
			if (ta != null) {
				try {
					drawable = ta.drawableAt(0);
				} catch (Exception e) {
					// no icon available, the button keeps an empty image
				} finally {
					ta.recycle();
				}
			}
			button.setImageDrawable(drawable);
			button.setOnClickListener(new ClickDelegate(this, (byte) 6));
		}
	}

	@Override
	public final void onListLoaded() {
		final FloatingActionButton button = getActionButton();
		if (button != null) {
			button.setVisibility(View.GONE);
			// Dropping the listener stops a hidden button from calling back into this fragment.
			button.setOnClickListener(null);
		}
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		menu.findItem(2131297422).setVisible(true);
		menu.setGroupVisible(2131297433, true);
	}

	@Override
	public final boolean shouldHandleAction(ActionMenu menu) {
		// That item is shown only while at least one key is selected. The method returns true
		// whatever the selection.
		final boolean lFound = selectedKeys.size() > 0;
		final MenuItem deleteMenuItem = menu.findItem(2131297414);
		if (deleteMenuItem != null) {
			deleteMenuItem.setVisible(lFound);
		}
		return true;
	}

	@Override
	public final void onExtraMenuItem(MenuItem item) {
		final Set keys = selectedKeys;
		// Nothing happens if nothing is selected or the item id differs. Otherwise the live
		// selectedKeys set itself is handed over.
		if (keys.size() > 0 && item.getItemId() == 2131297414) {
			final FragmentActivity ctx = getHostActivity();
			final CacheSettings settings = AppSettings2.getInstance().settings;
			ClearAppsCacheWnd.startWithCollection(ctx, null, settings, (Collection) keys, false, null, -1);
		}
	}

	@Override
	public final void bindItemViews(PackageInfo2 item, TextView titleView, TextView subtitleView) {
		// The package name stays as the title when no AppCacheInfo matches it or its summary is
		// null. The subtitle is always hidden.
		String summary = item.packageName;
		final AppCacheInfo cacheInfo = findItemInfo(summary);
		if (cacheInfo != null) {
			final String content = getItemSummary(item, cacheInfo);
			if (content != null) {
				summary = content;
			}
		}
		titleView.setText(summary);
		subtitleView.setVisibility(View.GONE);
	}

	@Override
	public final void onItemClicked(PackageInfo2 item) {
		final String key = item.packageName;
		// Toggles selection, keyed by packageName.
		setItemSelected(item, !selectedKeys.contains(key));
	}

	@Override
	public final void onSelectedCountChanged(int count) {
		final View button = getActionButton();
		if (button != null) {
			button.setEnabled(count > 0);
		}
	}

	@Override
	public final void onItemMenuClick(final PackageInfo2 item, final View view) {
		final FragmentActivity ctx = getActivity();
		// Hosts other than blBaseGgFrgWnd count as having no action mode. While action mode runs,
		// the menu tap toggles selection instead of opening the selector anchored at the found
		// view.
		final boolean lActionStarted = ctx instanceof blBaseGgFrgWnd
				? ((blBaseGgFrgWnd) ctx).IsActionModeStarted() : false;
		if (lActionStarted) {
			onItemClicked(item);
		} else {
			final String key = item.packageName;
			final View menuView = CompatUtils.findViewByIdOrNull(view, 2131297296);
			BaseSelector.start(getHostActivity(), key, menuView);
		}
	}

	@Override
	public final int getMenuResId() {
		return 2131623939;
	}

	@Override
	public final void onPrepareOptionsMenu(Menu menu) {
		final MenuItem showSysAppMenuItem = menu.findItem(2131297462);
		if (showSysAppMenuItem != null) {
			showSysAppMenuItem.setChecked((Boolean) AppFlags.ADS_ENABLED.getValue());
		}
		final MenuItem showNonOpenableAppsMenuItem = menu.findItem(2131297445);
		if (showNonOpenableAppsMenuItem != null) {
			showNonOpenableAppsMenuItem.setChecked((Boolean) AppFlags.DARK_THEME.getValue());
		}
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		final int menuId = item.getItemId();
		// Each toggle negates its flag, stores the new value under its preference key, then sets
		// the flag. Every item, handled or not, still reaches the superclass.
		if (menuId == 2131297462) {
			final FlagState flag = AppFlags.ADS_ENABLED;
			boolean lShow = !(Boolean) flag.getValue();
			PrefsStore.putBoolean(lShow, "app_groups_wnd_show_sys_apps");
			flag.setValue(lShow, true);
		} else if (menuId == 2131297445) {
			final FlagState flag = AppFlags.DARK_THEME;
			boolean lShow = !(Boolean) flag.getValue();
			PrefsStore.putBoolean(lShow, "app_groups_wnd_show_non_openable_apps");
			flag.setValue(lShow, true);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 100 is handled. Any running action mode is finished before collection
		// restarts through Collector2.
		if (requestCode == 100) {
			final ActionModeController actionMode = m_oActionMode;
			if (actionMode != null) {
				actionMode.finish();
			}
			Collector2.collectWith(this, new DialogFlowContinuation(this, null, (byte) 0));
		}
	}

	/**
	 * Returns null unless the host is ShowAppsOfGroupsWnd, so every caller checks the result
	 * first.
	 */
	public final FloatingActionButton getActionButton() {
		final FragmentActivity ctx = getActivity();
		if (ctx instanceof ShowAppsOfGroupsWnd) {
			return (FloatingActionButton) ((ShowAppsOfGroupsWnd) ctx).fab.getValue();
		}
		return null;
	}
}
