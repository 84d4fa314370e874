/*
 * Callback pair: onFailure receives an AdResult, onResult the delivered value.
 */
package unnamed;

public interface ResultListener {

    void onFailure(AdResult result);

    void onResult(ResultValue data);
}
