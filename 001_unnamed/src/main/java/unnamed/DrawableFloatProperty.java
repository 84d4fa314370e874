/*
 * Exposes AnimatedBackground's value field as an animatable Float property. Every set also calls
 * invalidateSelf so the drawable redraws with the new value.
 */
package unnamed;

import android.util.Property;

public final class DrawableFloatProperty extends Property<AnimatedBackground, Float> {
  public DrawableFloatProperty(final Class<Float> type, final String name) {
    super(type, name);
  }

  @Override
  public final Float get(final AnimatedBackground object) {
    return object.value;
  }

  @Override
  public final void set(final AnimatedBackground object, final Float value) {
    object.value = value;
    object.invalidateSelf();
  }
}
