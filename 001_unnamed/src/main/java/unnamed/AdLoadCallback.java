/*
 * Callback pair that reports either a loaded ItemSource ad or the LoadAdError explaining the
 * failure.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;

public interface AdLoadCallback
{
    void onAdLoaded(ItemSource ad);
    void onAdFailedToLoad(LoadAdError error);
}
