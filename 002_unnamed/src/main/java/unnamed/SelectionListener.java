/*
 * Extends LifecycleCallbacks2 with one callback that receives a Node2 when the selection changes.
 */
package unnamed;

public interface SelectionListener extends LifecycleCallbacks2 {

    void onSelectionChanged(Node2 node2);
}
