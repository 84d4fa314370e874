/*
 * Lists the apps of a group. Each row shows a subtitle when app info is found; a tap opens the
 * app's options window unless action mode is running, and a long press toggles selection. The
 * floating action button comes from a ShowAppsOfGroupsWnd host; it is shown with the theme's add
 * icon once items load, hidden when the list is empty, and enabled only while something is
 * selected. Selected package names feed the remove action, and result code 100 ends action mode
 * and refreshes the list. Two menu toggles, for system apps and for non-openable apps, persist
 * each choice.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.TintTypedArray;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg;
import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.AppOptsWnd;
import com.lorsaza.gphone.acc.wnd.ClearAppsCacheWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Random;
import java.util.Set;

import kotlin.Lazy;

public final class GroupAppsListFragment extends BaseGroupAppsListFrg {

    public static final int MODE_NONE = 0;

    /**
     * The caption falls back to the package name when there is no app info or no subtitle, and the
     * secondary text view is always hidden.
     */
    @Override
    public final void bindExtraInfo(@NonNull AppPackageInfo item,
                                 TextView textView,
                                 TextView subtextView) {
        String caption = item.packageName, subText;
        final AppInfo appInfo = findAppInfo(caption) ;

        if(appInfo != null) {

            subText = getSubtitle(item, appInfo) ;
            if(subText != null)
                caption = subText ;
        }
        textView.setText(caption) ;
        subtextView.setVisibility(View.GONE) ;

    }

    @Override
    public final void onItemLongClick(@NonNull AppPackageInfo item) {
        // Selection is keyed by package name: a key already in the set is deselected, and any
        // other key is selected.
        final String key = item.packageName;
        Set<String> keys = selectedKeys;
        toggleSelection(item, !keys.contains(key));
    }

    @Override
    public final void onItemClick(@NonNull AppPackageInfo item, View parent) {
        FragmentActivity activity = getActivity() ;
        // While action mode runs, a tap toggles selection like a long press and returns without
        // opening the options window.
        if(activity instanceof blBaseGgFrgWnd) {
            blBaseGgFrgWnd wnd = (blBaseGgFrgWnd) activity ;
            if(wnd.IsActionModeStarted()) {
                onItemLongClick(item);

                return;
            }
        }
        AppOptsWnd.Launcher.launch(requireActivity(), item.packageName,
                ViewUtils.findViewSafe(parent, R.id.icon)) ;

    }

    @Override
    public final boolean prepareMenu(Menu menu) {
        int selCount = selectedKeys.size();
        boolean hasSel = selCount > 0;
        MenuItem item = menu.findItem(R.id.miRemove);
        if (item != null)
            item.setVisible(hasSel);

        return true;
    }

    @Override
    public final int getActionMenuResId() {
        return R.menu.selected_app_group_grid;
    }

    @Override
    public final void onListEmpty() {

        // Hides the button and removes its click listener; with no ShowAppsOfGroupsWnd host there
        // is no button and nothing happens.
        FloatingActionButton fab = getFab();
        if (fab != null) {
            fab.setVisibility(View.GONE);
            fab.setOnClickListener(null);
        }

    }

    @Override
    public final void onItemsLoaded() {

        FloatingActionButton fab = getFab();
        if (fab != null) {
            FragmentActivity activity = requireActivity();
            fab.setVisibility(View.VISIBLE);

            Drawable d = null;
            // The icon comes from the add_icon theme attribute. Any failure leaves d null, so the
            // button shows no image, and the typed array is recycled in every case.
            TintTypedArray a = ThemeAttrReader.obtainTypedArray(activity, R.attr.add_icon);
            if (a != null) {
                try {
                    d = a.getDrawable(0);
                } catch (Exception ex) {
                } finally {
                    a.recycle();
                }
            }
            fab.setImageDrawable(d);
            fab.setOnClickListener(new FabClickListener(this));
        }
    }

    /**
     * Reading the host's lazy fab field creates the button on first use. Any other host, or no
     * host at all, gives null.
     */
    public final FloatingActionButton getFab() {
        FragmentActivity activity = getActivity() ;
        if(activity instanceof ShowAppsOfGroupsWnd) {
            FloatingActionButton fab = (FloatingActionButton) ((Lazy)
                    ((ShowAppsOfGroupsWnd) activity).fab).getValue();

            return fab ;
        }
        return null ;
    }

    @Override
    public final void handleResult(int what, int resultCode, Intent data) {
        // Code 100 finishes action mode first, then launches the refresh in the lifecycle scope,
        // where it waits until the fragment is resumed; other codes are ignored.
        if(what == 100) {
            ActionMode actionMode = this.actionMode ;
            if(actionMode != null)
                actionMode.finish();

            RefreshGroupAppsCoroutine r = new RefreshGroupAppsCoroutine(this, null);
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(r);
        }

    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // findItem is dereferenced directly, so the inflated menu must contain action_filter.
        menu.findItem(R.id.action_filter).setVisible(true);
        menu.setGroupVisible(R.id.menu_appgroups_filter_group, true);
    }

    @Override
    public final void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Check marks are synced from the in-memory preference values before the base class
        // prepares the menu.
        MenuItem showSysApps = menu.findItem(R.id.miShowSysApps) ;
        if (showSysApps != null)
            showSysApps.setChecked(AppRepository.showSystemApps.get());

        MenuItem showNonOpenableApps = menu.findItem(R.id.miShowNonOpenableApps) ;
        if (showNonOpenableApps != null)
            showNonOpenableApps.setChecked(AppRepository.showNonOpenableApps.get());

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onSelectionCountChanged(int selCount) {
        FloatingActionButton fab = getFab();
        if(fab != null)
            fab.setEnabled(selCount > 0);
    }

    @Override
    public final void onExtraMenuItem(@NonNull MenuItem item) {
        Set<String> keys = this.selectedKeys ;
        // Does nothing with an empty selection; only miRemove acts, passing the selected package
        // names and the application's appScope to ClearAppsCacheWnd.
        if (keys.size()>0) {
            final int itemId = item.getItemId() ;
            if (itemId == R.id.miRemove) {
                FragmentActivity activity = requireActivity() ;
                CoreApp app = CoreApp.Companion.getInstance() ;
                ClearAppsCacheWnd.launch(activity, null, app.appScope, keys, false,
                        null, -1);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId() ;

        // Each toggle flips its Pref, writes the new value under its own shared preference key and
        // commits it, then sets the Pref with a second argument of true. The base handler still
        // runs for every item.
        if(itemId == R.id.miShowSysApps) {
            final Pref<Boolean> pt = AppRepository.showSystemApps ;
            boolean value = pt.get() ;
            value = !value ;
            SharedPreferences.Editor ed = PrefWnd.SettingsFragment.getPrefs(CoreApp.Companion.getInstance()).edit() ;
            ed.putBoolean("app_groups_wnd_show_sys_apps", value) ;
            PrefsCommit.commit(ed) ;
            pt.set(value, true);
        }
        else if(itemId == R.id.miShowNonOpenableApps) {
            final Pref<Boolean> pt = AppRepository.showNonOpenableApps ;
            boolean value = pt.get() ;
            value = !value ;
            SharedPreferences.Editor ed = PrefWnd.SettingsFragment.getPrefs(CoreApp.Companion.getInstance()).edit() ;
            ed.putBoolean("app_groups_wnd_show_non_openable_apps", value) ;
            PrefsCommit.commit(ed) ;
            pt.set(value, true);
        }
        return super.onOptionsItemSelected(item);
    }
}
