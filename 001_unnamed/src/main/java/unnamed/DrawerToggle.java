/*
 * A drawer toggle that refreshes a DrawerBaseActivity's options menu each time the drawer closes
 * or opens. On open it also lets the activity re-prepare its drawer menu, and it refreshes the
 * menu adapter when the activity reports a change.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerToggle extends ActionBarDrawerToggle {
	public final DrawerBaseActivity activity;

	/**
	 * base is the activity handed to ActionBarDrawerToggle, while activity is the one whose menu
	 * is refreshed.
	 */
	public DrawerToggle(DrawerBaseActivity activity, DrawerBaseActivity base, DrawerLayout drawerLayout) {
		super(base, drawerLayout, com.lorsaza.gphone.acc.R.string.drawer_open, com.lorsaza.gphone.acc.R.string.drawer_close);
		this.activity = activity;
	}

	@Override
	public final void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		activity.invalidateOptionsMenu();
	}

	@Override
	public final void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		final DrawerBaseActivity act = activity;
		act.invalidateOptionsMenu();
		final MenuBuilder m = act.optionsMenu;
		// optionsMenu may still be null; the adapter is notified only when onPrepareDrawerMenu
		// returns true.
		if (m != null && act.onPrepareDrawerMenu(m)) {
			act.menuAdapter.notifyDataSetChanged();
		}
	}
}
