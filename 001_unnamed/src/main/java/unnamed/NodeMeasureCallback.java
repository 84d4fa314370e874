/*
 * Callback contract with two hooks: one receives a measurement at a path key and index, the other
 * applies a property.
 */
package unnamed;

import java.util.ArrayList;

public interface NodeMeasureCallback {
   void onMeasure(PathKey key, int index, ArrayList results, PathKey target);

   void onApply(PropertyValueCallback callback, Object property);
}
