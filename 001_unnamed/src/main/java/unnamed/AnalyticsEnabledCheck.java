/*
 * Reports consent. A cached WebViewSetup.consentGiven of TRUE, read under the WebViewSetup class
 * lock, answers true at once; null or FALSE falls through to WebViewSetup.WebViewInit.checkConsent
 * with false.
 */
package unnamed;

public final class AnalyticsEnabledCheck {

    public static boolean isEnabled(BaseApplication baseApplication) {
        Boolean bool;
        synchronized (WebViewSetup.class) {
            bool = WebViewSetup.consentGiven;
        }
        if (CompareUtils.safeEquals(bool, Boolean.TRUE)) {
            return true;
        }
        return WebViewSetup.WebViewInit.checkConsent(baseApplication, false);
    }
}
