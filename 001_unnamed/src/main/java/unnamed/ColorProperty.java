/*
 * Property over a RoundedColorDrawable's fill color: get returns the paint's color, and set writes
 * a boxed Integer into the paint and calls invalidateSelf so the drawable redraws.
 */
package unnamed;

import android.util.Property;

public final class ColorProperty extends Property {
    @Override
    public final Object get(Object object) {
      return ((RoundedColorDrawable)object).paint.getColor();
   }

    @Override
    public final void set(Object obj, Object value) {
        int color = (Integer)value;
        RoundedColorDrawable drawable = (RoundedColorDrawable) obj;
        drawable.paint.setColor(color);

        drawable.invalidateSelf();

    }

    public ColorProperty(Class type, String name) {
        super(type, name);
    }
}
