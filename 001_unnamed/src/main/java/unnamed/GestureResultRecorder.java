/*
 * Writes a dispatched gesture's outcome into the caller's AtomicInteger, 1 on completion and -1 on
 * cancellation; until a callback fires, the integer keeps whatever the caller stored.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;

import java.util.concurrent.atomic.AtomicInteger;

public final class GestureResultRecorder extends AccessibilityService.GestureResultCallback {
    public final AtomicInteger result;

    public GestureResultRecorder(AtomicInteger result) {
        this.result = result;
    }

    @Override
    public void onCompleted(GestureDescription gestureDescription) {
        this.result.set(1);
    }

    @Override
    public void onCancelled(GestureDescription gestureDescription) {
        this.result.set(-1);
    }
}
