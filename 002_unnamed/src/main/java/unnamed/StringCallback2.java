/*
 * Callback that receives either an error text or a message text.
 */
package unnamed;

public interface StringCallback2 {
    void onError(String error);
    void onMessage(String message);
}
