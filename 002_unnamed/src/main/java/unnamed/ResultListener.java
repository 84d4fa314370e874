/*
 * Callback pair: onFailure receives an AdResult, onResult the delivered value.
 */
package unnamed;

public interface ResultListener {

    // An ad loader's failure callback merged into this interface; nothing in version A calls it
    // (see README).
    // void onFailure(AdResult result);

    void onResult(Object data);
}
