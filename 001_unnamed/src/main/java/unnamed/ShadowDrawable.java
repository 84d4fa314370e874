/*
 * Drives a paint's drop shadow from five animations: color, opacity, direction, distance and blur
 * radius. The constructor listens to each animation and adds it to the layer. Any value change
 * marks the shadow dirty and is forwarded to the outer listener. The next applyShadow then
 * recomputes the offset and color and sets them on the paint. Opacity callbacks are wrapped so
 * their values are scaled for the alpha channel.
 */
package unnamed;

import android.graphics.Color;

public final class ShadowDrawable implements BaseKeyframeAnimation.AnimationListener {

  /**
   * Starts true so the first applyShadow always sets the shadow.
   */
  public boolean needsUpdate = true;
  public final Object callback;
  public final IntegerKeyframeValue color;
  public final KeyframeFloatAnimation opacity;
  public final KeyframeFloatAnimation direction;
  public final KeyframeFloatAnimation distance;
  public final KeyframeFloatAnimation blurRadius;

  public ShadowDrawable(
      BaseKeyframeAnimation.AnimationListener callback,
      BaseLayer layer,
      ComponentSet shadowRepeaterContent) {
    this.callback = callback;
    BaseKeyframeAnimation<Integer, Integer> createAnimation =
        shadowRepeaterContent.owner.createAnimation();
    this.color = (IntegerKeyframeValue) createAnimation;
    createAnimation.addUpdateListener(this);
    layer.addAnimation(createAnimation);
    BaseKeyframeAnimation<Float, Float> createAnimation2 =
        shadowRepeaterContent.stateOne.createAnimation();
    this.opacity = (KeyframeFloatAnimation) createAnimation2;
    createAnimation2.addUpdateListener(this);
    layer.addAnimation(createAnimation2);
    BaseKeyframeAnimation<Float, Float> createAnimation3 =
        shadowRepeaterContent.stateTwo.createAnimation();
    this.direction = (KeyframeFloatAnimation) createAnimation3;
    createAnimation3.addUpdateListener(this);
    layer.addAnimation(createAnimation3);
    BaseKeyframeAnimation<Float, Float> createAnimation4 =
        shadowRepeaterContent.stateThree.createAnimation();
    this.distance = (KeyframeFloatAnimation) createAnimation4;
    createAnimation4.addUpdateListener(this);
    layer.addAnimation(createAnimation4);
    BaseKeyframeAnimation<Float, Float> createAnimation5 =
        shadowRepeaterContent.stateFour.createAnimation();
    this.blurRadius = (KeyframeFloatAnimation) createAnimation5;
    createAnimation5.addUpdateListener(this);
    layer.addAnimation(createAnimation5);
  }

  public final void applyShadow(PorterDuffPaint paint) {
    // Skips work when no animation has changed since the last call.
    if (!this.needsUpdate) {
      return;
    }
    this.needsUpdate = false;
    // Converts the direction from degrees to radians.
    double d =
        ((Float)this.direction.getValue()).floatValue() * 0.017453292519943295d;
    float distanceValue = ((Float)this.distance.getValue()).floatValue();
    // cos(d + π) is −cos(d), so 0° with distance 10 gives dx 0 and dy −10; 90° gives dx 10 and dy
    // about 0.
    float dy = (float) Math.cos(d + 3.141592653589793d) * distanceValue;
    float dx = ((float) Math.sin(d)) * distanceValue;
    int colorValue = ((Integer)this.color.getValue()).intValue();
    // Opacity is rounded into the alpha channel, and red, green and blue come from the animated
    // color.
    int argb =
        Color.argb(
            Math.round(((Float)this.opacity.getValue()).floatValue()),
            Color.red(colorValue),
            Color.green(colorValue),
            Color.blue(colorValue));
    paint.setShadowLayer(
        ((Float)this.blurRadius.getValue()).floatValue(),
        dx,
        dy,
        argb);
  }

  public final void addOpacityCallback(LottieValueCallback<Float> baseLottieAnimatableValue) {
    // Wrapping scales a value of 100 to 255 alpha.
    AlphaKeyframeWrapper alphaKeyframeWrapper = new AlphaKeyframeWrapper(baseLottieAnimatableValue);
    this.opacity.setValueCallback(alphaKeyframeWrapper);
  }

  @Override
  public final void onValueChanged() {
    // Marks the shadow dirty before notifying the outer listener, so a redraw it triggers picks up
    // new values.
    this.needsUpdate = true;
    ((BaseKeyframeAnimation.AnimationListener)this.callback).onValueChanged();
  }
}
