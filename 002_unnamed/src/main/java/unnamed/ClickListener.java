/*
 * A single View.OnClickListener serves many unrelated screens and widgets: the byte kind picks a
 * branch in onClick, and that branch casts target to the type it expects. The kind and target pair
 * is fixed at construction, so a listener built with a target of the wrong type for its kind fails
 * with a ClassCastException only when it is clicked. Kinds 0 to 15 each have their own case, and
 * any other value falls to the default branch, including the 16 set by the TaskHolder2
 * constructor. Most branches read state from the target and then call its methods, start a task or
 * start an activity.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;
import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;
import com.lorsaza.gphone.acc.main.PersistentToastSrvc;
import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;
import com.lorsaza.gphone.acc.wnd.ClearAppsCacheWnd;
import com.lorsaza.gphone.acc.wnd.FreeAllCacheWnd;
import com.google.android.material.internal.NavigationMenuItemView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; values outside 0 to 15 reach the default case.
     */
    public final byte kind;
    /**
     * Object that the chosen branch casts and acts on; the type it must have depends on kind.
     */
    public final Object target;

    public ClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 16, which has no case of its own, so clicks go to the default branch that
     * expects a TaskHolder2; a null holder is rejected at once.
     */
    public ClickListener(TaskHolder2 holder) {
        this.kind = (byte) 16;
        Objects.requireNonNull(holder);
        this.target = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ActionModeBase) target).finish();
                return;
            case 1:
                AlertDialogController dialogController = (AlertDialogController) target;
                Message msg = null;
                // Only the button that was clicked is matched, and only if it has a message;
                // Message.obtain sends a copy, so the stored message stays available for a later
                // click.
                if (view == dialogController.positiveButton && dialogController.positiveButtonMessage != null) {
                    msg = Message.obtain(dialogController.positiveButtonMessage);
                } else if (view == dialogController.negativeButton && dialogController.negativeButtonMessage != null) {
                    msg = Message.obtain(dialogController.negativeButtonMessage);
                } else if (view == dialogController.neutralButton && dialogController.neutralButtonMessage != null) {
                    msg = Message.obtain(dialogController.neutralButtonMessage);
                }
                if (msg != null) {
                    msg.sendToTarget();
                }
                // Runs after any button message and also when none matched, posting what 1 with
                // the dialog as obj to the controller's handler.
                dialogController.messageHandler.obtainMessage(1, dialogController.dialog).sendToTarget();
                return;
            case 2:
                AdapterContext context = (AdapterContext) target;
                Object tag = view.getTag();
                // Rows carry a RowViewHolder as their tag; clicks with any other tag, or on rows
                // with no AppCacheInfo, are ignored.
                if (tag instanceof RowViewHolder) {
                    AppCacheInfo info = ((RowViewHolder) tag).menuButton;
                    if (info != null) {
                        AppCacheListWnd wnd = (AppCacheListWnd) ((ValueHolder) context.holder).value;
                        // The first click outside selection mode starts that mode before toggling,
                        // so one click both enters the mode and selects its row.
                        if (wnd.actionMode == null) {
                            wnd.startSelectionMode();
                        }
                        wnd.toggleSelection(info);
                    }
                }
                return;
            case 3:
                AppCacheListWnd wnd2 = (AppCacheListWnd) target;
                // With an action mode active, the click acts on the current selection; otherwise
                // it opens FreeAllCacheWnd, but only while the window is still valid.
                if (wnd2.actionMode != null) {
                    AppListAdapter4 adapter = wnd2.getAppsAdapter();
                    if (adapter != null) {
                        // The selected packages are copied, so later changes to the adapter's set
                        // do not reach the list passed on; an empty copy only shows a message and
                        // leaves the action mode open.
                        ArrayList list = new ArrayList(adapter.selectedPackages);
                        if (list.isEmpty()) {
                            CoroutineDelayer.showMessage(wnd2, (int) R.string.no_items_selected, 0);
                        } else {
                            // Starts clearing for the copied packages, then finishes the action
                            // mode if one is still set.
                            ClearAppsCacheWnd.startWithCollection(wnd2, null, wnd2.appCacheModel, list, false, null, -1);
                            ActionModeBase actionModeBase = wnd2.actionMode;
                            if (actionModeBase != null) {
                                actionModeBase.finish();
                            }
                        }
                    }
                } else if (!wnd2.IsWndInvalid()) {
                    // Resets pendingLowCacheCheck before starting FreeAllCacheWnd with
                    // EXTRA_FINISH_ON_EXIT set to false.
                    wnd2.pendingLowCacheCheck = false;
                    String str = FreeAllCacheWnd.STATE_CLEAR_STARTED;
                    Intent intent = new Intent(wnd2, FreeAllCacheWnd.class);
                    intent.putExtra(FreeAllCacheWnd.EXTRA_FINISH_ON_EXIT, false);
                    wnd2.startActivity(intent);
                }
                return;
            case 4:
                SheetDialog sheetDialog = (SheetDialog) target;
                if (sheetDialog.cancelable && sheetDialog.isShowing()) {
                    // The styled attribute is read once and then cached through
                    // canceledOnTouchOutsideSet, so later clicks reuse the stored value; it
                    // defaults to true when the theme does not define it.
                    if (!sheetDialog.canceledOnTouchOutsideSet) {
                        TypedArray typedArray = sheetDialog.getContext().obtainStyledAttributes(new int[]{16843611});
                        sheetDialog.canceledOnTouchOutside = typedArray.getBoolean(0, true);
                        typedArray.recycle();
                        sheetDialog.canceledOnTouchOutsideSet = true;
                    }
                    // Cancels only when the dialog is cancelable, is showing and has
                    // canceledOnTouchOutside set.
                    if (sheetDialog.canceledOnTouchOutside) {
                        sheetDialog.cancel();
                    }
                }
                return;
            case 5:
                CallCleanerWnd callCleanerWnd = (CallCleanerWnd) target;
                // Nothing happens while cleanEnabled is false; with no items selected, an alert is
                // shown and no task starts.
                if (callCleanerWnd.cleanEnabled) {
                    if (callCleanerWnd.items.isEmpty()) {
                        AlertBuilder.create(callCleanerWnd).setTitle((int) R.string.result_title).setMessage((int) R.string.no_call_selected).setPositiveButton(17039370, null).show();
                    } else {
                        // Free storage is stored on the window before the clean task is created
                        // and executed.
                        callCleanerWnd.freeBytesBefore = SystemCompat.getFreeStorageBytes();
                        new CallCleanTask(callCleanerWnd, callCleanerWnd.collectIds(), callCleanerWnd.resultListener).execute(new Void[0]);
                    }
                }
                return;
            case 6:
                DefaultCleanerWnd defaultCleanerWnd = (DefaultCleanerWnd) target;
                if (defaultCleanerWnd.listAdapter != null) {
                    // An empty selection shows an alert, and only while the window is valid;
                    // otherwise the selection is copied into pendingPackages and
                    // processNextPending is called.
                    if (defaultCleanerWnd.selectedPackages.size() <= 0) {
                        if (!defaultCleanerWnd.IsWndInvalid()) {
                            AlertBuilder.create(defaultCleanerWnd).setTitle((int) R.string.drop_down_default_cleaner).setMessage((int) R.string.no_apps_selected).setPositiveButton(17039370, null).show();
                        }
                    } else {
                        defaultCleanerWnd.pendingPackages = (String[]) defaultCleanerWnd.selectedPackages.toArray(new String[0]);
                        defaultCleanerWnd.processNextPending();
                    }
                }
                return;
            case 7:
                IgnoredFoldersAdapter foldersAdapter = (IgnoredFoldersAdapter) target;
                // The clicked view's tag must be the folder path as a String.
                String path = (String) view.getTag();
                ComponentDelegate instance = ComponentDelegate.getInstance();
                // The key is the path lowercased in the default locale, so the map entry and the
                // preference key folder_ plus that key match whatever the case of the path.
                String key = path.toLowerCase(Locale.getDefault());
                boolean removed = ((ArrayHashMap) instance.target).remove(key) != null;
                Context appContext = ServiceLocator.getAppContext();
                // The preference is removed and the last timestamp written even when the map held
                // no such key; only the adapter update depends on removed.
                SharedPreferences.Editor editor = appContext.getSharedPreferences("ignored_folders", 0).edit();
                editor.remove("folder_" + key);
                EditorCompat.apply(editor);
                SharedPreferences.Editor editor2 = appContext.getSharedPreferences("ignored_folders", 0).edit();
                editor2.putLong("last", System.currentTimeMillis());
                EditorCompat.apply(editor2);
                if (removed) {
                    foldersAdapter.items.remove(path);
                    foldersAdapter.notifyDataSetChanged();
                }
                return;
            case 8:
                FreeAllCacheWnd freeAllCacheWnd = (FreeAllCacheWnd) target;
                String str2 = FreeAllCacheWnd.STATE_CLEAR_STARTED;
                freeAllCacheWnd.checkPermissionsAndClear();
                return;
            case 9:
                HistoryCleanerWnd historyCleanerWnd = (HistoryCleanerWnd) target;
                // Clicks are ignored while loading or before the adapter exists.
                if (historyCleanerWnd.adapter != null && !historyCleanerWnd.loading) {
                    new HistoryCleanTask(historyCleanerWnd, historyCleanerWnd.getDataAdapter().items).execute(new Void[0]);
                }
                return;
            case 10:
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                NavigationPresenter navigationPresenter = (NavigationPresenter) target;
                // When state is not null, updateSuspended stays true while the item action runs
                // and is cleared afterwards.
                if (navigationPresenter.state != null) {
                    navigationPresenter.state.updateSuspended = true;
                }
                ActionView itemData = navigationMenuItemView.getItemData();
                boolean performItemAction = navigationPresenter.menu.performItemAction(itemData, navigationPresenter, 0);
                // The item becomes checked only when it exists, is checkable and performItemAction
                // returned true; in that case alone the menu view is refreshed, after updates are
                // resumed.
                boolean z2 = itemData != null && itemData.isCheckable() && performItemAction;
                if (z2) {
                    navigationPresenter.state.setCheckedItem(itemData);
                }
                if (navigationPresenter.state != null) {
                    navigationPresenter.state.updateSuspended = false;
                }
                if (z2) {
                    navigationPresenter.updateMenuView();
                }
                return;
            case 11:
                PersistentToastSrvc persistentToastSrvc = (PersistentToastSrvc) target;
                Boolean bool = PersistentToastSrvc.tipShowing;
                persistentToastSrvc.removeTipView();
                return;
            case 12:
                ((Preference) target).performClick(view);
                return;
            case 13:
                DragSource dragSource = (DragSource) target;
                Rect rect = dragSource.bounds;
                AdCache listener = dragSource.adCache;
                // Acts only while a drag is in progress with a listener and a known location.
                if (listener != null && dragSource.location != null && dragSource.dragging) {
                    // The bounds centre and the stored location are each passed to computeDistance
                    // with width and height; the first result is compared with centerThreshold,
                    // the second with edgeThreshold.
                    boolean isInCenter = DragSource.computeDistance(rect.centerX(), rect.centerY(), (int) dragSource.width, (int) dragSource.height) <= dragSource.centerThreshold;
                    int[] iArr = dragSource.location;
                    boolean isWithinTarget = DragSource.computeDistance(iArr[0], iArr[1], (int) dragSource.width, (int) dragSource.height) <= dragSource.edgeThreshold;
                    // Checked in order: a centre match drops; failing that, a target match marks
                    // the listener active and stops dragging through setDragging; failing that, a
                    // removable source is released; if none hold, dragging stays true.
                    if (isInCenter) {
                        dragSource.dragging = false;
                        listener.onDrop(dragSource);
                    } else if (isWithinTarget) {
                        listener.active = true;
                        dragSource.setDragging(false);
                    } else if (dragSource.removable) {
                        dragSource.dragging = false;
                        listener.onRelease(dragSource);
                    }
                }
                return;
            case 14:
                ToolbarMenuPresenter toolbarMenuPresenter = ((Toolbar) target).鰶;
                // Collapses the pending action view only when the toolbar has a presenter that
                // holds one; otherwise the click does nothing.
                ActionView collapsibleActionView = toolbarMenuPresenter == null ? null : toolbarMenuPresenter.pendingItem;
                if (collapsibleActionView != null) {
                    collapsibleActionView.collapseActionView();
                }
                return;
            case 15:
                InAppUpdateHelper instance2 = InAppUpdateHelper.getInstance((androidx.fragment.app.FragmentActivity) target);
                // completeUpdate is attempted only when a manager exists; any Throwable from it or
                // from notifying stateListeners is logged and does not escape the click.
                if (instance2.manager != null) {
                    try {
                        ((PlayCoreUpdater) instance2.manager.value).completeUpdate();
                        instance2.stateListeners.update(null);
                    } catch (Throwable th) {
                        BaseApplication baseApplication = BaseApplication.instance;
                        Logger6.error("failed to complete in-app update", th);
                    }
                }
                return;
            default:
                TaskHolder2 taskHolder2 = (TaskHolder2) target;
                View secondaryView = (View) taskHolder2.secondary;
                // Runs for kind 16 and any other unmatched value; a TraceRunnable is posted to the
                // activity's UI thread only when the holder has a secondary view.
                if (secondaryView != null) {
                    ((Activity) taskHolder2.target).runOnUiThread(new TraceRunnable(taskHolder2, secondaryView, (byte) 16));
                }
                return;
        }
    }
}
