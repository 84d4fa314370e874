package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

/**
 * One native-ad request for an ad unit. While it runs it is kept in Pool; each native ad that
 * arrives is handed to the callback as a NativeAdItem, a failure as its error. Removing it from
 * the pool drops any later answer.
 */
public final class AdRequest {
    public final String unitId;
    public final AdLoadCallback callback;
    public final int maxCount;
    public int loadCount;

    public AdRequest(Context context, String unitId, boolean cached, AdLoadCallback callback) {
        this.unitId = unitId;
        this.callback = callback;
        this.maxCount = 1;
        Pool.add(this);
        AdLoader loader = new AdLoader.Builder(context, unitId)
                .forNativeAd(nativeAd -> {
                    if (!Pool.contains(this)) {
                        nativeAd.destroy();
                        return;
                    }
                    loadCount++;
                    if (loadCount >= maxCount) {
                        Pool.remove(this);
                    }
                    callback.onAdLoaded(new NativeAdItem(nativeAd));
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        if (Pool.contains(AdRequest.this)) {
                            Pool.remove(AdRequest.this);
                            callback.onAdFailedToLoad(error);
                        }
                    }
                })
                .build();
        loader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /** The requests that are running. */
    public static final class Pool {
        private static final ArrayList<AdRequest> requests = new ArrayList<>();

        private Pool() {
        }

        static synchronized void add(AdRequest request) {
            requests.add(request);
        }

        static synchronized boolean contains(AdRequest request) {
            return requests.contains(request);
        }

        public static synchronized void remove(AdRequest request) {
            requests.remove(request);
        }
    }
}
