/*
 * Lifecycle contract for a banner ad: load it with a size and a listener, then pause, resume and
 * destroy it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public interface NativeBannerAd {
   void Destroy();

   void LoadAd(Context context, String adUnitId, int width, int height, AdListener listener);

   void Pause();

   void Resume();
}
