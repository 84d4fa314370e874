/*
 * Callback for list updates: one call for added items, another for changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ItemListener {

   void onItemsAdded(ArrayList arrayList);

   void onItemsChanged(List list);
}
