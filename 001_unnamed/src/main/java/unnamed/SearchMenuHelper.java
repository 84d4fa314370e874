/*
 * Hides the other menu items while the search view is expanded and forwards typed text to a
 * ScanCallback. Expanding calls onFinish and hides the items. Collapsing is allowed only while
 * isRunning holds; it clears the query, calls onStart and restores the hidden items. Listeners are
 * registered only when the menu, the search item and its action view all exist.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.collection.MutableScatterSet;

public final class SearchMenuHelper implements MenuItem.OnActionExpandListener, SearchView.OnQueryTextListener {
	public final ScanCallback callbacks;
	public final Menu menu;
	public final MenuItem searchItem;
	public MutableScatterSet<MenuItem> hiddenItems;
	public SearchView searchView;

	public SearchMenuHelper(final Menu menu, final MenuItem searchItem, final ScanCallback callbacks) {
		this.menu = menu;
		this.searchItem = searchItem;
		this.callbacks = callbacks;
		if (menu != null && searchItem != null) {
			searchView = (SearchView) searchItem.getActionView();
			if (searchView != null) {
				searchItem.setOnActionExpandListener(this);
				searchView.setOnQueryTextListener(this);
			}
		}
	}

	@Override
	public final boolean onMenuItemActionExpand(MenuItem item) {
		callbacks.onFinish();
		setOtherItemsVisible(false);
		// Returning true lets the item expand.
		return true;
	}

	@Override
	public final boolean onMenuItemActionCollapse(MenuItem item) {
		// Returning false vetoes the collapse, so search stays open while the callback is not
		// running.
		if (callbacks.isRunning()) {
			if (searchView != null) {
				// Passing false clears the query without a submit event.
				searchView.setQuery(null, false);
			}
			callbacks.onStart();
			setOtherItemsVisible(true);
			return true;
		} else {
			return false;
		}
	}

	/** A submitted query is left to the search view; the list already follows the typed text. */
	@Override
	public final boolean onQueryTextSubmit(String text) {
		return false;
	}

	@Override
	public final boolean onQueryTextChange(String text) {
		callbacks.onMessage(text);
		// Returning true marks the change as handled.
		return true;
	}

	/**
	 * Hiding records exactly the items it turns off, skipping the search item and items already
	 * hidden, so restoring shows only those. After a restore the set is null, and a second restore
	 * does nothing.
	 */
	public final void setOtherItemsVisible(boolean visible) {
		if (visible) {
			if (hiddenItems != null) {
				for (int i = 0; i < menu.size(); ++i) {
					final MenuItem item = menu.getItem(i);
					if (item != null && hiddenItems.contains(item)) {
						item.setVisible(true);
					}
				}
				hiddenItems = null;
			}
		} else {
			hiddenItems = new MutableScatterSet<>();
			for (int i = 0; i < menu.size(); ++i) {
				final MenuItem item = menu.getItem(i);
				if (item != null && item != searchItem && item.isVisible()) {
					hiddenItems.add(item);
					item.setVisible(false);
				}
			}
		}
	}
}
