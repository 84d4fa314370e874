/*
 * Wraps a float callback for an opacity animation and multiplies its value by 2.55, so 100 becomes
 * 255; a null value stays null.
 */
package unnamed;

public final class AlphaKeyframeWrapper extends LottieValueCallback {

  public AlphaKeyframeWrapper(LottieValueCallback baseLottieAnimatableValue) {
    this.valueCallback = baseLottieAnimatableValue;
  }

  @Override
  public final Object getValue(SavedStateProperty frameInfo) {
    Float value = (Float) (Object) this.valueCallback.value;
    if (value == null) {
      return null;
    }
    return value * 2.55f;
  }

  public final LottieValueCallback valueCallback;
}
