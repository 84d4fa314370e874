/*
 * Base for ad-aware window activities: gives them a transparent status bar on creation and closes
 * the activity once the interstitial ad is dismissed.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;

import com.lorsaza.gphone.acc.misc.InterstitialAdManager;

public abstract class BaseWndActivity extends AdBaseFragment implements InterstitialAdManager.AdCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
    }

    @Override
    public void onAdDismissed() {
        // Dismissing the ad ends the window; the ad is the last step shown.
        finish();
    }
}
