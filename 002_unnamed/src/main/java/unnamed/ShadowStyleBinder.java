/*
 * Connects five keyframe animations from a composition (colour, alpha, angle, distance and radius)
 * to a drawable and turns their current values into a paint shadow layer. The binder listens to
 * all five animations. Any change marks it dirty and is forwarded to the delegate, and applyShadow
 * recomputes the shadow only while it is dirty.
 */
package unnamed;

import android.graphics.Color;

public final class ShadowStyleBinder implements Action2 {
    public final ColorAnimation shadowColor;
    public final AnimatableFloat shadowAlpha;
    public final AnimatableFloat shadowAngle;
    public boolean dirty;
    public final Action2 delegate;
    public final AnimatableFloat shadowDistance;
    public final AnimatableFloat shadowRadius;

    public ShadowStyleBinder(Action2 delegate, BaseDrawable drawableContent, AdapterContext composition) {
        // Starting dirty means the first applyShadow call always sets the shadow layer.
        dirty = true;
        this.delegate = delegate;
        KeyframeAnimation item = ((ShadowColorHolder) composition.shadowColorSource).createAnimation();
        shadowColor = (ColorAnimation) item;
        item.addListener(this);
        drawableContent.addAnimation(item);

        item = ((ValueHolder2) composition.alphaSource).createAnimation();
        shadowAlpha = (AnimatableFloat) item;
        item.addListener(this);
        drawableContent.addAnimation(item);

        item = ((ValueHolder2) composition.angleSource).createAnimation();
        shadowAngle = (AnimatableFloat) item;
        item.addListener(this);
        drawableContent.addAnimation(item);

        item = ((ValueHolder2) composition.distanceSource).createAnimation();
        shadowDistance = (AnimatableFloat) item;
        item.addListener(this);
        drawableContent.addAnimation(item);

        item = ((ValueHolder2) composition.radiusSource).createAnimation();
        shadowRadius = (AnimatableFloat) item;
        item.addListener(this);
        drawableContent.addAnimation(item);
    }

    @Override
    public final void execute() {
        dirty = true;
        delegate.execute();
    }

    public final void applyShadow(SwitchablePaint switchablePaint) {
        // If nothing has changed, the method returns at once and the paint keeps the shadow it was
        // given last time.
        if (!dirty) {
            return;
        }
        dirty = false;
        // degrees to radians
        double angle = ((Float) shadowAngle.getValue()).floatValue() * 0.017453292519943295;
        float distance = (Float) shadowDistance.getValue();
        // The angle is measured clockwise from straight up. At 0 degrees, dx is 0 and dy is
        // -distance, an upward offset since y grows downward. At 90 degrees, dx is distance and dy
        // is about 0.
        float dx = (float) Math.sin(angle) * distance;
        float dy = (float) Math.cos(angle + 3.141592653589793) * distance;
        int color = (Integer) shadowColor.getValue();
        // The rounded alpha animation value becomes the alpha channel, and the colour animation's
        // own alpha is discarded.
        int argb = Color.argb(Math.round(((Float) shadowAlpha.getValue()).floatValue()), Color.red(color), Color.green(color), Color.blue(color));
        switchablePaint.setShadowLayer(((Float) shadowRadius.getValue()).floatValue(), dx, dy, argb);
    }

    public final void observe(ValueCallback2 callback) {
        // The callback is wrapped in AlphaPercentAdapter and attached only to the alpha animation.
        AlphaPercentAdapter adapter = new AlphaPercentAdapter(callback);
        shadowAlpha.addObserver(adapter);
    }
}
