/*
 * Each call to spawnFlake adds one image view to the SnowFlakesLayout with a randomized size and
 * left margin. It then attaches an animation set made of a vertical translation by windSpeed plus
 * an optional rotation and fade. It also starts a SnowFallTask and keeps it in the view's tag
 * under R.id.snow_flake_task. stopSnowing clears the layout's running flag, cancels and drops its
 * snowFlake, and posts a TaggedRunnable to the layout's handler.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.lorsaza.gphone.base.SnowFalling.SnowFlakesLayout;

import java.util.Random;

public final class SnowFlakeTask extends SnowTask {
    public SnowFlakeTask(final SnowFlakesLayout layout, final long period, final long duration) {
        super(period, duration);
        snowLayout = layout;
    }

    public final SnowFlakesLayout snowLayout;

    @Override
    public final void spawnFlake() {
        final SnowFlakesLayout thisLayout = snowLayout;
        final Random rand = thisLayout.random;
        final SnowFlakeView snowFlake = new SnowFlakeView(thisLayout.context);
        snowFlake.setClickable(false);
        snowFlake.setImageResource(thisLayout.imageResourceId);
        // The size is snowSize dp, but when animating it is random in snowType to snowType +
        // snowSize - 1 dp, e.g. snowSize 10 and snowType 5 give 5 to 14; nextInt needs snowSize
        // above zero.
        int snowSize = ScreenUtils.dpToPx(thisLayout.snowSize);
        if (thisLayout.animating) {
            final int newSnowSize = rand.nextInt(thisLayout.snowSize) + thisLayout.snowType;
            snowSize = ScreenUtils.dpToPx(newSnowSize);
        }

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(snowSize, snowSize);
        // The offset is 1 to fallSpeed; with fallSpeed 300, size 20 and offset 100 the left margin
        // is 300 - 20 - 100 = 180 px, and it can turn negative.
        final int offset = rand.nextInt((int)thisLayout.fallSpeed) + 1;
        params.setMargins((int) (thisLayout.fallSpeed - snowSize - offset), 0, 0, 0);
        thisLayout.addView(snowFlake, params);

        // false lets each child animation keep its own interpolator.
        final AnimationSet animSet = new AnimationSet(false);
        final Animation verticalAnim = new TranslateAnimation(0f, 0f, 0f, thisLayout.windSpeed);
        verticalAnim.setDuration(thisLayout.animateDuration);
        animSet.addAnimation(verticalAnim);

        if (thisLayout.enableRandomCurving) {
            // The rotation angle is in -90 to 89 degrees.
            final int randomCurving = rand.nextInt(180) - 90;

            final Animation rotateAnim = new RotateAnimation(0f, randomCurving);
            // Rotation starts after a twentieth of the duration, e.g. 100 ms of 2000 ms.
            rotateAnim.setStartOffset(thisLayout.animateDuration / 20);
            rotateAnim.setDuration(thisLayout.animateDuration);
            animSet.addAnimation(rotateAnim);
        }

        if (thisLayout.enableAlphaFade) {
            final Animation fadeAnim = new AlphaAnimation(1f, 0.3f);
            fadeAnim.setDuration(thisLayout.animateDuration);
            animSet.addAnimation(fadeAnim);
        }

        // Both timing arguments are animateDuration; the task is kept in the view's tag so it can
        // be found from the flake view.
        final SnowFallTask snowTask = new SnowFallTask(thisLayout, thisLayout.animateDuration, thisLayout.animateDuration, snowFlake);

        snowTask.start();
        snowFlake.setTag(R.id.snow_flake_task, snowTask);
        snowFlake.setAnimation(animSet);
        animSet.startNow();
    }

    @Override
    public final void stopSnowing() {
        final SnowFlakesLayout thisLayout = snowLayout;
        // Repeated calls return here, so the cancel and post happen once per running period.
        if (!thisLayout.running) {
            return;
        }

        thisLayout.running = false;
        // snowFlake must be non-null while running is true, or this throws.
        thisLayout.snowFlake.cancel();
        thisLayout.snowFlake = null;
        thisLayout.handler.post(new TaggedRunnable(thisLayout, (byte)20));
    }
}
