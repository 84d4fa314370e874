/*
 * Drives a floating action button frame by frame from one ValueAnimator. It reads the animated
 * value as a progress fraction and derives alpha, scale and translation from the start and end
 * values stored at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final FabContainer host;
    public final float alphaStart;
    public final float alphaEnd;
    public final float imageStartScale;
    public final float imageEndScale;
    public final float translationY;
    public final float startTranslationY;
    public final float endTranslationY;
    public final Matrix matrix;

    public FabAnimationUpdateListener(FabContainer host,
                                      float alphaStart,
                                      float alphaEnd,
                                      float imageStartScale,
                                      float imageEndScale,
                                      float translationY,
                                      float startTranslationY,
                                      float endTranslationY,
                                      Matrix matrix) {
        this.host = host;
        this.alphaStart = alphaStart;
        this.alphaEnd = alphaEnd;
        this.imageStartScale = imageStartScale;
        this.imageEndScale = imageEndScale;
        this.translationY = translationY;
        this.startTranslationY = startTranslationY;
        this.endTranslationY = endTranslationY;
        this.matrix = matrix;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        FloatingActionButton fab = host.fab;

        // Alpha is passed a 0.0 to 0.2 range along with the fraction, unlike the plain lerps
        // below.
        fab.setAlpha(InterpolatorUtils.interpolate(alphaStart, alphaEnd, 0.0f, 0.2f, fraction));
        fab.setScaleX(InterpolatorUtils.lerp(imageStartScale, imageEndScale, fraction));
        fab.setScaleY(InterpolatorUtils.lerp(translationY, imageEndScale, fraction));
        // The translation is stored on the host first and then passed to updateTransform, which
        // works on the shared matrix.
        host.currentTranslation = InterpolatorUtils.lerp(startTranslationY, endTranslationY, fraction);
        float translation = InterpolatorUtils.lerp(startTranslationY, endTranslationY, fraction);
        host.updateTransform(translation, matrix);
        // The image matrix is set after updateTransform, so the button draws with this frame's
        // transform. The same Matrix instance is reused on every frame, so its contents change
        // with each update.
        fab.setImageMatrix(matrix);
    }
}
