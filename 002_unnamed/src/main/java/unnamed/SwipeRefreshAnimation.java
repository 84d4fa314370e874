/*
 * Runs one of four per-frame effects on a SwipeRefreshLayout, chosen by mode. Mode 0 drives
 * animation progress from 0 to 1, and mode 1 drives it from 1 to 0. Mode 2 moves the target toward
 * a computed top while lowering the loading progress. Any other mode hands the time to a layout
 * method.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final byte mode;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimation(SwipeRefreshLayout l, byte mode) {
        this.mode = mode;
        layout = l;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        switch (mode) {
            case 0:
                layout.setAnimationProgress(interpolatedTime);
                break;
            case 1:
                layout.setAnimationProgress(1 - interpolatedTime);
                break;
            case 2: {
                // The destination top is 襺 minus the absolute value of 魙.
                int targetTop = layout.襺 - Math.abs(layout.魙);
                // This interpolates linearly from 鑕 to targetTop. For example, 鑕 = 10, targetTop =
                // 50 and time 0.25 give 10 + (int)(40 × 0.25) = 20.
                int endTarget = layout.鑕 + (int) ((float) (targetTop - layout.鑕) * interpolatedTime);
                // The offset is measured from the view's current top, so each frame moves it only
                // the distance still left to endTarget.
                int offset = endTarget - layout.鬖.getTop();
                layout.setTargetOffsetTopAndBottom(offset);
                LoadingAnimator loadingAnimator = layout.酄;
                float storeOriginalProgress = 1 - interpolatedTime;
                AnimationState state = loadingAnimator.animationState;
                // The progress falls from 1 to 0. It is written only when it changes, but
                // invalidateSelf runs on every frame.
                if (storeOriginalProgress != state.progress) {
                    state.progress = storeOriginalProgress;
                }
                loadingAnimator.invalidateSelf();
                break;
            }
            default:
                // Modes 3 and above pass interpolatedTime unchanged to 鷛.
                layout.鷛(interpolatedTime);
                break;
        }
    }
}
