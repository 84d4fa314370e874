/*
 * Keeps an action-bar drawer toggle in step with the start drawer. Drawer callbacks move an
 * ArrowDrawable between its two ends and swap the open and close descriptions. syncDrawerState
 * snaps both to the drawer's current state and installs the arrow as the toggle's indicator. The
 * arrow and home icon come from the activity's toggle delegate at construction. Opening the drawer
 * also rebuilds the options menu and may refresh the drawer's list adapter.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.lorsaza.gphone.base.appdrawer.blBaseDrawerLayout;

public final class DrawerToggleListener implements PageListener {
    public final BaseDrawerActivity2 activity;
    public final blBaseDrawerLayout drawerLayout;
    public final ArrowDrawable arrowDrawable;
    /**
     * When false, drawer events and sync never change the description string.
     */
    public boolean updateDescription;
    /**
     * Set on the first indicator change made while the delegate has no custom indicator; nothing
     * here resets it.
     */
    public boolean iconOverridden;

    public final DrawerToggleDelegate toggleDelegate;
    public Drawable homeIcon;

    public DrawerToggleListener(BaseDrawerActivity2 activity, blBaseDrawerLayout drawerLayout) {
        this.updateDescription = true;
        this.iconOverridden = false;

        this.activity = activity;
        this.drawerLayout = drawerLayout;

        this.toggleDelegate = activity.getDrawerToggleDelegate();

        this.arrowDrawable = new ArrowDrawable(this.toggleDelegate.getArrowDrawable());
        this.homeIcon = this.toggleDelegate.getHomeIcon();
    }

    public final void setToggleIcon(int descriptionRes, Drawable icon) {
        if (!iconOverridden && !toggleDelegate.isCustomIndicator()) {
            iconOverridden = true;
        }
        toggleDelegate.setIndicator(descriptionRes, icon);
    }

    /**
     * fullArrow flips only at exactly 1 or 0, so mid-slide values keep the last end state. Each
     * real change invalidates the drawable, and repeating the same offset causes no redraw.
     */
    public final void setArrowOffset(float offset) {
        if (offset == 1.0f) {
            if (!arrowDrawable.fullArrow) {
                arrowDrawable.fullArrow = true;
                arrowDrawable.invalidateSelf();
            }
        } else if (offset == 0.0f) {
            if (arrowDrawable.fullArrow) {
                arrowDrawable.fullArrow = false;
                arrowDrawable.invalidateSelf();
            }
        }

        if (arrowDrawable.offset != offset) {
            arrowDrawable.offset = offset;
            arrowDrawable.invalidateSelf();
        }
    }

    @Override
    public final void onDrawerClosed(View view) {
        setArrowOffset(0.0f);
        if (updateDescription) {
            toggleDelegate.setDescriptionRes(R.string.ia_open);
        }
        activity.invalidateOptionsMenu();
    }

    @Override
    public final void onDrawerOpened(View view) {
        setArrowOffset(1.0f);
        if (updateDescription) {
            toggleDelegate.setDescriptionRes(R.string.ia_close);
        }
        activity.invalidateOptionsMenu();
        // When hideDrawerItem returns true for the menu, the list adapter is refreshed so its rows
        // reflect the change. A missing menu or adapter skips this step.
        ActionMenu menu = activity.drawerMenu;
        if (menu != null && activity.hideDrawerItem(menu)) {
            BaseAdapter2 adapter = activity.getRecyclerView().getAdapter();
            if (adapter != null) {
                adapter.refresh();
            }
        }
    }

    @Override
    public final void onDrawerSlide(View view, float slideOffset) {
        // The offset is clamped to 0..1, so an overshoot of 1.2 is treated as 1.
        float clampedOffset = Math.min(1.0f, Math.max(0.0f, slideOffset));
        setArrowOffset(clampedOffset);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    public final void syncDrawerState() {
        blBaseDrawerLayout drawerLayout = this.drawerLayout;
        View drawerView = drawerLayout.getDrawerView(GravityCompat.START);
        // A missing start drawer view counts as closed.
        boolean isDrawerOpen = drawerView != null && DrawerDelegateTarget.isDrawerOpen(drawerView);

        if (isDrawerOpen) {
            setArrowOffset(1.0f);
        } else {
            setArrowOffset(0.0f);
        }

        if (updateDescription) {
            View startDrawerView = drawerLayout.getDrawerView(GravityCompat.START);
            boolean isStartDrawerOpen = startDrawerView != null && DrawerDelegateTarget.isDrawerOpen(startDrawerView);
            int descriptionRes = isStartDrawerOpen ? R.string.ia_close : R.string.ia_open;
            // Installs arrowDrawable as the indicator together with the description that matches
            // the drawer state.
            setToggleIcon(descriptionRes, arrowDrawable);
        }
    }
}
