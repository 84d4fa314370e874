/*
 * Single-method callback handed a ClickAction through onResult.
 */
package unnamed;

public interface ResultCallback6 {
    void onResult(ClickAction clickAction);
}
