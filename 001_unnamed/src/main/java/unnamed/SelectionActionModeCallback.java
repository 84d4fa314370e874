/*
 * Drives a selection action mode for a group apps list fragment. On creation it records a status
 * bar color, sets the title, inflates menus and calls the host's onItemsLoaded. Clicks select all,
 * clear all or are forwarded to the host. On destroy it clears the selection, nulls the host's
 * actionMode and applies the recorded color. The statusBarColor field links creation to
 * destruction, so onCreateActionMode must run first or destruction applies 0.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public final class SelectionActionModeCallback implements ActionMode.Callback {
    public int statusBarColor;
    public final BaseGroupAppsListFrg host;

    public SelectionActionModeCallback(BaseGroupAppsListFrg host) {
        this.host = host;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        final BaseGroupAppsListFrg host = this.host;
        int itemId = item.getItemId();
        if (itemId == R.id.select_all) {
            BaseGroupAppsListFrg.setAllSelected(host, true);
        } else if (itemId == R.id.un_select_all) {
            BaseGroupAppsListFrg.setAllSelected(host, false);
        } else {
            host.onExtraMenuItem(item);
        }
        // Every click is reported as handled, including ones forwarded to the host.
        return true;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        final BaseGroupAppsListFrg host = this.host;
        FragmentActivity act = host.getHostActivity();
        int color;
        // For a light-themed base window, the color comes from the window's action-mode setter;
        // otherwise the current status bar color is read.
        if (act instanceof blBaseGgFrgWnd && ThemeUtil.isLightTheme(act)) {
            color = ((blBaseGgFrgWnd) act).SetStatusBarBackgroundColorForActionMode();
        } else {
            color = StatusBarUtils.getStatusBarColor(act);
        }
        statusBarColor = color;
        host.updateActionModeTitle(mode);
        MenuInflater menuInflater = mode.getMenuInflater();
        int extraCount = host.getExtraCount();
        // An extra count of 0 means no extra menu. Any other value is used as a menu resource id
        // and inflated before the fixed menu, so its items come first.
        if (extraCount != 0) {
            menuInflater.inflate(extraCount, menu);
        }
        menuInflater.inflate(2131623937, menu);
        host.onItemsLoaded();
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        final BaseGroupAppsListFrg host = this.host;
        BaseGroupAppsListFrg.setAllSelected(host, false);
        // Nulling the host reference marks the mode as ended for the host.
        host.actionMode = null;
        StatusBarUtils.setStatusBarColor(host.getHostActivity(), statusBarColor);
        host.onListEmpty();
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return host.prepareMenu(menu);
    }
}
