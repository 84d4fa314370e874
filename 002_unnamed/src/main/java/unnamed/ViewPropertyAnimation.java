/*
 * Applies an animated float to one `View` property chosen by the byte code passed at construction.
 * `setProperty` runs the input through the inherited `getValue` before writing it.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyAnimation extends ViewPropertyBase {
    public final byte property;

    public ViewPropertyAnimation(byte type) {
        this.property = type;
    }

    @Override
    public final void setProperty(View view, float f) {
        // Codes 0–8 select alpha, elevation, rotation, rotationX, rotationY, scaleX, scaleY,
        // translationX and translationY. Any other code sets translationZ. For example, code 5
        // writes `getValue(f)` to scaleX.
        switch (property) {
            case 0:
                view.setAlpha(getValue(f));
                return;
            case 1:
                view.setElevation(getValue(f));
                return;
            case 2:
                view.setRotation(getValue(f));
                return;
            case 3:
                view.setRotationX(getValue(f));
                return;
            case 4:
                view.setRotationY(getValue(f));
                return;
            case 5:
                view.setScaleX(getValue(f));
                return;
            case 6:
                view.setScaleY(getValue(f));
                return;
            case 7:
                view.setTranslationX(getValue(f));
                return;
            case 8:
                view.setTranslationY(getValue(f));
                return;
            default:
                view.setTranslationZ(getValue(f));
                return;
        }
    }
}
