/*
 * Dispatches list item clicks for many unrelated screens through one listener class: the
 * constructor stores a target object and a kind byte, and onItemClick switches on the kind, casts
 * the target to the matching screen or widget, and runs that screen's click behavior. Most
 * branches read the clicked row from the target's adapter and ignore null rows or null views. They
 * then start an activity, show a context menu, toggle a selection or forward the click. Kinds 0
 * and 8 forward the click to another listener and then dismiss a popup, and any kind outside 0 to
 * 10 falls to the directory-picker branch.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;
import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;
import com.lorsaza.gphone.acc.StorageCleaner.FileListBaseWnd;
import com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd;
import com.lorsaza.gphone.acc.StorageCleaner.ShowApkFilesWnd;
import com.lorsaza.gphone.acc.StorageCleaner.ShowBigFilesWnd;
import com.lorsaza.gphone.acc.StorageCleaner.ShowEmptyFoldersWnd;
import com.lorsaza.gphone.acc.StorageCleaner.ShowFilesOfFolderWnd;
import com.lorsaza.gphone.acc.StorageCleaner.ShowUninstalledAppFoldersWnd;
import com.lorsaza.gphone.acc.group.ui.MySelectDirWnd;
import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;
import com.lorsaza.gphone.acc.wnd.ClearAllWnd;

import java.io.File;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    /**
     * Chooses the switch branch in onItemClick, so the target must be of the type that branch
     * casts to; otherwise the first click throws a ClassCastException.
     */
    public final byte kind;
    public final Object target;

    public ItemClickHandler(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0: {
                DropDownPopup dropDownPopup = (DropDownPopup) this.target;
                // Moves the popup's selection onto its list, and fires the click again there only
                // when that list has its own listener. The popup is dismissed either way.
                AdapterView listView = dropDownPopup.listView;
                listView.setSelection(i);
                if (listView.getOnItemClickListener() != null) {
                    listView.performItemClick(view, i, dropDownPopup.adapter.getItemId(i));
                }
                dropDownPopup.dismiss();
                return;
            }
            case 1: {
                AppCacheListWnd appCacheListWnd = (AppCacheListWnd) this.target;
                // Adapter positions count header rows, so the header count is subtracted before
                // the app is looked up. For example, with one header, clicked position 3 reads app
                // index 2, and a null result makes the click do nothing.
                AppCacheInfo appInfoAt = appCacheListWnd.getAppInfoAt(i - appCacheListWnd.listView.getHeaderViewsCount());
                if (appInfoAt != null) {
                    // While an action mode is open, a click only toggles the row's selection;
                    // otherwise it opens the per-app options.
                    if (appCacheListWnd.actionMode != null) {
                        appCacheListWnd.toggleSelection(appInfoAt);
                        return;
                    }
                    String packageName = appInfoAt.packageName;
                    Object tag = view.getTag();
                    // The options are anchored to the row's icon only when the row view carries a
                    // RowViewHolder tag; otherwise a null anchor is passed.
                    View anchorView = tag instanceof RowViewHolder ? ((RowViewHolder) tag).iconView : null;
                    BaseSelector.showAppOptions(appCacheListWnd, packageName, anchorView);
                    return;
                }
                return;
            }
            case 2: {
                FileListBaseWnd fileListBaseWnd = (FileListBaseWnd) this.target;
                if (view != null) {
                    TextFieldOptions textFieldOptions = fileListBaseWnd.adapter.getItemAt(i);
                    // Only rows whose icon is not selectable open the context menu, and selectable
                    // or null rows do nothing. Any exception from showing the menu is swallowed,
                    // so it cannot escape the click handler.
                    if (!(textFieldOptions == null || fileListBaseWnd.isSelectable(textFieldOptions.icon))) {
                        try {
                            fileListBaseWnd.listView.showContextMenuForChild(view);
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 3: {
                CallCleanerWnd callCleanerWnd = (CallCleanerWnd) this.target;
                if (view != null) {
                    TextSnapshot textSnapshot = (TextSnapshot) callCleanerWnd.adapter.getItem(i);
                    if (textSnapshot == null) {
                        return;
                    }
                    // composingLength works as a row marker here: -1 opens the messaging app, -2
                    // opens the dialer, and any other value does nothing.
                    if (textSnapshot.composingLength == -1) {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.DEFAULT");
                        // The MAIN action with the DEFAULT category and the SMS/MMS directory type
                        // matches messaging apps. Setting the default SMS package, when one is
                        // reported, limits resolution to that app.
                        intent.setType("vnd.android-dir/mms-sms");
                        String smsPackage;
                        try {
                            smsPackage = Telephony.Sms.getDefaultSmsPackage(callCleanerWnd);
                            // An empty package name is treated the same as none, and an exception
                            // from the lookup also leaves the intent unrestricted.
                            if (TextUtils.isEmpty(smsPackage)) {
                                smsPackage = null;
                            }
                        } catch (Exception e2) {
                            smsPackage = null;
                        }
                        if (smsPackage != null) {
                            intent.setPackage(smsPackage);
                        }
                        try {
                            callCleanerWnd.startActivity(intent);
                            return;
                        } catch (Exception e22) {
                            // If the typed intent cannot be started, the default SMS app is looked
                            // up again and started through its launcher intent. If that fails too,
                            // or no package is known, an alert dialog is shown instead.
                            String fallbackPackage;
                            try {
                                fallbackPackage = Telephony.Sms.getDefaultSmsPackage(callCleanerWnd);
                                if (TextUtils.isEmpty(fallbackPackage)) {
                                    fallbackPackage = null;
                                }
                            } catch (Exception e3) {
                                fallbackPackage = null;
                            }
                            if (fallbackPackage != null) {
                                try {
                                    Intent launchIntent = callCleanerWnd.getPackageManager().getLaunchIntentForPackage(fallbackPackage);
                                    if (launchIntent != null) {
                                        callCleanerWnd.startActivity(launchIntent);
                                        return;
                                    }
                                } catch (Exception e32) {
                                }
                            }
                            AlertBuilder.create(callCleanerWnd).setTitle(2131886219).setMessage(2131886260).setPositiveButton(17039370, null).show();
                            return;
                        }
                    } else if (textSnapshot.composingLength == -2) {
                        String dialerPackage;
                        try {
                            // The default dialer comes from TelecomManager; a missing service, an
                            // empty name or a thrown exception all leave dialerPackage null.
                            TelecomManager telecomManager = (TelecomManager) callCleanerWnd.getSystemService("telecom");
                            if (telecomManager != null) {
                                dialerPackage = telecomManager.getDefaultDialerPackage();
                            } else {
                                dialerPackage = null;
                            }
                            if (TextUtils.isEmpty(dialerPackage)) {
                                dialerPackage = null;
                            }
                        } catch (Exception e4) {
                            dialerPackage = null;
                        }
                        // When the default dialer is known, the action passed is DIAL on
                        // Samsung-branded devices and null elsewhere. When it is unknown, a DIAL
                        // intent with an empty tel URI is resolved: if it resolves, its package is
                        // used with the DIAL action; if not, dialerPackage stays null and
                        // launchDialer is never called. For example, a non-Samsung device that
                        // reports a default dialer calls launchDialer with a null action.
                        boolean isSamsung = "samsung".equalsIgnoreCase(Build.BRAND);
                        String action = "android.intent.action.DIAL";
                        String fallbackAction = isSamsung ? "android.intent.action.DIAL" : null;
                        if (dialerPackage == null) {
                            Intent intent2 = new Intent("android.intent.action.DIAL");
                            intent2.setData(Uri.fromParts("tel", "", null));
                            ComponentName componentName = intent2.resolveActivity(callCleanerWnd.getPackageManager());
                            if (componentName != null) {
                                dialerPackage = componentName.getPackageName();
                            } else {
                                action = fallbackAction;
                            }
                        } else {
                            action = fallbackAction;
                        }
                        if (dialerPackage != null) {
                            AdapterContext.launchDialer(callCleanerWnd, dialerPackage, action);
                        }
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            case 4: {
                ClearAllWnd clearAllWnd = (ClearAllWnd) this.target;
                if (view != null) {
                    // Row types 1, 2 and 3 open the cache, history and call cleaner screens; other
                    // types build no intent and leave pendingAction unchanged.
                    ClearItem clearItem = (ClearItem) clearAllWnd.adapter.getItem(i);
                    if (clearItem != null) {
                        Intent intent3;
                        switch (clearItem.type) {
                            case (byte) 1:
                                intent3 = new Intent(clearAllWnd, AppListWnd.class);
                                break;
                            case (byte) 2:
                                intent3 = new Intent(clearAllWnd, HistoryCleanerWnd.class);
                                break;
                            case (byte) 3:
                                intent3 = new Intent(clearAllWnd, CallCleanerWnd.class);
                                break;
                            default:
                                intent3 = null;
                                break;
                        }
                        if (intent3 != null) {
                            // pendingAction is set before startActivity, so it still holds the
                            // type if the launch throws.
                            clearAllWnd.pendingAction = clearItem.type;
                            clearAllWnd.startActivity(intent3);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                DefaultCleanerWnd defaultCleanerWnd = (DefaultCleanerWnd) this.target;
                // Header rows are subtracted as in kind 1. Adapter items are String keys into
                // appInfoCache, so a null adapter or a key missing from the cache makes the click
                // do nothing.
                int position = i - defaultCleanerWnd.listView.getHeaderViewsCount();
                Adapter listAdapter = defaultCleanerWnd.listAdapter;
                AppCacheInfo appCacheInfo = null;
                if (listAdapter != null) {
                    appCacheInfo = defaultCleanerWnd.appInfoCache.get((String) listAdapter.getItem(position));
                }
                if (appCacheInfo != null) {
                    defaultCleanerWnd.clearDefaultApp(appCacheInfo);
                    return;
                }
                return;
            }
            case 6: {
                HistoryCleanerWnd historyCleanerWnd = (HistoryCleanerWnd) this.target;
                if (view != null) {
                    Adapter historyAdapter = historyCleanerWnd.adapter;
                    if (historyAdapter != null) {
                        SearchHistoryEntry searchHistoryEntry = (SearchHistoryEntry) historyAdapter.getItem(i);
                        if (searchHistoryEntry != null) {
                            // Entries with type 100 or above are opened directly and receive the
                            // unadjusted adapter position; lower types show the row's context
                            // menu.
                            if (searchHistoryEntry.type >= 100) {
                                historyCleanerWnd.openItem(i, searchHistoryEntry);
                                return;
                            } else {
                                historyCleanerWnd.listView.showContextMenuForChild(view);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Passes the raw position to the target's select method; this branch does no null or
            // range checks.
            case 7:
                ((SelectionHandler) this.target).select(i);
                return;
            case 8: {
                CompletionView completionView = (CompletionView) this.target;
                SuggestionPopup suggestionPopup = completionView.suggestionPopup;
                Object selectedItem;
                // A negative position means no specific row was clicked. The item is then taken
                // from the popup list's current selection, or is null when the popup is hidden.
                if (i < 0) {
                    selectedItem = !suggestionPopup.popup.isShowing() ? null : suggestionPopup.dropDownList.getSelectedItem();
                } else {
                    selectedItem = completionView.getAdapter().getItem(i);
                }
                // The text is replaced before the outside listener runs, so that listener already
                // sees the new text.
                completionView.setText(CompletionView.convertToString(completionView, selectedItem), false);
                AdapterView.OnItemClickListener onItemClickListener = completionView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    View selectedView = null;
                    // With no clicked view or a negative position, the popup's selected view,
                    // position and id are reported instead; if the popup is hidden these become
                    // null, -1 and Long.MIN_VALUE. The listener always receives the popup list as
                    // its AdapterView.
                    if (view == null || i < 0) {
                        if (suggestionPopup.popup.isShowing()) {
                            selectedView = suggestionPopup.dropDownList.getSelectedView();
                        }
                        if (suggestionPopup.popup.isShowing()) {
                            i = suggestionPopup.dropDownList.getSelectedItemPosition();
                        } else {
                            i = -1;
                        }
                        if (suggestionPopup.popup.isShowing()) {
                            j = suggestionPopup.dropDownList.getSelectedItemId();
                        } else {
                            j = Long.MIN_VALUE;
                        }
                    } else {
                        selectedView = view;
                    }
                    onItemClickListener.onItemClick(suggestionPopup.dropDownList, selectedView, i, j);
                }
                // The popup is dismissed whether or not an outside listener exists.
                suggestionPopup.dismiss();
                return;
            }
            case 9: {
                SdCleanerWnd sdCleanerWnd = (SdCleanerWnd) this.target;
                // Clicks are ignored while a scan is running and when no row view is given.
                if (view != null && !sdCleanerWnd.scanning) {
                    StorageItem storageItem = (StorageItem) sdCleanerWnd.adapter.getItem(i);
                    if (storageItem != null) {
                        int i3 = storageItem.type;
                        Intent[] intentArr = null;
                        // Types 1 to 4 open fixed result screens: 1 empty folders, 2
                        // uninstalled-app folders, 3 big files, 4 APK files. Types 100 to 199 and
                        // 1000 to 99999 open the folder file list, passing true for the first
                        // range and false for the second; any other type does nothing. Every
                        // launch passes type + 100, for example 250 for type 150 and request code
                        // 103 for type 3.
                        if (i3 != 1) {
                            if (i3 != 2) {
                                if (i3 != 3) {
                                    if (i3 != 4) {
                                        if (i3 == 101 || i3 == 103 || (i3 >= 100 && i3 <= 199)) {
                                            ShowFilesOfFolderWnd.launch(sdCleanerWnd, i3 + 100, true, storageItem.paths);
                                            return;
                                        }
                                        if (i3 >= 1000 && i3 <= 99999) {
                                            ShowFilesOfFolderWnd.launch(sdCleanerWnd, i3 + 100, false, storageItem.paths);
                                            return;
                                        }
                                    } else {
                                        intentArr = new Intent[1];
                                        intentArr[0] = FileListBaseWnd.createIntent(sdCleanerWnd, ShowApkFilesWnd.class);
                                    }
                                } else {
                                    intentArr = new Intent[1];
                                    intentArr[0] = FileListBaseWnd.createIntent(sdCleanerWnd, ShowBigFilesWnd.class);
                                }
                            } else {
                                intentArr = new Intent[1];
                                intentArr[0] = FileListBaseWnd.createIntent(sdCleanerWnd, ShowUninstalledAppFoldersWnd.class);
                            }
                        } else {
                            intentArr = new Intent[1];
                            intentArr[0] = FileListBaseWnd.createIntent(sdCleanerWnd, ShowEmptyFoldersWnd.class);
                        }
                        if (intentArr != null) {
                            // try each intent until one can be started
                            for (Intent intent5 : intentArr) {
                                try {
                                    // A start failure is swallowed and the next intent in the
                                    // array is tried; with a single intent, a failure means
                                    // nothing opens.
                                    sdCleanerWnd.startActivityForResult(intent5, storageItem.type + 100);
                                    return;
                                } catch (Exception e5) {
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 10: {
                // Hands the clicked position straight to the SearchView target, with no checks
                // here.
                SearchView searchView = (SearchView) this.target;
                searchView.蠵(i);
                return;
            }
            default: {
                MySelectDirWnd mySelectDirWnd = (MySelectDirWnd) this.target;
                File[] files = mySelectDirWnd.files;
                // The position indexes files directly, so a null array or an out-of-range position
                // is ignored rather than throwing.
                if (files != null && i >= 0 && i < files.length) {
                    mySelectDirWnd.onDirClicked(files[i]);
                }
                return;
            }
        }
    }
}
