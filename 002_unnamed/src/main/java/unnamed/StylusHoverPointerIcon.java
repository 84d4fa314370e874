/*
 * Pointer icon for stylus hover that accepts only icon types 3 and 4 and identifies itself by a
 * fixed class-name string.
 */
package unnamed;

public final class StylusHoverPointerIcon extends VisibilityTracker {
   public StylusHoverPointerIcon(hbd platformPointerIcon, IconOptions iconOptions) {
      super(platformPointerIcon, iconOptions);
   }

   @Override
   public final boolean isAcceptedType(int pointerIconType) {
      boolean accepted;
      if (pointerIconType != 3 && pointerIconType != 4) {
         accepted = false;
      } else {
         accepted = true;
      }

      return accepted;
   }

   @Override
   public final Object getIconName() {
      return "androidx.compose.ui.input.pointer.StylusHoverIcon";
   }
}
