/*
 * Base window for an ad dialog that closes when touched outside its container. dispatchTouchEvent
 * checks each touch-down against the container's visible screen rect. On a miss it asks the
 * controller's activity to Dismiss, then passes the touch on as usual. Dismiss uses the dismissed
 * flag so repeated calls finish the window only once, with result code 0. onCreate also registers
 * a back-press callback.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorsaza.gphone.acc.misc.NaiveAd.NativeAdDlgWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public abstract class OutsideTouchDismissActivity extends blBaseGgFrgWnd {
    public ClickListener adController;
    public ViewGroup dialogContainer;
    public boolean dismissed;
    public final Rect touchBounds;

    public OutsideTouchDismissActivity() {
        this.touchBounds = new Rect();
    }

    @Override
    public final AdManager CreateAdManager() {
        return null;
    }

    public void Dismiss(View view) {
        if(this.dismissed) {
            return;
        }

        this.dismissed = true;
        this.setResult(0);
        this.finishAfterTransition();

    }

    // A touch outside the visible dialog area dismisses the ad dialog.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // 0 is MotionEvent.ACTION_DOWN. A touch counts only while a controller is set and the
        // container is VISIBLE (0).
        if(event.getAction() == 0 && this.adController != null) {
            ViewGroup container = this.dialogContainer;
            if(container != null && container.getVisibility() == 0) {
                // Raw coordinates are screen-based, which matches getGlobalVisibleRect, and the
                // single Rect field is refilled on every touch.
                this.dialogContainer.getGlobalVisibleRect(this.touchBounds);
                if(!this.touchBounds.contains(((int)event.getRawX()), ((int)event.getRawY()))) {
                    ((NativeAdDlgWnd) this.adController.activity).Dismiss(null);
                }
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AddOnBackPressedCallback(new DismissOnBackCallback(this, (byte) 1));
    }
}
