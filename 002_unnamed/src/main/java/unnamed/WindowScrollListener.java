/*
 * Keeps a window-managed view aligned with an anchor while the anchor's view tree scrolls. Each
 * scroll event recomputes layoutParams.y from the anchor's on-screen bounds. It then launches a
 * kw1 task in request.e with the window manager, target view and those params.
 */
package unnamed;

import dramerex.kw1;
import dramerex.mw1;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class WindowScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final FrameLayout anchorView;
    public final dramerex.d61 targetView;
    public final mw1 request;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public final int offset;
    public final String mode;

    public WindowScrollListener(FrameLayout frameLayout, dramerex.d61 targetView, String str, WindowManager.LayoutParams layoutParams,
            int i, mw1 launchRequest, WindowManager windowManager) {
        this.anchorView = frameLayout;
        this.targetView = targetView;
        this.mode = str;
        this.layoutParams = layoutParams;
        this.offset = i;
        this.request = launchRequest;
        this.windowManager = windowManager;
    }

    @Override
    public final void onScrollChanged() {
        String str;
        Rect rect = new Rect();
        // Nothing moves while the anchor has no visible part on screen or the target view has no
        // window token.
        if (this.anchorView.getGlobalVisibleRect(rect)) {
            dramerex.d61 targetView = this.targetView;
            if (targetView.getWindowToken() != null) {
                str = this.mode;
                // Modes "1" and "2" align to the anchor's bottom edge, and any other mode, null
                // included, to its top. For example, top 300 with offset 40 gives y = 260.
                if (!"1".equals(str) && !"2".equals(str)) {
                    this.layoutParams.y = rect.top - this.offset;
                } else {
                    this.layoutParams.y = rect.bottom - this.offset;
                }
                CoroutineLauncher.launch(this.request.e, null, 0, new kw1(this.windowManager, targetView, this.layoutParams, null, (byte) 1), 3);
            }
        }
    }
}
