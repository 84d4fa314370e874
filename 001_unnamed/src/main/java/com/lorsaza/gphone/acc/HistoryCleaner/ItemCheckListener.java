/*
 * Records a user's checkbox toggle on the ItemAdapter item whose raw position is in the checkbox
 * tag, marking the window dirty only when the selection actually changes.
 */
package com.lorsaza.gphone.acc.HistoryCleaner;

import android.widget.CompoundButton;

import java.util.ArrayList;

import unnamed.ClearableItem;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final HistoryCleanerWnd.ItemAdapter owner;

	public ItemCheckListener(final HistoryCleanerWnd.ItemAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		final HistoryCleanerWnd.ItemAdapter owner = this.owner;
		final ArrayList<ClearableItem> items = owner.items;
		// Ignored while the adapter sets checkboxes itself.
		if (owner.ignoreCheckEvents) {
			return;
		}

		final Integer posObj = (Integer) buttonView.getTag();
		if (posObj == null || items == null || posObj.intValue() < 0 || posObj.intValue() >= items.size()) {
			return;
		}
		ClearableItem item;
		if (null == (item = items.get(posObj))) {
			return;
		}

		// An event with an unchanged state leaves dirty and the button alone.
		boolean doUpdate = item.selected != isChecked;
		item.selected = isChecked;
		HistoryCleanerWnd wnd = owner.owner;
		if (wnd == null || !doUpdate) {
			return;
		}
		wnd.dirty = true;
		wnd.updateClearButton();
	}
}
