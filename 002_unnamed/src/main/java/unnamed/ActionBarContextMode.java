/*
 * Action mode shown in an ActionBarContextView: title, subtitle and custom view live on that view,
 * while menu changes and item clicks go to the callback. finish runs only once, and the
 * resource-ID setters resolve their text through the stored context.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.hxk;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActionBarContextMode extends ActionModeBase implements ActionModeHost {
	public WeakReference customViewRef;
	public boolean finished;
	public ActionMenu menuBuilder;
	public ActionBarContextView actionBarContextView;
	public Context context;
	public ActionModeCallback2 callback;

	@Override
	public final MenuInflater getMenuInflater() {
		return new SupportMenuInflater(actionBarContextView.getContext());
	}

	@Override
	public final void finish() {
		// The finished flag turns repeat calls into no-ops, so the callback's onDestroy runs at
		// most once.
		if (finished) {
			return;
		}
		finished = true;
		callback.onDestroy(this);
	}

	@Override
	public final void setSubtitle(CharSequence subtitle) {
		actionBarContextView.setSubtitle(subtitle);
	}

	@Override
	public final CharSequence getSubtitle() {
		return actionBarContextView.getSubtitle();
	}

	@Override
	public final void invalidate() {
		callback.onPrepare(this, menuBuilder);
	}

	@Override
	public final boolean isTitleOptional() {
		// Read from the view, not from the titleOptional field set below.
		return actionBarContextView.襱;
	}

	@Override
	public final void onMenuChanged(ActionMenu builder) {
		// Re-prepares the menu through the callback first, then lets the view's presenter, if
		// there is one, react through 蠵.
		invalidate();
		hxk menuPresenter = actionBarContextView.鑝;
		if (menuPresenter != null) {
			menuPresenter.蠵();
		}
	}

	@Override
	public final void setTitle(CharSequence title) {
		actionBarContextView.setTitle(title);
	}

	@Override
	public final void setCustomView(View view) {
		actionBarContextView.setCustomView(view);
		// Held weakly so the mode does not keep a removed view alive; getCustomView then returns
		// null.
		customViewRef = view != null ? new WeakReference(view) : null;
	}

	@Override
	public final View getCustomView() {
		Reference reference = customViewRef;
		if (reference != null) {
			return (View) reference.get();
		}
		return null;
	}

	@Override
	public final boolean onMenuItemSelected(ActionMenu menuBuilder, MenuItem item) {
		// Needs callback.delegate to be an ActionModeCallback, otherwise the cast fails.
		return ((ActionModeCallback) callback.delegate).onActionItemClicked(this, item);
	}

	@Override
	public final ActionMenu getMenu() {
		return menuBuilder;
	}

	@Override
	public final CharSequence getTitle() {
		return actionBarContextView.getTitle();
	}

	@Override
	public final void setTitleOptional(boolean titleOptional) {
		// Written both to the inherited field and to the view so the two stay in step.
		this.titleOptional = titleOptional;
		actionBarContextView.setTitleOptional(titleOptional);
	}

	@Override
	public final void setSubtitle(int resId) {
		setSubtitle(context.getString(resId));
	}

	@Override
	public final void setTitle(int resId) {
		setTitle(context.getString(resId));
	}
}
