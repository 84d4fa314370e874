/*
 * Callback pair that receives either a string result or a string error.
 */
package unnamed;

public interface StringCallback {
    void onSuccess2(String content);
    void onFailure2(String error);
}
