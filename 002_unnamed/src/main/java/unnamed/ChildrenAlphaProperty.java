/*
 * An animatable Property for a ViewGroup that stores an alpha value in a view tag and copies it
 * onto every current child.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

public final class ChildrenAlphaProperty extends Property {
   public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

   @Override
   public Object get(Object object) {
      Float tag = (Float) ((ViewGroup) object).getTag(2131297500);
      // When no value has been set yet, the getter reports 1, fully opaque.
      return tag != null ? tag : 1.0F;
   }

   @Override
   public void set(Object object, Object value) {
      ViewGroup parent = (ViewGroup) object;
      Float boxedAlpha = (Float) value;
      float alpha = boxedAlpha;
      // The tag is stored so that get returns the last value set. Children added after this call
      // keep their own alpha until set runs again.
      parent.setTag(2131297500, boxedAlpha);
      int childCount = parent.getChildCount();

      for(int i = 0; i < childCount; ++i) {
         parent.getChildAt(i).setAlpha(alpha);
      }

   }

   public ChildrenAlphaProperty(Class valueType, String name) {
      super(valueType, name);
   }
}
