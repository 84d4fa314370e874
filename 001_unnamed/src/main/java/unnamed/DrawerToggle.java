package unnamed;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerToggle extends ActionBarDrawerToggle {
	public final DrawerBaseActivity activity;

	/**
	 * Activity is kept for menu work, while base and drawerLayout go to the superclass.
	 */
	public DrawerToggle(DrawerBaseActivity activity, DrawerBaseActivity base, DrawerLayout drawerLayout) {
		super(base, drawerLayout);
		this.activity = activity;
	}

	@Override
	public final void onDrawerClosed(View drawerView) {
		// Closed sets 0 and opened sets 1, each followed by its own description resource.
		鬤(0.0F);
		int descriptionRes = 顪;
		巘.鐻(descriptionRes);
		activity.invalidateOptionsMenu();
	}

	@Override
	public final void onDrawerOpened(View drawerView) {
		鬤(1.0F);
		int descriptionRes = 鷾;
		巘.鐻(descriptionRes);
		final DrawerBaseActivity act = activity;
		act.invalidateOptionsMenu();
		final MenuBuilder m = act.optionsMenu;
		// The drawer menu adapter is refreshed only when a menu exists and onPrepareDrawerMenu
		// returns true.
		if (m != null && act.onPrepareDrawerMenu(m)) {
			act.menuAdapter.notifyDataSetChanged();
		}
	}
}
