/*
 * Single-method callback: onUpdate takes no arguments and returns nothing.
 */
package unnamed;

public interface UpdateListener2 {

    public void onUpdate();
}
