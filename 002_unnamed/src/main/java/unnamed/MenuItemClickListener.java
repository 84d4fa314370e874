/*
 * Handles one context-menu action on the owner window's selected item, chosen by actionType. Value
 * 0 opens the store listing for the package, 1 clears the package as a default app, 2 opens its
 * app-details screen, and any other value toggles its membership in the selected set. Every branch
 * returns false, leaving the click unhandled, when no item is selected.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;

import java.util.Set;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final byte actionType;
    public final DefaultCleanerWnd owner;

    public MenuItemClickListener(DefaultCleanerWnd window, byte actionType) {
        this.actionType = actionType;
        owner = window;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        DefaultCleanerWnd wnd = this.owner;
        switch (actionType) {
            case 0x0: {
                if (wnd.selectedItem == null) {
                    return false;
                }

                // The context used to start the activity comes from the window's inflater helper.
                Context context = (DefaultCleanerWnd) wnd.inflaterHelper.configChanges;
                Intent intent = new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + wnd.selectedItem.packageName)
                );

                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AlertBuilder.create(context).setTitle(2131886787).setMessage(2131886786).setPositiveButton(android.R.string.ok, null).show();
                }
                return true;
            }
            case 0x1:
                if (wnd.selectedItem == null) {
                    return false;
                }

                wnd.clearDefaultApp(wnd.selectedItem);
                return true;
            case 0x2:
                if (wnd.selectedItem == null) {
                    return false;
                }

                AdapterContext.openAppDetails((DefaultCleanerWnd) wnd.inflaterHelper.configChanges, wnd.selectedItem.packageName, null);
                return true;
            default: {
                if (wnd.selectedItem == null) {
                    return false;
                }

                Set set = wnd.selectedPackages;
                // A null set counts as not selected, so the first toggle selects the item.
                boolean selected =
                        set != null
                            && set.contains(wnd.selectedItem.packageName);

                wnd.setPackageSelected(wnd.selectedItem, !selected);
                // The views are invalidated so the list redraws with the new selection state.
                wnd.listView.invalidateViews();
                return true;
            }
        }
    }
}
