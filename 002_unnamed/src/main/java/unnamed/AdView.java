/*
 * Lifecycle contract for an ad view: load with listener, pause, resume, destroy.
 */
package unnamed;

import android.content.Context;

public interface AdView {
    void Destroy();

    void LoadAd(Context context, String str, int i, int i2, AdLoadListener adLoadListener);

    void Pause();

    void Resume();
}
