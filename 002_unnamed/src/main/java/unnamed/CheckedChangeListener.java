/*
 * One checkbox listener class serves several screens: kind chooses the branch, and target holds
 * the object that the branch casts and updates. Most branches read the row's model from the
 * button's tag, write the checked state into it, and ask the owning window to refresh its counters
 * or buttons. Kinds 2, 7 and 8 copy the state onto a preference, while kind 9 and any unmatched
 * kind store a "don't ask again" choice keyed by a string.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;
import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;
import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;
import com.lorsaza.gphone.acc.wnd.ClearAllWnd;

import java.util.ArrayList;
import java.util.HashSet;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Must match the runtime type of target; a mismatched pair fails with ClassCastException
     * inside onCheckedChanged.
     */
    public final byte kind;
    public final Object target;

    public CheckedChangeListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
        int ignored = 0x3b ^ 891879424 - 1053;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                StorageHolder storageHolder = (StorageHolder) this.target;
                // While configChanges is set, the event is dropped; kinds 1, 3, 5 and 6 use the
                // same guard pattern with their own flags.
                if (!storageHolder.configChanges) {
                    TextFieldOptions textFieldOptions = (TextFieldOptions) compoundButton.getTag();
                    // Options that are missing or not enabled are left untouched, and the
                    // selection count is not refreshed.
                    if (textFieldOptions != null && textFieldOptions.enabled) {
                        textFieldOptions.visible = z;
                        com.lorsaza.gphone.acc.StorageCleaner.FileListBaseWnd fileListBaseWnd = storageHolder.cleaner;
                        String str = com.lorsaza.gphone.acc.StorageCleaner.FileListBaseWnd.STR_SELECTED_PATHS;
                        fileListBaseWnd.updateSelectionCount();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                CallHolder callHolder = (CallHolder) this.target;
                if (callHolder.busy) {
                    return;
                }
                TextSnapshot textSnapshot = (TextSnapshot) compoundButton.getTag();
                if (textSnapshot != null) {
                    CallCleanerWnd callCleanerWnd = callHolder.owner;
                    int i = CallCleanerWnd.SORT_KEY;
                    // Checking adds the snapshot's composingLength to selectedIds and unchecking
                    // removes it. Because the set is a HashSet, a repeated event with the same
                    // state leaves it unchanged, yet changed is still set and refresh still runs.
                    HashSet set = callCleanerWnd.selectedIds;
                    Integer num = textSnapshot.composingLength;
                    if (z) {
                        set.add(num);
                    } else {
                        set.remove(num);
                    }
                    callCleanerWnd.changed = true;
                    callCleanerWnd.refresh();
                    return;
                }
                return;
            case 2:
                ((CheckBoxPreference) this.target).setChecked(z);
                return;
            case 3:
                AppListAdapter5 appListAdapter5 = (AppListAdapter5) this.target;
                if (appListAdapter5.readOnly) {
                    return;
                }
                ClearItem clearItem = (ClearItem) compoundButton.getTag();
                if (clearItem != null) {
                    clearItem.selected = z;
                    ClearAllWnd clearAllWnd = appListAdapter5.owner;
                    String str2 = ClearAllWnd.ACTION_CLEAR_ALL_FINISHED;
                    clearAllWnd.updateClearButton();
                    return;
                }
                return;
            case 4:
                AppListAdapter appListAdapter = (AppListAdapter) this.target;
                AppCacheInfo appCacheInfo = (AppCacheInfo) compoundButton.getTag();
                if (appCacheInfo != null) {
                    DefaultCleanerWnd defaultCleanerWnd = appListAdapter.cleaner;
                    // A null cleaner drops the event even after a valid tag was found.
                    if (defaultCleanerWnd != null) {
                        String str3 = DefaultCleanerWnd.APP_WND_REFRESH_ACTION;
                        defaultCleanerWnd.setPackageSelected(appCacheInfo, z);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                HistoryCleanerAdapter historyAdapter = (HistoryCleanerAdapter) this.target;
                ArrayList list = historyAdapter.items;
                if (historyAdapter.suppressCallbacks) {
                    return;
                }
                Integer num2 = (Integer) compoundButton.getTag();
                // The tag holds the row index into items. A missing tag, a missing list or an
                // index outside 0 to size-1 ends the call; for example, tag 5 with a 5-item list
                // is ignored.
                if (num2 == null || list == null || num2.intValue() < 0 || num2.intValue() >= list.size()) {
                    return;
                }
                SearchHistoryEntry entry = (SearchHistoryEntry) list.get(num2.intValue());
                if (entry != null) {
                    // z2 records whether the state actually flipped; the owner is marked modified
                    // and its buttons are updated only then, so reporting an unchanged state does
                    // nothing beyond the assignment.
                    boolean z2 = entry.selected != z;
                    entry.selected = z;
                    HistoryCleanerWnd historyCleanerWnd = historyAdapter.owner;
                    if (historyCleanerWnd != null && z2) {
                        int i2 = HistoryCleanerWnd.NO_FLAG;
                        historyCleanerWnd.modified = true;
                        historyCleanerWnd.updateButtons();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                ConfigHolder configHolder = (ConfigHolder) this.target;
                if (configHolder.configChanges) {
                    return;
                }
                StorageItem storageItem = (StorageItem) compoundButton.getTag();
                if (storageItem != null) {
                    // Kind 6 only records the flag on the item and triggers no refresh.
                    storageItem.checked = z;
                    return;
                }
                return;
            case 7:
                ((SwitchPreference) this.target).setChecked(z);
                return;
            case 8:
                ((SwitchPreferenceCompat) this.target).setChecked(z);
                return;
            default:
                // Reached by kind 9 from the second constructor and by any other unmatched kind;
                // target must then be a String.
                DialogFragmentBase.setDontAskAgain((String) this.target, z);
                return;
        }
    }

    /**
     * Builds a kind 9 listener whose toggles go to setDontAskAgain under the given key; the
     * context is not stored.
     */
    public CheckedChangeListener(Context context, String str) {
        this.kind = (byte) 9;
        this.target = str;
    }
}
