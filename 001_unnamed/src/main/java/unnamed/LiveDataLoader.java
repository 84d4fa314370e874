/*
 * Loader base that keeps its latest result and publishes it to an attached LiveData, and clears
 * the kept result in 鼛 before the base class runs.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.loader.content.AsyncTaskLoader;

public abstract class LiveDataLoader<D> extends AsyncTaskLoader<Object> {
    public boolean isReset;
    public Object latestResult;

    // Keeps the latest result and forwards it to the attached LiveData.
    public final void deliverResult(Object obj) {
        // While 鐻 is set a result is dropped; while 齻 is false it is kept but not published.
        if (!this.鐻) {
            this.latestResult = obj;
            if (this.齻) {
                LiveData liveData = this.驐;
                if (liveData != null) {
                    // Whether ఔ or 鑇 is used depends only on whether the caller is on the main
                    // looper.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        liveData.ఔ(obj);
                    } else {
                        liveData.鑇(obj);
                    }
                }
            }
        }
    }

    public LiveDataLoader(Context context) {
        super(context);
    }

    @Override
    public final void 鼛() {
        if (this.latestResult != null) {
            this.latestResult = null;
        }
        super.鼛();
    }
}
