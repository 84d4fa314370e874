/*
 * Handles clicks on the cleaner window's context menu for the app entry in wnd.selectedInfo. The
 * action byte picks one of four behaviors: 0 opens the app's store page, 1 resets its default, 2
 * launches it, and any other value toggles its membership in the selection set. The window's
 * presenter delegate supplies the Context for the activity calls.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;

import java.util.Set;

public final class CleanerMenuClickListener implements MenuItem.OnMenuItemClickListener {
   public final byte action;
   public final DefaultCleanerWnd wnd;

   public CleanerMenuClickListener(DefaultCleanerWnd delegate, byte action) {
      this.action = action;
      this.wnd = delegate;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      byte action = this.action;
      DefaultCleanerWnd wnd = this.wnd;
      // handled stays true unless the window has no selected entry, in which case every branch
      // returns false and the menu reports the click as unhandled.
      boolean handled = true;
      boolean found = true;
      Intent intent;
      Context context;
      switch (action) {
         case 0:
            AppCacheEntry marketEntry = wnd.selectedInfo;
            if (marketEntry != null) {
               // The window's presenter delegate supplies the Context, and action 2 uses the same
               // cast.
               context = (DefaultCleanerWnd)wnd.presenter$delegate.value;
               intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + marketEntry.packageName));

               try {
                  context.startActivity(intent);
               } catch (ActivityNotFoundException e) {
                  // When no installed activity can open the market link, an alert with a title, a
                  // message and an OK button is shown.
                  AlertDialogBuilder.create(context).setTitle(2131886787).setMessage(2131886786).setPositiveButton(android.R.string.ok, null).show();
               }
            } else {
               found = false;
            }

            handled = found;
            return handled;
         case 1:
            AppCacheEntry resetEntry = wnd.selectedInfo;
            if (resetEntry != null) {
               wnd.resetDefault(resetEntry);
            } else  handled = false;
            return handled;
         case 2:
            AppCacheEntry launchEntry = wnd.selectedInfo;
            if (launchEntry != null) {
               AppLauncher.open((DefaultCleanerWnd)wnd.presenter$delegate.value, launchEntry.packageName, null);
            } else  handled = false;
            return handled;
         default:
            AppCacheEntry toggleEntry = wnd.selectedInfo;
            if (toggleEntry != null) {
               // A null selection set counts as not containing the package, so the first toggle
               // selects the entry.
               boolean contained = false;
               Set selectedSet = wnd.selected;
               if (selectedSet != null) {
                  contained = selectedSet.contains(toggleEntry.packageName);
               }

               boolean select;
               if (!contained) {
                  select = true;
               } else {
                  select = false;
               }

               wnd.setSelected(toggleEntry, select);
               // The list views are invalidated so that their rows redraw with the new selection
               // state.
               wnd.listView.invalidateViews();
            } else  handled = false;

            return handled;
         }

   }
}
