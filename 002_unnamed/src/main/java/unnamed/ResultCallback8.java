/*
 * Callback that receives either a success result string or an error string.
 */
package unnamed;

public interface ResultCallback8 {
    void onSuccess(String result);
    void onFailure(String error);
}
