/*
 * Immutable measure result that carries a width, a height and an alignment-line map, plus a
 * callback that dispatch runs against the callback collection of its target scope. The kind byte
 * picks how the target is cast. With 0 it is treated as a DelegatingMeasureScope and the callbacks
 * of its current config are used. Any other value treats it as a DefaultMeasureScope. The size and
 * map getters return the same fields for every kind.
 */
package unnamed;

import java.util.Map;

public final class ConfigEntry implements MeasureResult {
   public final byte kind;
   public final ObjectFunction callback;
   public final MeasureScope target;
   public final int width;
   public final int height;
   public final Map values;

   public ConfigEntry(int width, int height, Map values, ObjectFunction callback, MeasureScope target, byte kind) {
      this.kind = kind;
      this.callback = callback;
      this.target = target;
      this.width = width;
      this.height = height;
      this.values = values;
   }

   @Override
   public final ObjectFunction getCallback() {
      // Returns null even though a callback is stored; the callback is reached only through
      // dispatch.
      return null;
   }

   @Override
   public final void dispatch() {
      byte kind = this.kind;
      MeasureScope target = this.target;
      ObjectFunction callback = this.callback;
      switch (kind) {
         case 0:
            // Kind 0 requires target to be a DelegatingMeasureScope, or the cast throws
            // ClassCastException.
            callback.invoke(((DelegatingMeasureScope) target).currentConfig.callbacks);
            return;
         default:
            callback.invoke(((DefaultMeasureScope) target).callbacks);
            return;
      }
   }

   @Override
   public final Map getAlignmentLines() {
      switch (this.kind) {
         case 0:
            return this.values;
         default:
            return this.values;
      }
   }

   @Override
   public final int getHeight() {
      switch (this.kind) {
         case 0:
            return this.height;
         default:
            return this.height;
      }
   }

   @Override
   public final int getWidth() {
      switch (this.kind) {
         case 0:
            return this.width;
         default:
            return this.width;
      }
   }
}
