/*
 * Callback told about an item and its new checked state.
 */
package unnamed;

public interface CheckChangeListener {
   void onCheckChanged(dkz item, boolean checked);
}
