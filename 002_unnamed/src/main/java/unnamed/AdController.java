/*
 * Interface for an ad that is loaded, checked for readiness, given listeners and destroyed.
 */
package unnamed;

public interface AdController {
    void destroy();

    void setFullScreenListener(AdListener listener);

    void load();

    void setListener(AdListener listener);

    dramerex.nl getResponseInfo();

    boolean isReady();
}
