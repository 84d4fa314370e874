/*
 * Passes drawer events to the owning activity. Each event goes to its drawerToggle first and then
 * to the activity's handlers or status bar update. Slide events store the offset in
 * owner.drawerOffset, and onDrawerStateChanged reads it to decide whether to resolve the status
 * bar color again.
 */
package unnamed;

import android.view.View;

public final class DrawerListenerAdapter implements DrawerEventListener {
    public final NavigationDrawerActivity owner;

    public DrawerListenerAdapter(NavigationDrawerActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // This stored offset is what onDrawerStateChanged checks below.
        owner.drawerOffset = slideOffset;
        owner.drawerToggle.onDrawerSlide(drawerView, slideOffset);
        owner.applyStatusBarColor();
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        owner.drawerToggle.onDrawerClosed(drawerView);
        owner.OnLeftDrawerClosed(drawerView);
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        owner.drawerToggle.onDrawerOpened(drawerView);
        owner.OnLeftDrawerOpened(drawerView);
        View drawerLayout = owner.getDrawerLayout();
        // getDrawerLayout can return null, and then no focus is requested.
        if (drawerLayout != null) {
            drawerLayout.requestFocus();
        }
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
        // The color is resolved again only when state 1 or 2 begins at an offset of exactly 0.0F.
        // For example, state 1 at offset 0.4F keeps the stored color, yet applyStatusBarColor
        // still runs.
        if (owner.drawerOffset == 0.0F && (newState == 1
                || newState == 2)) {
            owner.statusBarColor = StatusBarColors.resolve(owner);
        }
        owner.drawerToggle.getClass();
        owner.applyStatusBarColor();
    }
}
