/*
 * One callback class serves two cases chosen by classId. Case 0 refreshes a large-cache screen
 * when its list of cache groups arrives; any other id completes a stored callback with null. For
 * case 0 it refills the spinner's adapter with group names and checks that the stored group id
 * still exists. If the id is gone it resets it to -1 both in preferences and in the view model,
 * then moves the spinner to the matching position.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.lorsaza.gphone.acc.dash.LargeCacheFragment;
import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ListLoadedHandler implements Function1 {
   public final int classId;
   public final Object target;

   public ListLoadedHandler(int classId, Object target) {
      this.classId = classId;
      this.target = target;
   }

   @Override
   public final Object invoke(final Object value) {
      int id = this.classId;
      Object captured = this.target;
      switch (id) {
         case 0: {
            LargeCacheFragment fragment = (LargeCacheFragment) captured;
            List cacheGroups = (List) value;
            // A null list leaves the screen untouched, and Unit is still returned.
            if (cacheGroups != null) {
               ArrayAdapter adapter = (ArrayAdapter) fragment.itemsLazy.getValue();
               adapter.clear();
               Iterator iter = cacheGroups.iterator();

               while (iter.hasNext()) {
                  CacheGroup group = (CacheGroup) iter.next();
                  // Adapter entries follow the list order, so spinner position i shows group i.
                  adapter.add(group.name);
               }

               adapter.notifyDataSetChanged();
               int selectedPos = fragment.getGroupSpinner().getSelectedItemPosition();
               LargeCacheFragment.LargeCacheViewModel vm = fragment.getCacheViewModel();
               // Here the view model's cacheTotalSize holds the chosen group id, which is compared
               // against each group's id below.
               long currentId = ((Number) vm.cacheTotalSize.getValue()).longValue();
               Iterator groupIter = cacheGroups.iterator();

               // The saved group is gone: reset the stored selection
               while (true) {
                  if (!groupIter.hasNext()) {
                     JsonPrefsFile prefs = PrefStoreCache.getInstance((CoreApp) vm.dashboardLazy.getValue(), "dashboard");
                     JsonPrefsFile.PrefsEditor editor = prefs.new PrefsEditor();
                     // Storing -1 under "lcgi" and in the view model leaves no group selected.
                     editor.putLong(-1L, "lcgi");
                     editor.apply();
                     vm.cacheTotalSize.setValue(-1L);
                     currentId = -1L;
                     break;
                  }

                  CacheGroup group = (CacheGroup) groupIter.next();
                  if (group.id == currentId) {
                     break;
                  }
               }

               groupIter = cacheGroups.iterator();
               // Finds the position of currentId. With ids [5, 9] and currentId 9 the loop ends
               // with foundIndex 1; with currentId -1 and no group with that id, it ends with -1.
               int foundIndex = 0;

               while (true) {
                  if (!groupIter.hasNext()) {
                     foundIndex = -1;
                     break;
                  }

                  int index = foundIndex + 1;
                  CacheGroup group = (CacheGroup) groupIter.next();
                  if (currentId == group.id) {
                     break;
                  }
                  foundIndex = index;
               }

               // setSelection is called only when the found position differs from the spinner's
               // current position.
               if (foundIndex != selectedPos) {
                  fragment.getGroupSpinner().setSelection(foundIndex);
               }

               // Runs after the selection is settled, so the views use the current group.
               fragment.updatePkgNamesAndViews();
            } else {
               LargeCacheFragment.Companion companion = LargeCacheFragment.Companion;
            }

            return Unit.INSTANCE;
         }
         default: {
            Callback2 callback = (Callback2) captured;
            Throwable e = (Throwable) value;
            // The throwable is not used; the callback is simply completed with null.
            callback.complete(null);
            return Unit.INSTANCE;
         }
      }
   }
}
