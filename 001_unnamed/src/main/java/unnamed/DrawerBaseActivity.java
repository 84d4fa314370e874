/*
 * Hosts an activity's content inside a drawer layout whose left drawer is a ListView built from a
 * MenuBuilder that subclasses fill through onCreateDrawerMenu. Each setContentView variant sets
 * the fixed base layout first, and then initContent places the caller's content, builds the menu,
 * adds a status-bar header row and attaches a MenuAdapter. onPostCreate creates a DrawerToggle
 * when a support action bar exists and sets slideOffset from the drawer's open state. While the
 * drawer moves, the slide and state callbacks keep slideOffset and savedStatusBarColor current, so
 * updateStatusBarColor can darken the status bar and restore it once the drawer is closed.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.base.appdrawer.blBaseDrawerLayout;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.lorsaza.gphone.base.widget.blTintImageView;
import com.google.android.material.internal.ThemeEnforcement;

/**
 * Base activity with a left drawer whose list is filled from a menu.
 */
public abstract class DrawerBaseActivity extends blBaseGgFrgWnd implements DrawerLayout.DrawerListener {
	/**
	 * First row of the drawer list. Its height follows the status bar: initContent sets it on
	 * Android 9 and below, and the inset callback sets it on Android 10 and later.
	 */
	public ViewGroup headerView;

	public FrameLayout drawerContainer;
	public ListView menuList;
	public ViewGroup footerContainer, bottomContainer;
	public MenuBuilder optionsMenu;

	public blBaseDrawerLayout drawerLayout;
	public DrawerToggle drawerToggle;
	public boolean isMaterialTheme, useTransparentBar;
	/**
	 * Last offset reported by onDrawerSlide, from 0 when closed to 1 when fully open; onPostCreate
	 * sets it to 0 or 1 from the drawer's starting state.
	 */
	public float slideOffset;
	/**
	 * Status-bar color captured when the drawer starts moving from fully closed;
	 * updateStatusBarColor writes it back once slideOffset is 0 again.
	 */
	public int savedStatusBarColor;
	/**
	 * Built once by initContent, and it copies tintColor at construction, so tintColor has to be
	 * set before setContentView to affect the icons.
	 */
	public MenuAdapter menuAdapter;

	/** Tint color for the drawer menu icons */
	public Integer tintColor;

	/** Called while the content view is set up, to fill the drawer menu */
	public void onCreateDrawerMenu(final Menu menu, final MenuInflater inflater) {
	}

	public void onLeftDrawerItemSelected(final MenuItem item) {
	}

	/**
	 * @return true if the menu changed and the drawer list has to be refreshed
	 */
	public boolean onPrepareDrawerMenu(final MenuBuilder menu) {
		// Called only from initContent, and only when the menu has at least one item; returning
		// true there makes the adapter redraw its rows.
		return false;
	}

	/**
	 * Called from onDrawerOpened, and from onPostCreate when the drawer is already open at that
	 * point.
	 */
	public void OnLeftDrawerOpened(View drawer) {
	}

	/**
	 * Called from onDrawerClosed, and from onPostCreate when the drawer starts closed.
	 */
	public void OnLeftDrawerClosed(View drawer) {
	}

	@Override
	public void onDrawerClosed(final View drawer) {
		drawerToggle.onDrawerClosed(drawer);

		// notify
		OnLeftDrawerClosed(drawer);
	}

	@Override
	public void onDrawerOpened(final View drawer) {
		drawerToggle.onDrawerOpened(drawer);

		// notify
		OnLeftDrawerOpened(drawer);

		// Moves focus onto the drawer layout once it is open; onPostCreate does the same for a
		// drawer that starts open.
		drawerLayout.requestFocus();
	}

	@Override
	public final void onDrawerSlide(final View drawer, final float slideOffset) {
		// Stored before the status-bar update because updateStatusBarColor reads this field rather
		// than the argument.
		this.slideOffset = slideOffset;
		drawerToggle.onDrawerSlide(drawer, slideOffset);

		// update status-bar color
		updateStatusBarColor();
	}

	@Override
	public final void onDrawerStateChanged(final int newState) {
		// The color is captured only when a drag or settle begins from fully closed, so the saved
		// value is the one in use before any scrim is applied; state changes in the middle of a
		// slide leave it alone.
		if ((this.slideOffset == 0) && ((newState == blBaseDrawerLayout.STATE_DRAGGING) || (newState == blBaseDrawerLayout.STATE_SETTLING)))
			this.savedStatusBarColor = StatusBarUtils.getStatusBarColor(this);
		drawerToggle.onDrawerStateChanged(newState);

		// update status-bar color
		updateStatusBarColor();
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		if (drawerToggle != null) {
			final int itemId = item.getItemId();
			// With the drawer layout disabled, every item returns false here without reaching
			// super.
			if (!drawerLayout.isEnabled()) return false;
			// The home button toggles the drawer: it closes the drawer if any part of it is
			// visible, and opens it otherwise.
			if (itemId == android.R.id.home) {
				if (drawerLayout.isDrawerVisible(drawerContainer))
					drawerLayout.closeDrawer(drawerContainer, true);
				else drawerLayout.openDrawer(drawerContainer);
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void setContentView(final int res) {
		// The base layout becomes the window content; initContent then looks up its parts and
		// inflates res into content_view_layout.
		super.setContentView(R.layout.drawer_base_layout);

		initContent(res, null, null);
	}

	@Override
	public void setContentView(final View v) {
		super.setContentView(R.layout.drawer_base_layout);

		initContent(0, v, null);
	}

	@Override
	public void setContentView(final View v, final ViewGroup.LayoutParams lp) {
		super.setContentView(R.layout.drawer_base_layout);

		initContent(0, v, lp);
	}

	public final boolean setupTransparentNavigationBar(final boolean enableRTL, final View leftContainer, final View rightContainer) {
		// On success, the drawer layout stops fitting system windows and a ViewInsetApplier for
		// the drawer container is queued in m_oAddExtraSpaces. useTransparentBar then takes the
		// enableRTL argument, and it is false whenever the base call fails.
		if (super.ShowTransparentNavigationBar(leftContainer, rightContainer)) {
			drawerLayout.setFitsSystemWindows(false);
			m_oAddExtraSpaces.add(new ViewInsetApplier(drawerContainer, 3, true));
			this.useTransparentBar = enableRTL;
			return true;
		}
		this.useTransparentBar = false;
		return false;
	}

	public final void updateStatusBarColor() {
		// Does nothing unless setupTransparentNavigationBar succeeded with enableRTL true.
		if (this.useTransparentBar) {
			int color;
			// A closed drawer gets the saved color back; any offset above 0 gives 0 under a
			// Material theme, or otherwise 0x33000000, which is black at alpha 51 of 255, about 20
			// %. For example, offset 0.4 on a non-Material theme sets 0x33000000, and offset 0
			// brings back the saved color.
			if (slideOffset == 0) color = savedStatusBarColor;
			else color = ThemeEnforcement.isMaterialTheme(this) ? 0 : 0x33000000; // translucent scrim
			// Writing only on change avoids a status-bar update on every slide frame that keeps
			// the same color.
			if (color != StatusBarUtils.getStatusBarColor(this))
				StatusBarUtils.setStatusBarColor(this, color);
		}
	}

	@Override
	public final void OnApplyWindowInsetsToRootView(final View rootView, final WindowInsetsCompat windowInsets) {
		super.OnApplyWindowInsetsToRootView(rootView, windowInsets);

		// status-bar scrim
		if (DeviceChecks.isAtLeastAndroid10() && (headerView != null)) {
			// The header height is the top inset for this inset-type mask, plus the action-bar
			// height when the header still holds header_action_bar.
			int height = windowInsets.getInsets(519).top;
			final View viewActionBarHolder = ViewUtils.findViewSafe(headerView, R.id.header_action_bar);
			if (viewActionBarHolder != null) {
				// action-bar compensation
				height += ActionBarSizes.getActionBarHeight(this);
			}
			headerView.getLayoutParams().height = height;
		}
	}

	@Override
	public final void onBackPressed() {
		// Back closes an open drawer and is consumed; it reaches super only while the drawer is
		// closed.
		if (drawerLayout.isDrawerOpen(drawerContainer)) {
			if (drawerLayout.isDrawerOpen(drawerContainer))
				drawerLayout.closeDrawer(drawerContainer, true);
			return;
		}
		super.onBackPressed();
	}

	@Override
	public final void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// drawerToggle stays null when the activity has no support action bar.
		if (this.drawerToggle != null) {
			this.drawerToggle.onConfigurationChanged(newConfig);
			this.drawerToggle.syncState();
		}
	}

	@Override
	public void onPostCreate(final Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		final ActionBar oAction = getSupportActionBar();
		if (oAction != null) {
			// The toggle and the drawer listener are created together, and only when a support
			// action bar exists. That is why the drawer callbacks use drawerToggle without a null
			// check, while the other methods test it.
			drawerToggle = new DrawerToggle(this, this, drawerLayout);
			drawerLayout.addDrawerListener(this);
			oAction.setHomeButtonEnabled(true);
		}
		if (drawerToggle != null) drawerToggle.syncState();

		// A drawer that is already open here is treated as fully open: offset 1, the opened hook,
		// focus, and the current status-bar color saved before the scrim is applied.
		if (drawerLayout.isDrawerOpen(drawerContainer)) {
			this.slideOffset = 1;
			OnLeftDrawerOpened(drawerContainer);
			drawerLayout.requestFocus();
			this.savedStatusBarColor = StatusBarUtils.getStatusBarColor(this);
			updateStatusBarColor();
		} else {
			this.slideOffset = 0;
			OnLeftDrawerClosed(drawerContainer);
		}
	}

	/**
	 * Must run right after the base layout is set, because each requireView here looks up a view
	 * of drawer_base_layout. A non-null view wins over resId; with params null, the view is added
	 * with the container's default layout parameters.
	 */
	public final void initContent(int resId, View view, ViewGroup.LayoutParams params) {
		isMaterialTheme = ThemeEnforcement.isMaterialTheme(this);
		drawerLayout = (blBaseDrawerLayout) requireView(R.id.drawer_view_layout);
		drawerContainer = (FrameLayout) requireView(R.id.left_drawer_view_container);
		menuList = (ListView) requireView(R.id.left_drawer_view);
		footerContainer = (ViewGroup) requireView(R.id.left_drawer_footer);
		bottomContainer = (ViewGroup) requireView(R.id.left_drawer_bottom_container);
		FrameLayout contentLayout = (FrameLayout) requireView(R.id.content_view_layout); // inflate content-view into it
		if (view != null) {
			if (params != null) contentLayout.addView(view, params);
			else contentLayout.addView(view);
		} else {
			final LayoutInflater inflater = getLayoutInflater();
			inflater.inflate(resId, contentLayout);
		}

		// drawer menu
		optionsMenu = new MenuBuilder(this);
		final MenuInflater inflater = GetActivityMenuInflater();
		onCreateDrawerMenu(optionsMenu, inflater);
		// An empty menu becomes null, which gives the adapter zero rows and skips
		// onPrepareDrawerMenu.
		if (optionsMenu.size() == 0) optionsMenu = null;
		final MenuBuilder menu = optionsMenu;
		final ListView listView = menuList;
		// header
		final LayoutInflater fromInflater = LayoutInflater.from(this);
		headerView = (ViewGroup) fromInflater.inflate(R.layout.flb_left_drawer_header, listView, false);
		ViewGroup header = headerView;
		// With a visible status bar, the header is emptied into a transparent spacer. Up to
		// Android 9 its height is the status-bar height; later versions size it in
		// OnApplyWindowInsetsToRootView.
		if ((header != null) && StatusBarUtils.isStatusBarVisible(this)) {
			header.removeAllViews();
			header.setBackgroundColor(Color.TRANSPARENT);
			if (DeviceChecks.isAtMostPie()) {
				final int height = StatusBarUtils.getStatusBarHeight(this);
				header.getLayoutParams().height = height;
			}
			header.setVisibility(View.VISIBLE);
			header.requestLayout();
		}
		// Added before setAdapter, as older ListView versions require, so list positions count
		// this header row ahead of the menu items.
		listView.addHeaderView(headerView);
		// adapter
		listView.setAdapter(menuAdapter = new MenuAdapter(this, menu));
		// item-select event
		listView.setOnItemClickListener(new DrawerItemClickListener(this));

		final MenuBuilder oMenu = optionsMenu;
		if ((oMenu != null) && onPrepareDrawerMenu(oMenu)) {
			menuAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Views found once for each inflated row and stored as the row's tag, so recycled rows skip
	 * the lookups; container and checkIcon may be null when a layout lacks them.
	 */
	public static final class MenuItemHolder {
		public View container;
		public ImageView checkIcon;
		public blTintImageView iconView;
		public TextView titleView;
	}

	/**
	 * Shows the menu items as rows: an item whose id is 0 is drawn as a section header and cannot
	 * be clicked, and any other item as a normal row. It reads the menu directly, so later changes
	 * appear after notifyDataSetChanged.
	 */
	public static final class MenuAdapter extends BaseAdapter {
		public final Menu menu;
		public final LayoutInflater inflater;
		public final Integer tintColor;

		public MenuAdapter(final DrawerBaseActivity activity, final MenuBuilder menu) {
			this.menu = menu;
			this.inflater = activity.getLayoutInflater();
			tintColor = activity.tintColor;
		}

		@Override
		public final MenuItem getItem(final int index) {
			final Menu aux = this.menu;
			// Returns null for a missing menu or an index outside 0..getCount()-1; for example,
			// index 5 with 5 items gives null.
			if ((aux == null) || (index < 0) || (index >= getCount())) return null;
			return aux.getItem(index);
		}

		@Override
		public final int getCount() {
			return (this.menu == null) ? 0 : this.menu.size();
		}

		@Override
		public final long getItemId(final int index) {
			// The row position doubles as its id.
			return index;
		}

		@Override
		public final boolean areAllItemsEnabled() {
			// False makes ListView ask isEnabled for each row.
			return false;
		}

		@Override
		public final boolean isEnabled(final int index) {
			final MenuItem item = getItem(index);
			// Hidden items, disabled items and id-0 header items are not clickable.
			if ((item == null) || !item.isVisible() || !item.isEnabled()) return false;
			final MenuItem menuItem = getItem(index);
			return (menuItem == null) || (menuItem.getItemId() != 0);
		}

		@Override
		public final View getView(final int index, final View view, final ViewGroup parent) {
			final MenuItem item = getItem(index);
			// The row kind comes from the item id. A recycled view counts as the normal-item
			// layout when it contains menu_item_icon_check, and a mismatch with the current row
			// forces a fresh inflate.
			final boolean isHeader = (item != null) && (item.getItemId() == 0);
			// a recycled view of the other layout kind cannot be reused
			final boolean staleView = (view != null) && ((view.findViewById(R.id.menu_item_icon_check) != null) ? isHeader : !isHeader);
			View viewReal = staleView ? null : view;
			// inflate?
			MenuItemHolder holder;
			if (viewReal == null) {
				final int layout = isHeader ? R.layout.flb_left_drawer_header_item : R.layout.flb_left_drawer_item;
				viewReal = this.inflater.inflate(layout, parent, false);
				holder = new MenuItemHolder();
				// container and checkIcon are optional in the layouts; the title and icon views
				// are required.
				holder.container = ViewUtils.findViewSafe(viewReal, R.id.action_bar_drawer_header_container);
				holder.checkIcon = (ImageView) ViewUtils.findViewSafe(viewReal, R.id.menu_item_icon_check);
				holder.titleView = (TextView) ViewUtils.requireView(viewReal, R.id.menu_item_title);
				holder.iconView = (blTintImageView) ViewUtils.requireView(viewReal, R.id.menu_item_icon);
				viewReal.setTag(holder);
			} else {
				holder = (MenuItemHolder) viewReal.getTag();
			}
			final Integer color = this.tintColor;
			final MenuItem menuItem = getItem(index);
			if (menuItem == null) return null;
			if (isHeader) {
				// The first row hides its header container, while later header rows show it.
				if (holder.container != null) holder.container.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);
				final Drawable icon = menuItem.getIcon();
				if (icon == null) {
					holder.iconView.setVisibility(View.INVISIBLE);
				} else {
					// Stores a tint list on the icon view and applies its color for the current
					// drawable state as a color filter.
					if (color != null) {
						final blTintImageView iconView = holder.iconView;
						iconView.setColorFilter((iconView.tintList = ColorStateList.valueOf(color))
								.getColorForState(iconView.getDrawableState(), 0));
					}
					holder.iconView.setVisibility(View.VISIBLE);
					holder.iconView.setImageDrawable(icon);
				}
				holder.titleView.setText(menuItem.getTitle());
				holder.titleView.setVisibility(View.VISIBLE);
				viewReal.setVisibility(View.VISIBLE);
				// A hidden item collapses the row and its children to GONE.
				if (!menuItem.isVisible()) {
					viewReal.setVisibility(View.GONE);
					holder.iconView.setVisibility(View.GONE);
					holder.titleView.setVisibility(View.GONE);
				}
			} else {
				// cached state
				final boolean enabled = isEnabled(index);
				// For checkable items, tint image views show alpha 255 when checked and 48 when
				// unchecked, while plain image views swap between the on and off drawables.
				if (holder.checkIcon != null) {
					if (menuItem.isCheckable()) {
						if (holder.checkIcon instanceof blTintImageView)
							((blTintImageView) holder.checkIcon).setImageAlpha(menuItem.isChecked() ? 255 : 48);
						else holder.checkIcon.setImageResource(menuItem.isChecked() ? R.drawable.flb_btn_check : R.drawable.flb_btn_check_off);
						holder.checkIcon.setVisibility(View.VISIBLE);
					} else {
						holder.checkIcon.setVisibility(View.INVISIBLE);
					}
				}
				// icon
				if (color != null) {
					final blTintImageView iconView = holder.iconView;
					iconView.setColorFilter((iconView.tintList = ColorStateList.valueOf(color))
							.getColorForState(iconView.getDrawableState(), 0));
				}
				// A missing icon is replaced by flb_empty, so a recycled row does not keep the
				// previous item's icon; any error thrown while setting the icon is ignored.
				try {
					final Drawable icon = menuItem.getIcon();
					if (icon == null) holder.iconView.setImageResource(R.drawable.flb_empty);
					else holder.iconView.setImageDrawable(icon);
				} catch (Throwable err) {
				}
				// Disabled rows draw the icon at alpha 80 of 255 and the title in its disabled
				// state.
				holder.iconView.setImageAlpha(enabled ? 255 : 80);
				holder.iconView.setVisibility(View.VISIBLE);
				// title
				holder.titleView.setText(menuItem.getTitle());
				holder.titleView.setEnabled(enabled);
				holder.titleView.setVisibility(View.VISIBLE);
				viewReal.setVisibility(View.VISIBLE);
				if (!menuItem.isVisible()) {
					viewReal.setVisibility(View.GONE);
					holder.checkIcon.setVisibility(View.GONE);
					holder.iconView.setVisibility(View.GONE);
					holder.titleView.setVisibility(View.GONE);
				}
			}
			return viewReal;
		}
	}
}
