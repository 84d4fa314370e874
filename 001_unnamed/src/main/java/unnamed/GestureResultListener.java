/*
 * Reports how a dispatched accessibility gesture ended by setting a shared AtomicInteger to 1 when
 * completed or -1 when cancelled; the value is left unchanged until one of the callbacks runs.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;

import java.util.concurrent.atomic.AtomicInteger;

public final class GestureResultListener extends AccessibilityService.GestureResultCallback {
    public final AtomicInteger result;

    public GestureResultListener(AtomicInteger result) {
        this.result = result;
    }

    @Override
    public final void onCompleted(GestureDescription gestureDescription) {
        result.set(1);
    }

    @Override
    public final void onCancelled(GestureDescription gestureDescription) {
        result.set(-1);
    }
}
