/*
 * Callback that receives a node and an integer code when a result arrives.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(RefCountedNode node, int code);
}
