/*
 * Rebuilds an Android Menu from the entry list that itemsSupplier returns. Action entries become
 * menu items with click listeners that receive both the entry and this populator.
 * Text-classification entries are added through a platform helper only on API 28 and later.
 * Separator entries start a new group id. When the supplier's result compares equal to null, the
 * menu is left untouched and false is returned.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.Collection;
import java.util.List;

public final class ContextMenuPopulator {
   public final SelectionController controller;
   public final NoArgFunction itemsSupplier;
   public final NoArgFunction fallbackSupplier;
   public final View anchorView;

   public ContextMenuPopulator(SelectionController controller, NoArgFunction itemsSupplier, NoArgFunction fallbackSupplier, View anchorView) {
      super();
      this.controller = controller;
      this.itemsSupplier = itemsSupplier;
      this.fallbackSupplier = fallbackSupplier;
      this.anchorView = anchorView;
   }

   public final boolean populateMenu(Menu menu) {
      // Reads the supplier again on every call, so each populate reflects the current selection
      // state.
      UrlAnnotation annotation = (UrlAnnotation)this.itemsSupplier.invoke();
      if (AppUtils4.equalsNullable(annotation, null)) {
         return false;
      }

      // Clearing first means repeated calls replace the items rather than add to them.
      menu.clear();
      List components = annotation.components;
      int size = ((Collection)components).size();
      // order is both the sort position and the fallback item id, and it rises only when an item
      // is actually added.
      int order = 1;
      int groupId = 1;

      for(int index = 0; index < size; ++index) {
         MenuEntry entry = (MenuEntry)components.get(index);
         if (entry instanceof ActionMenuEntry) {
            int nextOrder = order + 1;
            Object key = entry.value;
            int itemId;
            // Standard edit actions map to the platform ids so the system treats them as cut,
            // copy, paste, select-all and autofill. Any other key uses its order as the id. For
            // example, a custom action followed by a separator and then copy gives id 1, order 1,
            // group 1, and then android.R.id.copy, order 2, group 2.
            if (AppUtils4.equalsNullable(key, Result.cut)) {
               itemId = android.R.id.cut;
            } else if (AppUtils4.equalsNullable(key, Result.copy)) {
               itemId = android.R.id.copy;
            } else if (AppUtils4.equalsNullable(key, Result.paste)) {
               itemId = android.R.id.paste;
            } else if (AppUtils4.equalsNullable(key, Result.selectAll)) {
               itemId = android.R.id.selectAll;
            } else if (AppUtils4.equalsNullable(key, Result.autofill)) {
               itemId = android.R.id.autofill;
            } else {
               itemId = order;
            }

            ActionMenuEntry action = (ActionMenuEntry)entry;
            MenuItem item = menu.add(groupId, itemId, order, action.label);
            item.setShowAsAction(2);
            item.setOnMenuItemClickListener(new ActionClickListener(action, this));
            order = nextOrder;
         } else if (entry instanceof TextClassificationEntry) {
            // On older platforms the entry is skipped and does not consume an order value.
            if (Build.VERSION.SDK_INT >= 28) {
               Context context = this.anchorView.getContext();
               TextClassificationEntry classificationEntry = (TextClassificationEntry)entry;
               PlatformCompat2.addTextClassificationMenuItem(menu, order, context, classificationEntry.classification, classificationEntry.actions, classificationEntry.position);
               ++order;
            }
         } else if (entry instanceof MenuSeparator) {
            // Later items go into a new group, which lets the menu show a divider between groups.
            ++groupId;
         }
      }

      return true;
   }
}
