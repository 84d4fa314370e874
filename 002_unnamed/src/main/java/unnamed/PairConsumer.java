/*
 * Callback that receives two FocusTargetNode2 values at once.
 */
package unnamed;

public interface PairConsumer {
    void accept(FocusTargetNode2 first, FocusTargetNode2 second);
}
