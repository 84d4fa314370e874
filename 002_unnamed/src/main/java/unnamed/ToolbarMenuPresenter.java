/*
 * Menu presenter that expands one menu item's action view inside a Toolbar and collapses it again.
 * canHandle expands: it places the collapse button and the action view in the toolbar and parks
 * every other child except the menu view in mHiddenViews. handleKey collapses: it removes both
 * views and restores the parked ones. pendingItem tracks the expanded item, and attach and reset
 * collapse it when the menu changes or no longer holds it. The remaining Pane methods give fixed
 * answers: id 0, no sub-menus, not enabled, no saved state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements Pane {
    public ActionView pendingItem;
    public ActionMenu menu;
    public final Toolbar toolbar;

    @Override // unnamed.Pane
    public final int getId() {
        return 0;
    }

    @Override // unnamed.Pane
    public final void bind(ActionMenu menu, boolean cleared) {
    }

    @Override // unnamed.Pane
    public final boolean accepts(MenuBuilder subMenu) {
        return false;
    }

    @Override // unnamed.Pane
    public final boolean isEnabled() {
        return false;
    }

    @Override // unnamed.Pane
    public final Parcelable saveState() {
        return null;
    }

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override // unnamed.Pane
    public final void restoreState(Parcelable state) {
    }

    @Override // unnamed.Pane
    public final boolean canHandle(ActionView item) {
        Toolbar toolbar = this.toolbar;
        toolbar.ensureCollapseButtonView();
        // A view can have only one parent, so the collapse button is detached from any other
        // parent before it is added here.
        ViewParent parent = toolbar.mCollapseButtonView.getParent();
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.mCollapseButtonView);
            }
            toolbar.addView(toolbar.mCollapseButtonView);
        }
        View actionView = toolbar.mExpandedActionView = item.getActionView();
        this.pendingItem = item;
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.mExpandedActionView);
            }
            FlowLayoutParams generateDefaultLayoutParams = Toolbar.矘();
            // 112 is Android's vertical gravity mask, so the button's vertical gravity is kept and
            // combined with START (8388611) for the horizontal side.
            generateDefaultLayoutParams.gravity = (toolbar.mButtonGravity & 112) | 8388611;
            // flags 2 marks this view so the loop below keeps it in place.
            generateDefaultLayoutParams.flags = 2;
            toolbar.mExpandedActionView.setLayoutParams(generateDefaultLayoutParams);
            toolbar.addView(toolbar.mExpandedActionView);
        }
        // hide every other child except the menu view while the action view is expanded
        for (int i = toolbar.getChildCount() - 1; i >= 0; i--) {
            // Walking from the last child down means removeViewAt does not shift the indices still
            // to be visited.
            View childAt = toolbar.getChildAt(i);
            if (((FlowLayoutParams) childAt.getLayoutParams()).flags != 2 && childAt != toolbar.mMenuView) {
                toolbar.removeViewAt(i);
                toolbar.mHiddenViews.add(childAt);
            }
        }
        toolbar.requestLayout();
        // The item is marked expanded and its owning menu is told, so the menu can refresh its
        // items.
        item.actionViewExpanded = true;
        item.ownerMenu.onItemsChanged(false);
        View expandedView = toolbar.mExpandedActionView;
        if (expandedView instanceof ActionViewListener) {
            ((ActionViewListener) expandedView).onActionViewExpanded();
        }
        toolbar.纛();
        return true;
    }

    @Override // unnamed.Pane
    public final void attach(Context context, ActionMenu newMenu) {
        // Before switching menus, any item expanded in the old menu is collapsed through that
        // menu.
        ActionMenu currentMenu = this.menu;
        if (currentMenu != null) {
            ActionView actionView = this.pendingItem;
            boolean z = actionView != null;
            if (z) {
                currentMenu.collapseItem(actionView);
            }
        }
        this.menu = newMenu;
    }

    @Override // unnamed.Pane
    public final boolean handleKey(ActionView item) {
        Toolbar toolbar = this.toolbar;
        View view = toolbar.mExpandedActionView;
        if (view instanceof ActionViewListener) {
            ((ActionViewListener) view).onActionViewCollapsed();
        }
        // Both views are removed before the parked views are added back.
        toolbar.removeView(toolbar.mExpandedActionView);
        toolbar.removeView(toolbar.mCollapseButtonView);
        toolbar.mExpandedActionView = null;
        ArrayList expandedActionViewsExclusion = toolbar.mHiddenViews;
        // Parked views are re-added from the end of the list to the start, then the list is
        // cleared so the next expansion starts empty.
        for (int count = expandedActionViewsExclusion.size() - 1; count >= 0; count--) {
            toolbar.addView((View) expandedActionViewsExclusion.get(count));
        }
        expandedActionViewsExclusion.clear();
        this.pendingItem = null;
        toolbar.requestLayout();
        item.actionViewExpanded = false;
        item.ownerMenu.onItemsChanged(false);
        toolbar.纛();
        return true;
    }

    @Override // unnamed.Pane
    public final void reset() {
        // Collapse happens only when an item is expanded and is not found in the current menu; if
        // there is no menu at all, the item is collapsed too.
        if (this.pendingItem != null) {
            ActionMenu currentMenu = this.menu;
            if (currentMenu != null) {
                int size = currentMenu.averageUsage.size();
                // The loop bound comes from averageUsage, while items are read through getItem.
                for (int count = 0; count < size; count++) {
                    if (this.menu.getItem(count) == this.pendingItem) {
                        return;
                    }
                }
            }
            handleKey(this.pendingItem);
        }
    }
}
