/*
 * Adapts location callbacks. Each location result is passed with null and the stored TaskKey to
 * AttrUtil.dispatch, and an unavailability notice goes to the helper's notifyLocationUnavailable.
 */
package unnamed;

import com.google.android.gms.internal.location.zzl;

public final class LocationCallbackAdapter extends LocationListenerStub {
    public final TaskKey callback;
    public final LocationCallbackStub helper;

    public LocationCallbackAdapter(TaskKey callback, LocationCallbackStub helper) {
        this.callback = callback;
        this.helper = helper;
    }

    @Override
    public final void onLocationResult(zzl locationResult) {
        AttrUtil.dispatch(locationResult.త, null, callback);
    }

    @Override
    public final void onLocationUnavailable() {
        helper.notifyLocationUnavailable();
    }
}
