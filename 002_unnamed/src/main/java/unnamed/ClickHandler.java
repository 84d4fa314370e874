/*
 * Routes a view click to a behaviour chosen by the byte type fixed at construction, casting the
 * stored target to the class that case expects. The cases forward clicks to dialog button
 * messages, app cache and cleaner windows, an ignored-folder list, navigation menus, preferences,
 * toolbars, in-app update completion and a UI-thread runnable. Any type without its own case falls
 * to the default branch, which the MultiTypeHolder4 constructor selects with type 16. If the type
 * and the target class don't match, the cast throws ClassCastException when the click happens, not
 * at construction.
 */
package unnamed;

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
import java.util.Random;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Its runtime class must match the case picked by type, because onClick casts it without
     * checking.
     */
    public final Object target;

    public final byte type;

    /**
     * The caller must pair the type with a target of the class that case casts to.
     */
    public ClickHandler(Object obj, byte type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * requireNonNull makes a null holder fail here rather than later inside a click.
     */
    public ClickHandler(MultiTypeHolder4 multiTypeHolder4) {
        this.type = (byte) 16;
        this.target = Objects.requireNonNull(multiTypeHolder4);
    }

    @Override
    public final void onClick(View view) {
        // Cases 7 and 10 use this to record whether a removal or a check actually took effect, and
        // they refresh the UI only then.
        boolean changed = false;
        // The type picks which kind of target the click is forwarded to.
        switch(this.type) {
            case 0:
                ((ActionBarBase) this.target).show();
                return;
            case 1:
                // Only the button that was clicked, and only if it has a message set, sends a copy
                // made by Message.obtain, so the stored template can be sent again on later
                // clicks.
                ActionHolder actionHolder = (ActionHolder) this.target;
                Message obtain = null;
                if (view == actionHolder.positiveButton && actionHolder.positiveMessage != null) {
                    obtain = Message.obtain(actionHolder.positiveMessage);
                } else if (view == actionHolder.negativeButton && actionHolder.negativeMessage != null) {
                    obtain = Message.obtain(actionHolder.negativeMessage);
                } else if (view == actionHolder.neutralButton && actionHolder.neutralMessage != null) {
                    obtain = Message.obtain(actionHolder.neutralMessage);
                }
                if (obtain != null) {
                    obtain.sendToTarget();
                }
                // Message 1 carrying the dialog is sent after every click, including clicks that
                // matched no button message.
                actionHolder.handler.obtainMessage(1, actionHolder.dialog).sendToTarget();
                return;
            case 2:
                AppLauncher appLauncher = (AppLauncher) this.target;
                // Only views tagged with an AppItemTag that carries app info react. The first such
                // click starts the action bar, then the item's selection is toggled.
                Object tag = view.getTag();
                if (tag instanceof AppItemTag) {
                    AppInfo appInfo = ((AppItemTag) tag).appInfo;
                    if (appInfo != null) {
                        AppCacheWnd appCacheWnd = (AppCacheWnd) ((ObjectWrapper) appLauncher.host).target;
                        if (appCacheWnd.actionBar == null) {
                            appCacheWnd.startActionBar();
                        }
                        appCacheWnd.toggleItem(appInfo);
                    }
                    return;
                }
                return;
            case 3:
                AppCacheWnd appCacheWnd2 = (AppCacheWnd) this.target;
                // When the action bar is showing, this is selection mode. The selected items are
                // copied so that the clear window gets a fixed list. An empty selection only shows
                // a message. Otherwise it starts ClearAppsCacheWnd and calls show on the action
                // bar.
                if (appCacheWnd2.actionBar != null) {
                    FilterState state = appCacheWnd2.getFilterState();
                    if (state != null) {
                        ArrayList arrayList = new ArrayList(state.selectedItems);
                        if (arrayList.isEmpty()) {
                            CommonUtils.defaultAnimation(appCacheWnd2, 2131886772, 0);
                            return;
                        }
                        ClearAppsCacheWnd.start(appCacheWnd2, null, appCacheWnd2.options, arrayList, false, null, -1);
                        ActionBarBase actionBar = appCacheWnd2.actionBar;
                        if (actionBar != null) {
                            actionBar.show();
                        }
                    }
                } else if (!appCacheWnd2.IsWndInvalid()) {
                    // Without an action bar, and only while the window is valid, it stops the next
                    // resume from refreshing and opens FreeAllCacheWnd with keep-open set to
                    // false.
                    appCacheWnd2.refreshOnResume = false;
                    String wndTag = FreeAllCacheWnd.TAG;
                    Intent intent2 = new Intent((Context) appCacheWnd2, FreeAllCacheWnd.class);
                    intent2.putExtra(FreeAllCacheWnd.EXTRA_KEEP_OPEN, false);
                    appCacheWnd2.startActivity(intent2);
                }
                return;
            case 4:
                CancelableAnimator cancelableAnimator = (CancelableAnimator) this.target;
                if (cancelableAnimator.cancelable && cancelableAnimator.isShowing()) {
                    // The theme attribute is read once, defaulting to true, and cached. The
                    // TypedArray is recycled right after the read.
                    if (!cancelableAnimator.closeOnTouchOutsideResolved) {
                        TypedArray obtainStyledAttributes = cancelableAnimator.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        cancelableAnimator.closeOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        cancelableAnimator.closeOnTouchOutsideResolved = true;
                    }
                    if (cancelableAnimator.closeOnTouchOutside) {
                        cancelableAnimator.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                CallCleanerWnd callCleanerWnd = (CallCleanerWnd) this.target;
                // Clicks before loading is done are ignored. An empty selection shows an
                // information dialog. Otherwise the start time is recorded and a CallCleanerTask
                // is run on the selected ids.
                if (callCleanerWnd.isLoaded) {
                    if (callCleanerWnd.selectedItems.isEmpty()) {
                        DialogBuilder.with(callCleanerWnd).setMessage(2131886362).setTitle(2131886785).setPositiveButton(android.R.string.ok, null).show();
                    } else {
                        callCleanerWnd.startTime = Timestamps.now();
                        new CallCleanerTask(callCleanerWnd, callCleanerWnd.getSelectedIds(), callCleanerWnd.options).execute(new Void[0]);
                    }
                }
                return;
            case 6:
                DefaultCleanerWnd defaultCleanerWnd = (DefaultCleanerWnd) this.target;
                if (defaultCleanerWnd.listAdapter != null) {
                    // The selected packages are copied into pendingPackages before processPending
                    // runs. The empty-selection dialog is shown only while the window is valid.
                    if (defaultCleanerWnd.selectedPackages.size() <= 0) {
                        if (!defaultCleanerWnd.IsWndInvalid()) {
                            DialogBuilder.with(defaultCleanerWnd).setMessage(2131886360).setTitle(2131886780).setPositiveButton(android.R.string.ok, null).show();
                        }
                        return;
                    }
                    defaultCleanerWnd.pendingPackages = (String[]) defaultCleanerWnd.selectedPackages.toArray(new String[0]);
                    defaultCleanerWnd.processPending();
                    return;
                }
                return;
            case 7:
                IgnoredFolderAdapter ignoredFolderAdapter = (IgnoredFolderAdapter) this.target;
                // The view tag must be the folder string. It is lowercased with the default locale
                // so that the map key and the preference key "folder_" plus that key match
                // whatever case was shown. Both preference writes happen even if nothing was
                // removed, and "last" always gets the current time.
                String str = (String) view.getTag();
                ProviderAdapter provider = ProviderAdapter.getInstance();
                Locale locale = Locale.getDefault();
                String key = str.toLowerCase(locale);
                if (((LookupMap) provider.folders).remove(key) != null) {
                    changed = true;
                }
                Random random = RandomHolder.RANDOM;
                Context context = AppContextHolder.get();
                SharedPreferences.Editor editor = context.getSharedPreferences("ignored_folders", 0).edit();
                editor.remove("folder_" + key);
                PrefUtils.apply(editor);
                SharedPreferences.Editor editor2 = context.getSharedPreferences("ignored_folders", 0).edit();
                editor2.putLong("last", System.currentTimeMillis());
                PrefUtils.apply(editor2);
                // The visible list changes only when the map actually held the key.
                if (changed) {
                    ignoredFolderAdapter.folders.remove(str);
                    ignoredFolderAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 8:
                FreeAllCacheWnd freeAllCacheWnd = (FreeAllCacheWnd) this.target;
                String wndTag2 = FreeAllCacheWnd.TAG;
                freeAllCacheWnd.checkPermissionsAndClear();
                return;
            case 9:
                HistoryCleanerWnd historyCleanerWnd = (HistoryCleanerWnd) this.target;
                // Ignored until the adapter exists and while a clean is running.
                if (historyCleanerWnd.adapter != null && !historyCleanerWnd.isCleaning) {
                    new LoadCountTask(historyCleanerWnd, historyCleanerWnd.getModel().data).execute(new Void[0]);
                    return;
                }
                return;
            case 10:
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                MenuPresenterHolder menuPresenterHolder = (MenuPresenterHolder) this.target;
                ListenerHolder listenerHolder = menuPresenterHolder.adapter;
                if (listenerHolder != null) {
                    // Adapter updates are suspended while performItemAction runs and are resumed
                    // afterwards. The item is marked checked only if it is checkable and the
                    // action was performed, and only then is the menu view updated.
                    listenerHolder.updateSuspended = true;
                }
                NavMenuItem itemData = navigationMenuItemView.getItemData();
                boolean performed = menuPresenterHolder.menu.performItemAction(itemData, menuPresenterHolder, 0);
                if (itemData != null && itemData.isCheckable() && performed) {
                    menuPresenterHolder.adapter.setCheckedItem(itemData);
                    changed = true;
                } else {
                    changed = false;
                }
                ListenerHolder listenerHolder2 = menuPresenterHolder.adapter;
                if (listenerHolder2 != null) {
                    listenerHolder2.updateSuspended = false;
                }
                if (changed) {
                    menuPresenterHolder.updateMenuView();
                    return;
                }
                return;
            case 11:
                PersistentToastSrvc persistentToastSrvc = (PersistentToastSrvc) this.target;
                Boolean bool = PersistentToastSrvc.running;
                persistentToastSrvc.dismiss();
                return;
            case 12:
                ((Preference) this.target).performClick(view);
                return;
            case 13:
                Completion completion = (Completion) this.target;
                Rect rect = completion.targetBounds;
                ApkCacheManager apkCacheManager = completion.manager;
                if (apkCacheManager != null) {
                    if (completion.anchorLocation != null && completion.active) {
                        // Whether the touch is near is measured from the truncated touch
                        // coordinates to the target centre and to the anchor point, each against
                        // its own radius. Because the target check runs first, a touch inside both
                        // radii counts as a hit on the target.
                        boolean nearTarget = Completion.distance(rect.centerX(), rect.centerY(), (int) completion.touchX, (int) completion.touchY) <= completion.targetRadius;
                        int[] location = completion.anchorLocation;
                        boolean nearAnchor = Completion.distance(location[0], location[1], (int) completion.touchX, (int) completion.touchY) <= completion.anchorRadius;
                        if (nearTarget) {
                            // Clearing active before handing off means any later click is ignored
                            // by the check above.
                            completion.active = false;
                            apkCacheManager.resumeWith(completion);
                            return;
                        } else if (nearAnchor) {
                            // A touch near the anchor marks the manager as handled and dismisses
                            // with false. It doesn't resume or stop.
                            apkCacheManager.handled = true;
                            completion.dismiss(false);
                            return;
                        } else if (completion.dismissOnOutside) {
                            completion.active = false;
                            apkCacheManager.stopWith(completion);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 14:
                ActionMenuHolder actionMenuHolder = ((Toolbar) this.target).mExpandedMenuPresenter;
                // Collapses the toolbar's expanded action view if there is one, and does nothing
                // otherwise.
                NavMenuItem expandedItem = actionMenuHolder == null ? null : actionMenuHolder.currentExpandedItem;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            case 15:
                InAppUpdateHelper helper = InAppUpdateHelper.from((androidx.fragment.app.FragmentActivity) this.target);
                // Completes the pending update and clears updateState. Any Throwable is logged and
                // swallowed, so this click never throws.
                if (helper.pendingUpdate != null) {
                    try {
                        ((UpdateTask) helper.pendingUpdate.task).complete();
                        helper.updateState.set(null);
                        return;
                    } catch (Throwable th) {
                        BaseApplication app = BaseApplication.instance;
                        AppLog.error("failed to complete in-app update", th);
                        return;
                    }
                } else {
                    return;
                }
            default:
                MultiTypeHolder4 multiTypeHolder4 = (MultiTypeHolder4) this.target;
                Object obj = multiTypeHolder4.view;
                // The stored view is handed to a UiRunnable with type 16 on the activity's UI
                // thread. When there is no view, nothing happens.
                if (obj != null) {
                    ((Activity) multiTypeHolder4.activity).runOnUiThread(new UiRunnable(multiTypeHolder4, (View) obj, (byte) 16));
                    return;
                }
                return;
        }
    }
}
