/*
 * Callback contract with two abstract ad methods, plus handleEvent, which does nothing unless
 * overridden.
 */
package unnamed;

import dramerex.ky3;

public interface ResultCallback
{
    void notifyAdEvent(dramerex.l2 payload, AdLoaderFactory2 factory, ky3 options);
    
    AdResponse fetchAd(AdLoaderFactory2 factory);

    default void handleEvent(AdCommand cmd) {};
}
