package unnamed;

/**
 * A fragment that shows an ad while its window offers it the ad slot: prepareAd when it becomes
 * the window's current page, onStopAd when it pauses.
 */
public interface AdHost {
    void prepareAd();

    void onStopAd();
}
