/*
 * Declares what an ad signal source offers: building ads asynchronously from a context, string,
 * view and activity, building default or signal ads, recording touch events, and returning a
 * request token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface AdSignalProvider3 {
    public ListenableFuture2 createAd(Context context);

    public ListenableFuture2 createAdWithView(Context context, String string2, View view, Activity activity);

    public void recordTouch(MotionEvent motionEvent);

    public String getRequestToken();

    public ListenableFuture2 createDefaultAd();

    public ListenableFuture2 createSignalAd(Context context, String string2, View view, Activity activity);
}
