/*
 * Forwards drawer open, close, slide and state events to the owning activity's toggle and its
 * left-drawer callbacks. It keeps the activity's drawerOffset current and refreshes the status bar
 * after every slide and state change.
 */
package unnamed;

import android.view.View;

public final class DrawerListener implements PageListener {

  public final BaseDrawerActivity2 drawer;

  public DrawerListener(BaseDrawerActivity2 d) {
    drawer = d;
  }
  
  @Override
  public final void onOpened(View drawerView) {
    drawer.drawerToggle.onDrawerOpened(drawerView);
    drawer.OnLeftDrawerOpened(drawerView);

    // After opening, focus moves to the drawer layout when the activity has one.
    View drawerLayout = drawer.getDrawerLayout();
    if (drawerLayout != null) {
      drawerLayout.requestFocus();
    }
  }

  @Override
  public final void onClosed(View drawerView) {
    drawer.drawerToggle.onDrawerClosed(drawerView);
    drawer.OnLeftDrawerClosed(drawerView);
  }

  @Override
  public final void onSlide(View drawerView, float slideOffset) {
    // The offset is stored before updateStatusBar runs, so the refresh sees the new position.
    drawer.drawerOffset = slideOffset;
    drawer.drawerToggle.onDrawerSlide(drawerView, slideOffset);
    drawer.updateStatusBar();
  }

  @Override
  public final void onStateChanged(int newState) {
    // Only from offset 0, with the drawer fully closed, does a drag or settle re-read the
    // dark-theme check into statusBarColor, so the color is chosen before the drawer starts
    // moving.
    if (drawer.drawerOffset == 0) {
      // 1: dragging, 2: settling
      if (newState == 1 || newState == 2) {
        drawer.statusBarColor = DarkThemeCheck.isDark(drawer);
      }
    }
    drawer.updateStatusBar();
  }
}
