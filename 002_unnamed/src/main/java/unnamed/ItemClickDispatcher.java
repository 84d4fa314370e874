/*
 * One AdapterView.OnItemClickListener serves many screens. The constructor pairs a target object
 * with a kind byte, and onItemClick casts target to the type that kind implies, then runs that
 * screen's click handling. Kinds 0 to 10 each have their own branch, and any other value treats
 * target as a directory picker. Many branches look up the clicked row in the target's adapter,
 * then open another activity, show a context menu, change the selection or pass the click on. If
 * kind does not match target's real type, the cast throws ClassCastException.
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
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;
import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;
import com.lorsaza.gphone.acc.StorageCleaner.CleanerBaseWnd;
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

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    /**
     * The screen or widget whose state the chosen branch reads and changes; its runtime type must
     * be the one the kind's branch casts to.
     */
    public final Object target;
    // selects which screen's click handling applies to target
    public final byte kind;

    public ItemClickDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
        switch (kind) {
            case 0: {
                PopupHolder popupHolder = (PopupHolder) target;
                AdapterView spinner = popupHolder.spinner;
                // In popup-list mode the spinner takes the clicked position first. It then
                // receives the click itself only when it has its own item listener, with the id
                // taken from the popup's list adapter. The popup is dismissed in every case.
                spinner.setSelection(position);
                if (spinner.getOnItemClickListener() != null) {
                    spinner.performItemClick(itemView, position,
                            popupHolder.listAdapter.getItemId(position));
                }
                popupHolder.dismiss();
                return;
            }

            case 1: {
                AppCacheWnd wnd = (AppCacheWnd) target;
                // List positions include header rows, so the header count is subtracted; with one
                // header, position 3 maps to app index 2. A null result ends the click without any
                // action.
                AppCacheEntry entry = wnd.getAppAt(position - wnd.listView.getHeaderViewsCount());

                if (entry != null) {
                    // While an action mode is active, a click toggles the entry's selection
                    // instead of opening its options.
                    if (wnd.actionMode != null) {
                        wnd.toggleSelection(entry);
                        return;
                    }
                    String pkg = entry.packageName;
                    // getClass() on a null menuHelper throws NullPointerException, so in that case
                    // the options activity is never started.
                    wnd.menuHelper.getClass();
                    Object tag = itemView.getTag();
                    View hero = null;

                    // Only a row whose tag is an ItemHolder supplies a shared view to
                    // startOptsActivity; any other row passes null.
                    if (tag instanceof ItemHolder) {
                        hero = ((ItemHolder) tag).sharedView;
                    }

                    EncoderBase.startOptsActivity(wnd, pkg, hero);
                }
                return;
            }

            case 2: {
                CleanerBaseWnd wnd = (CleanerBaseWnd) target;
                if (itemView != null) {
                    FileEntry selected = (FileEntry) wnd.adapter.getItem(position);
                    if (selected != null) {
                        // Rows whose path canSelectFile accepts get no further handling here.
                        // Other rows open the list's context menu, and any exception that raises
                        // is swallowed.
                        boolean openFile = wnd.canSelectFile(selected.path);
                        if (!openFile) {
                            try {
                                wnd.listView.showContextMenuForChild(itemView);
                            } catch (Exception ex) {
                            }
                        }
                    }
                }
                return;
            }

            case 3: {
                CallCleanerWnd wnd = (CallCleanerWnd) target;
                if (itemView != null) {
                    CallCleanerItem selected = (CallCleanerItem) wnd.adapter.getItem(position);
                    if (selected != null) {
                        int type = selected.type;
                        // Type -1 opens messaging with a MAIN intent for the mms-sms MIME type.
                        // The intent is limited to the default SMS package when one is reported;
                        // an empty package or a lookup failure leaves it unrestricted.
                        if (type == -1) {
                            Intent msgIntent = new Intent(Intent.ACTION_MAIN);
                            msgIntent.addCategory(Intent.CATEGORY_DEFAULT);
                            msgIntent.setType("vnd.android-dir/mms-sms");
                            String defaultSmsPkg = null;
                            try {
                                defaultSmsPkg = Telephony.Sms.getDefaultSmsPackage(wnd);
                                if (TextUtils.isEmpty(defaultSmsPkg)) {
                                    defaultSmsPkg = null;
                                }
                            } catch (Exception e) {
                            }
                            if (defaultSmsPkg != null) {
                                msgIntent.setPackage(defaultSmsPkg);
                            }
                            try {
                                wnd.startActivity(msgIntent);
                            } catch (Exception e) {
                                // fall back to launching the default SMS app directly
                                defaultSmsPkg = null;
                                try {
                                    defaultSmsPkg = Telephony.Sms.getDefaultSmsPackage(wnd);
                                    if (TextUtils.isEmpty(defaultSmsPkg)) {
                                        defaultSmsPkg = null;
                                    }
                                } catch (Exception ex) {
                                }
                                if (defaultSmsPkg != null) {
                                    try {
                                        Intent launch = wnd.getPackageManager()
                                                .getLaunchIntentForPackage(defaultSmsPkg);
                                        if (launch != null) {
                                            wnd.startActivity(launch);
                                            return;
                                        }
                                    } catch (Exception ex) {
                                    }
                                }
                                // Reached when the default SMS package is unknown, has no launch
                                // intent, or fails to launch. Only then is the dialog shown, using
                                // the two fixed string resources.
                                AlertDialogBuilder.of(wnd)
                                        .setTitle(2131886219)
                                        .setMessage(2131886260)
                                        .setPositiveButton(android.R.string.ok, null).show();
                            }
                        } else if (type == -2) {
                            // Type -2 opens the dialer, preferring the default dialer package that
                            // TelecomManager reports. A missing service, an empty answer or an
                            // exception all count as no package.
                            String defaultDialPkg = null;
                            try {
                                TelecomManager telecom = (TelecomManager) wnd.getSystemService("telecom");
                                defaultDialPkg = telecom != null ? telecom.getDefaultDialerPackage() : null;
                                if (TextUtils.isEmpty(defaultDialPkg)) {
                                    defaultDialPkg = null;
                                }
                            } catch (Exception e) {
                            }
                            // launchAction is the DIAL action only when Build.BRAND equals this
                            // brand string, ignoring case; otherwise it is null. It goes to
                            // AppLauncher.launch together with the package.
                            final String samsungDialer = "samsung".equalsIgnoreCase(Build.BRAND)
                                    ? "android.intent.action.DIAL" : null;
                            String dialPkg = defaultDialPkg;
                            String launchAction = samsungDialer;

                            // Without a default dialer, an empty tel: DIAL intent is resolved. If
                            // some activity handles it, that activity's package is used and the
                            // action becomes DIAL; if nothing resolves, the click does nothing.
                            if (dialPkg == null) {
                                Intent dialIntent = new Intent("android.intent.action.DIAL");
                                dialIntent.setData(Uri.fromParts("tel", "", null));
                                ComponentName component = dialIntent.resolveActivity(wnd.getPackageManager());
                                if (component != null) {
                                    dialPkg = component.getPackageName();
                                    launchAction = "android.intent.action.DIAL";
                                }
                            }

                            if (dialPkg != null) {
                                AppLauncher.launch(wnd, dialPkg, launchAction);
                            }
                        }
                    }
                }
                return;
            }

            case 4: {
                ClearAllWnd wnd = (ClearAllWnd) target;
                if (itemView != null) {
                    ClearItem selected = (ClearItem) wnd.adapter.getItem(position);
                    if (selected != null) {
                        byte type = selected.type;
                        Intent intent = null;
                        // Only item types 1, 2 and 3 map to screens (AppListWnd,
                        // HistoryCleanerWnd, CallCleanerWnd). Any other type starts nothing and
                        // leaves selectedType unchanged.
                        if (type == 1) {
                            intent = new Intent(wnd, AppListWnd.class);
                        } else if (type == 2) {
                            intent = new Intent(wnd, HistoryCleanerWnd.class);
                        } else if (type == 3) {
                            intent = new Intent(wnd, CallCleanerWnd.class);
                        }
                        if (intent != null) {
                            // selectedType is written just before the activity starts, so it holds
                            // the type of the last item actually opened.
                            wnd.selectedType = selected.type;
                            wnd.startActivity(intent);
                        }
                    }
                }
                return;
            }

            case 5: {
                DefaultCleanerWnd wnd = (DefaultCleanerWnd) target;
                // Here the adapter items are strings, indexed after header rows are removed. The
                // resolver turns each string into an entry; a null adapter or a null entry skips
                // resetDefault.
                int index = position - wnd.listView.getHeaderViewsCount();
                AppCacheEntry entry = wnd.adapter != null
                        ? wnd.resolver.resolve((String) wnd.adapter.getItem(index))
                        : null;
                if (entry != null) {
                    wnd.resetDefault(entry);
                }
                return;
            }

            case 6: {
                HistoryCleanerWnd wnd = (HistoryCleanerWnd) target;
                if (itemView != null) {
                    HistoryClearer selected = wnd.adapter != null
                            ? (HistoryClearer) wnd.adapter.getItem(position)
                            : null;
                    if (selected != null) {
                        // Types 100 and above are cleared at once along with their position; lower
                        // types show the context menu instead.
                        if (selected.type >= 100) {
                            wnd.clearItem(position, selected);
                        } else {
                            wnd.listView.showContextMenuForChild(itemView);
                        }
                    }
                }
                return;
            }

            case 7: {
                // parent must be a ListView, or this cast throws before the fragment is told. The
                // fragment gets the raw position, without subtracting headers.
                ListView listView = (ListView) parent;
                ((BaseListFragment) target).onItemClicked(position);
                return;
            }

            case 8: {
                AutoCompleteView wnd = (AutoCompleteView) target;
                DropdownPopup dropDown = wnd.dropDown;
                Object selectedItem;
                // A negative position means no row was clicked. The item then comes from the
                // dropdown list's current selection while the popup is showing, and is null once
                // it is hidden.
                if (position < 0) {
                    selectedItem = !dropDown.popup.isShowing() ? null : dropDown.dropDownList.getSelectedItem();
                } else {
                    selectedItem = wnd.getAdapter().getItem(position);
                }

                CharSequence text = AutoCompleteView.convertSelectionToString(wnd, selectedItem);
                wnd.setText(text, false);

                AdapterView.OnItemClickListener listener = wnd.getOnItemClickListener();
                if (listener != null) {
                    // without a clicked row, report the popup's current selection instead
                    if (itemView == null || position < 0) {
                        itemView = null;
                        if (dropDown.popup.isShowing()) {
                            itemView = dropDown.dropDownList.getSelectedView();
                        }
                        // When the popup is hidden, the listener gets position -1 and id
                        // Long.MIN_VALUE. In every case the parent it receives is the dropdown
                        // list, not the adapter view passed in here.
                        position = !dropDown.popup.isShowing()
                                ? -1 : dropDown.dropDownList.getSelectedItemPosition();
                        id = !dropDown.popup.isShowing()
                                ? Long.MIN_VALUE : dropDown.dropDownList.getSelectedItemId();
                    }
                    listener.onItemClick(dropDown.dropDownList, itemView, position, id);
                }
                // The dropdown is dismissed after the listener runs, whether or not a listener was
                // set.
                dropDown.dismiss();
                return;
            }

            case 9: {
                SdCleanerWnd wnd = (SdCleanerWnd) target;
                // Clicks are ignored while a scan is running or when no row view is given.
                if (itemView == null || wnd.scanning) {
                    return;
                }

                StorageEntry selected = (StorageEntry) wnd.adapter.getItem(position);
                if (selected == null) {
                    return;
                }

                Intent[] intents = null;
                int type = selected.type;

                // Types 1 to 4 open fixed screens: 1 empty folders, 2 uninstalled-app folders, 3
                // big files, 4 APK files.
                if (type != 1) {
                    if (type != 2) {
                        if (type == 3) {
                            intents = new Intent[]{
                                    CleanerBaseWnd.createIntent(wnd, ShowBigFilesWnd.class)
                            };
                        } else if (type == 4) {
                            intents = new Intent[]{
                                    CleanerBaseWnd.createIntent(wnd, ShowApkFilesWnd.class)
                            };
                        } else if (type == 101 || type == 103 || (type >= 100 && type <= 199)) {
                            // Types 100 to 199 open the folder view with true, passing the entry's
                            // paths and request code type + 100; type 150 uses 250.
                            ShowFilesOfFolderWnd.launchForResult(wnd, type + 100, true, selected.paths);
                            return;
                        } else if (type >= 1000 && type <= 99999) {
                            // Types 1000 to 99999 open the folder view with false. A type outside
                            // every listed range leaves intents null, and the click ends.
                            ShowFilesOfFolderWnd.launchForResult(wnd, type + 100, false, selected.paths);
                            return;
                        }
                    } else {
                        intents = new Intent[]{
                                CleanerBaseWnd.createIntent(wnd, ShowUninstalledAppFoldersWnd.class)
                        };
                    }
                } else {
                    intents = new Intent[]{
                            CleanerBaseWnd.createIntent(wnd, ShowEmptyFoldersWnd.class)
                    };
                }

                if (intents != null) {
                    // start the first intent that can be launched
                    for (Intent intent : intents) {
                        try {
                            // The request code is type + 100, so the fixed screens use 101 to 104.
                            // A launch exception moves on to the next intent; since each array
                            // holds one intent, a failure just ends the click.
                            wnd.startActivityForResult(intent, selected.type + 100);
                            return;
                        } catch (Exception e) {
                        }
                    }
                }
                return;
            }

            case 10: {
                ((SearchView) target).鷸(position);
                return;
            }

            default: {
                // Every kind above 10, or any negative kind, reaches this branch and treats target
                // as a directory picker.
                MySelectDirWnd wnd = (MySelectDirWnd) target;
                File[] children = wnd.subDirs;
                // Navigation happens only for an index inside subDirs; a null array or an
                // out-of-range position is ignored.
                if (children != null && position >= 0 && position < children.length) {
                    wnd.navigateTo(children[position]);
                }
            }
        }
    }
}
