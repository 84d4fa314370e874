/*
 * Action mode whose title, subtitle and custom view live on the owner's context bar view, with
 * menu events routed back to a callback. The owner tracks which mode is active, and finish and
 * invalidate act only while this instance is that mode. finish ends the mode, deferring the
 * callback's destroy notification while the owner is animating, and clears the callback so later
 * menu events are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper2 extends ActionModeBase implements ActionModeHost {
    /**
     * Held weakly, so getCustomView returns null once the view has been collected.
     */
    public WeakReference<View> customView;
    public ActionModeCallback2 callback;
    public final Context context;
    public final ActionMenu menu;
    public final ActionBarController owner;

    public ActionModeWrapper2(ActionBarController actionBarController, Context context, ActionModeCallback2 actionModeCallback2) {
        this.owner = actionBarController;
        this.context = context;
        this.callback = actionModeCallback2;
        ActionMenu actionMenu = new ActionMenu(context);
        actionMenu.defaultShowAsAction = true;
        this.menu = actionMenu;
        // The menu reports item selections and changes back to this instance.
        this.menu.callback = this;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new SimpleMenuInflater(this.context);
    }

    @Override
    public final ActionMenu getMenu() {
        return this.menu;
    }

    @Override
    public final void finish() {
        // Only the active mode can finish; calls after the first do nothing because activeMode is
        // cleared at the end.
        if (this.owner.activeMode == this) {
            // During an animation the owner keeps this mode and its callback as pending instead of
            // destroying them now.
            if (this.owner.isAnimating) {
                this.owner.pendingMode = this;
                this.owner.pendingCallback = this.callback;
            } else {
                this.callback.onDestroyActionMode(this);
            }
            // Clearing the callback makes onMenuItemSelected return false and invalidateMenu do
            // nothing from here on.
            this.callback = null;
            this.owner.animateToMode(false);
            ActionBarContextView actionBarContextView = this.owner.contextView;
            if (actionBarContextView.躖 == null) {
                actionBarContextView.ص();
            }
            this.owner.overlayLayout.setHideOnContentScrollEnabled(this.owner.hideOnContentScroll);
            this.owner.activeMode = null;
        }
    }

    @Override
    public final void invalidate() {
        if (this.owner.activeMode == this) {
            ActionMenu actionMenu = this.menu;
            // Dispatching resumes in finally, so a callback that throws cannot leave the menu
            // suspended.
            actionMenu.stopDispatching();
            try {
                this.callback.onPrepareActionMode(this, actionMenu);
            } finally {
                actionMenu.startDispatching();
            }
        }
    }

    @Override
    public final void invalidateMenu(ActionMenu actionMenu) {
        if (this.callback != null) {
            invalidate();
            androidx.appcompat.widget.hxk menuPresenter = this.owner.contextView.鑝;
            if (menuPresenter != null) {
                menuPresenter.蠵();
            }
        }
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.owner.contextView.setTitle(charSequence);
    }

    @Override
    public final CharSequence getTitle() {
        return this.owner.contextView.getTitle();
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.owner.contextView.setSubtitle(charSequence);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.owner.contextView.getSubtitle();
    }

    @Override
    public final void setTitleOptional(boolean z) {
        this.titleOptional = z;
        this.owner.contextView.setTitleOptional(z);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.owner.contextView.襱;
    }

    @Override
    public final void setCustomView(View view) {
        this.owner.contextView.setCustomView(view);
        this.customView = new WeakReference<>(view);
    }

    @Override
    public final View getCustomView() {
        return this.customView != null ? (View) this.customView.get() : null;
    }

    @Override
    public final void setTitle(int i) {
        // Resolves the string through the owner's context resources, then uses the CharSequence
        // setter.
        setTitle(this.owner.context.getResources().getString(i));
    }

    @Override
    public final void setSubtitle(int i) {
        setSubtitle(this.owner.context.getResources().getString(i));
    }

    @Override
    public final boolean onMenuItemSelected(ActionMenu actionMenu, MenuItem menuItem) {
        // Returns false once the mode has finished and the callback is gone.
        return this.callback != null ? ((ActionModeCallback) this.callback.configChanges).onActionItemClicked(this, menuItem) : false;
    }
}
