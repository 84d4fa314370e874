/*
 * A single-method callback that receives a selected index as an int.
 */
package unnamed;

public interface IndexListener {
    void onIndexSelected(int index);
}
