/*
 * Lists apps with the groups each belongs to and lets the user assign groups to one app or to a
 * selection through AppGroupsDialog. A plain tap on a row opens the dialog for that app. A long
 * tap, or a tap while the host activity's action mode is running, toggles the app's package name
 * in selectedKeys instead. The menu item with id 2131297404 is visible only while something is
 * selected, and it opens the dialog for the whole selection. When the dialog reports a save
 * through onGroupsSaved, action mode ends and a coroutine reloads the list once the fragment is
 * resumed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import kotlin.Pair;

public final class AppGroupFragment extends BaseGroupAppsListFrg implements AppGroupsDialog.Listener {
   public static final int DEFAULT_MODE = 0;

   @Override
   public final boolean prepareMenu(Menu menu) {
      // The item is hidden while selectedKeys is empty, so the bulk action in onExtraMenuItem can
      // only be reached with at least one app selected.
      MenuItem item = menu.findItem(2131297404);
      if (item != null) {
         item.setVisible(this.selectedKeys.size() > 0);
      }

      return true;
   }

   @Override
   public final void observeChanges() {
      // Uses the view's lifecycle rather than the fragment's, so the refresher waits until the
      // view is resumed and is bound to that view instead of outliving it.
      LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()).launchWhenResumed(new EditGroupAppsRefresher(this, null));
   }

   @Override
   public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      super.onCreateOptionsMenu(menu, inflater);
      MenuItem item = menu.findItem(2131297450);
      if (item != null) {
         // SHOW_AS_ACTION_NEVER keeps these items in the overflow menu.
         item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
      }

      // Unlike the previous item, this one is also forced visible before being moved to the
      // overflow.
      item = menu.findItem(2131297422);
      if (item != null) {
         item.setVisible(true);
         item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
      }

   }

   @Override
   public final void onItemClick(AppPackageInfo info, View view) {
      String packageName = info.packageName;
      FragmentActivity activity = this.getActivity();
      boolean actionMode;
      // Only a blBaseGgFrgWnd host can report action mode; any other host, or no host at all,
      // counts as not selecting, so the tap opens the dialog.
      if (activity instanceof blBaseGgFrgWnd) {
         actionMode = ((blBaseGgFrgWnd) activity).IsActionModeStarted();
      } else {
         actionMode = false;
      }

      if (actionMode) {
         // Selection is keyed by package name, so a selected app is deselected and an unselected
         // one is added.
         this.toggleSelection(info, !this.selectedKeys.contains(packageName));
      } else {
         this.showConfirmDialog(packageName);
      }
   }

   @Override
   public final void bindExtraInfo(AppPackageInfo info, TextView text1, TextView text2) {
      // The title starts as the package name and is replaced by the subtitle only when app info
      // exists and getSubtitle returns non-null.
      ArrayList<CacheGroup> groups = this.getGroupsOfApp(info);
      String title = info.packageName;
      AppInfo appInfo = this.findAppInfo(title);
      if (appInfo != null) {
         String subtitle = this.getSubtitle(info, appInfo);
         if (subtitle != null) {
            title = subtitle;
         }
      }

      String groupText;
      if (groups.isEmpty()) {
         groupText = null;
      } else {
         ArrayList<String> names = new ArrayList<>();
         for (int index = 0; index < groups.size(); index++) {
            names.add(groups.get(index).name);
         }

         // Shows at most five group names
         if (names.size() > 5) {
            // Capacity 6 holds five names plus the ellipsis; e.g. seven groups A to G show as "A,
            // B, C, D, E, …".
            ArrayList<String> shortened = new ArrayList<>(6);
            Iterator<String> iterator = names.iterator();
            for (int index = 0; index < 5; index++) {
               shortened.add(iterator.next());
            }
            shortened.add("\u2026");
            names = shortened;
         }

         groupText = TextUtils.join(", ", names);
      }

      text1.setText(title);
      if (groupText == null) {
         // The second line is hidden when the app has no groups.
         text2.setVisibility(View.GONE);
      } else {
         text2.setText(groupText);
         text2.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public final void onExtraMenuItem(MenuItem item) {
      // Passing null tells showConfirmDialog to use the whole selection; an empty selection is
      // ignored here as well.
      if (item.getItemId() == 2131297404 && this.selectedKeys.size() > 0) {
         this.showConfirmDialog(null);
      }
   }

   /**
    * A non-null packageName limits the dialog to that one app, and null uses selectedKeys. Apps
    * are matched against items in list order, so a key with no row in items is dropped, and
    * nothing opens when no key matches.
    */
   public final void showConfirmDialog(String packageName) {
      Set<String> keys;
      if (packageName != null) {
         keys = Collections.singleton(packageName);
      } else {
         keys = this.selectedKeys;
      }

      ArrayList<AppPackageInfo> selected = new ArrayList<>();
      ArrayList<AppPackageInfo> items = this.items;
      for (int index = 0; index < items.size(); index++) {
         AppPackageInfo item = items.get(index);
         if (keys.contains(item.packageName)) {
            selected.add(item);
         }
      }

      // Preselects groups only when all chosen apps belong to the same ones
      ArrayList<CacheGroup> sharedGroups = null;
      ArrayList<CacheGroup> commonGroups = null;
      // The first matching app's groups become the reference, and any later app whose list differs
      // clears it. ArrayList.equals compares elements in order: apps A and B both in [g1, g2]
      // preselect both groups, but B in [g1] alone preselects none.
      for (int index = 0; index < items.size(); index++) {
         AppPackageInfo item = items.get(index);
         if (!keys.contains(item.packageName)) {
            continue;
         }

         ArrayList<CacheGroup> groups = this.getGroupsOfApp(item);
         if (commonGroups == null) {
            commonGroups = groups;
            continue;
         }

         if (!groups.equals(commonGroups)) {
            commonGroups = null;
            break;
         }
      }

      // An empty common list is treated like a mismatch, which leads to an empty groupIds array
      // below.
      if (commonGroups != null && !commonGroups.isEmpty()) {
         sharedGroups = commonGroups;
      }

      if (!selected.isEmpty()) {
         FragmentManager manager = this.getParentFragmentManager();
         // The "gif" tag keeps a second dialog from opening while one is already attached.
         if (manager.findFragmentByTag("gif") == null) {
            FragmentActivity activity = this.getActivity();
            // Nothing is shown when the fragment is detached or the activity window is reported
            // invalid.
            if (activity != null ? !blBaseGgFrgWnd.IsWndInvalid(activity) : false) {
               int count = selected.size();
               long[] ids = new long[count];
               String[] packageNames = new String[count];
               int index = 0;
               // ids and packageNames are filled in step, so index i in both arrays describes the
               // same app.
               for (AppPackageInfo item : selected) {
                  ids[index] = item.id;
                  packageNames[index] = item.packageName;
                  index++;
               }

               long[] groupIds;
               if (sharedGroups != null) {
                  groupIds = new long[sharedGroups.size()];
                  Iterator<CacheGroup> iterator = sharedGroups.iterator();
                  int groupIndex = 0;
                  while (iterator.hasNext()) {
                     groupIds[groupIndex] = iterator.next().id;
                     groupIndex++;
                  }
               } else {
                  groupIds = new long[0];
               }

               AppGroupsDialog dialog = new AppGroupsDialog();
               dialog.setArguments(BundleKt.bundleOf(new Pair<>("pn", packageNames), new Pair<>("pi", ids), new Pair<>("sc", groupIds)));
               // Makes this fragment, which implements AppGroupsDialog.Listener, the dialog's
               // target fragment.
               dialog.setTargetFragment(this, 0);
               AbstractBase.Companion.show(activity, dialog, manager, "gif");
            }
         }
      }

   }

   /** The chosen groups were saved: selection mode ends and the list reloads once resumed. */
   @Override
   public final void onGroupsSaved() {
      // actionMode is null when no selection mode is running, so there is nothing to finish.
      if (this.actionMode != null) {
         this.actionMode.finish();
      }
      // Unlike observeChanges, this uses the fragment's own lifecycle scope.
      LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new RefreshGroupAppsCoroutine(this, null));
   }

   @Override
   public final int getExtraCount() {
      return 2131623939;
   }

   @Override
   public final void onItemLongClick(AppPackageInfo info) {
      // Unlike a plain tap, a long tap toggles selection whether or not action mode is already
      // running.
      String packageName = info.packageName;
      this.toggleSelection(info, !this.selectedKeys.contains(packageName));
   }
}
