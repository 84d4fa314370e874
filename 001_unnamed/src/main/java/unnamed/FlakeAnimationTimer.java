/*
 * TickTimer subclass that drives a SnowFlakesLayout: each spawnFlake call adds one flake view at a
 * random horizontal position and starts its fall animation, plus rotation and fading when the
 * layout enables them. stopSnowing ends the run. The class keeps no state of its own and reads and
 * writes the layout's fields directly, including its snowing flag, timer, handler and random
 * source.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.lorsaza.gphone.base.SnowFalling.SnowFlakesLayout;
import com.lorsaza.gphone.base.SnowFalling.StopRunnable;

import java.util.Random;

public final class FlakeAnimationTimer extends TickTimer {

    public final SnowFlakesLayout layout;

    public FlakeAnimationTimer(SnowFlakesLayout flakesLayout, long timeIn, long tickInterval) {
        super(timeIn, tickInterval);
        layout = flakesLayout;
    }

    @Override
    public final void stopSnowing() {
        SnowFlakesLayout layout = this.layout;
        // The snowing flag guards the rest, so a second stop returns here instead of calling stop
        // on the timer that the first stop set to null.
        if (!layout.snowing) {
            return;
        }

        layout.snowing = false;
        layout.timer.stop();
        layout.timer = null;
        layout.handler.post(new StopRunnable(layout));
    }

    @Override
    public final void spawnFlake() {
        SnowFlakesLayout layout = this.layout;

        Random random = layout.random;

        SnowFlakesLayout.FlakeView flakeView = new SnowFlakesLayout.FlakeView(layout.context, null);
        flakeView.setClickable(false);
        flakeView.setImageResource(layout.flakeResId);

        // Without randomSize the flake is sizeRange dp square; with it, nextInt(sizeRange) +
        // minSize gives minSize up to minSize + sizeRange - 1 dp, e.g. sizeRange 20 and minSize 10
        // give 10 to 29 dp.
        int size = ScreenUtils.dpToPx(layout.sizeRange);
        if (layout.randomSize) {
            size = ScreenUtils.dpToPx(random.nextInt(layout.sizeRange) + layout.minSize);
        }
        ViewGroup.MarginLayoutParams lp = new FrameLayout.LayoutParams(size, size);
        // offset runs from 1 to width, so leftMargin runs from -size to width - size - 1, e.g.
        // width 1080 and size 60 give -60 to 1019; nextInt needs the int width to be at least 1.
        int offset = random.nextInt((int)layout.width) + 1;
        int leftMargin = (int) (layout.width - size - offset);
        lp.setMargins(leftMargin, 0, 0, 0);
        layout.addView(flakeView, lp);

        // false lets each child animation keep its own interpolator instead of sharing the set's.
        AnimationSet as = new AnimationSet(false);
        // The flake moves straight down by the layout's height over the full duration.
        Animation a = new TranslateAnimation(0.0f, 0.0f, 0.0f, layout.height);
        a.setDuration(layout.duration);
        as.addAnimation(a);

        if (layout.rotate) {
            // degrees falls in -90 to 89.
            int degrees = random.nextInt(180) - 90;
            a = new RotateAnimation(0.0f, degrees);
            // Rotation starts a twentieth of the duration late, e.g. 3000 ms gives a 150 ms delay.
            a.setStartOffset(layout.duration / 20);
            a.setDuration(layout.duration);
            as.addAnimation(a);
        }

        if (layout.fade) {
            a = new AlphaAnimation(1.0f, 0.3f);
            a.setDuration(layout.duration);
            as.addAnimation(a);
        }

        // Each flake gets its own FlakeFallTimer, with the duration as both total time and tick
        // interval, and the timer is kept in the view's tag under the given id.
        TickTimer timer = new FlakeFallTimer(layout, layout.duration, layout.duration, flakeView);
        timer.start();
        flakeView.setTag(2131297763, timer);

        flakeView.setAnimation(as);
        as.startNow();
    }
}
