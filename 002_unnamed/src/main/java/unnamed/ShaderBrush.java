/*
 * Lazily creates a shader sized to the draw area and applies it to a paint target, together with a
 * fixed color and the requested alpha. The shader sits in a reusable MultiTypeWrapper and is
 * rebuilt only when the size changes. Each paint property is written only if it differs from the
 * target's current value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class ShaderBrush extends PointerHandler {
   public MultiTypeWrapper shader;
   public long lastSize;

   @Override
   public final void dispatch(float alpha, long size, DataDecoder target) {
      MultiTypeWrapper holder = this.shader;
      Shader noShader = null;
      // A rebuild happens only when nothing is cached or the size differs from lastSize.
      if(holder == null || !Pointer.sizeEquals(this.lastSize, size)) {
         // An unspecified size drops the cached shader and resets lastSize to its sentinel, so the
         // next specified size forces a rebuild.
         if(Pointer.isUnspecified(size)) {
            this.shader = null;
            this.lastSize = 9205357640488583168L;
            holder = null;
         } else {
            holder = this.shader;
            if(holder == null) {
               holder = new MultiTypeWrapper((byte)24, false);
               this.shader = holder;
            }

            holder.payload = this.createShader(size);
            this.shader = holder;
            this.lastSize = size;
         }
      }

      // The color is forced to one fixed value, and it is written only when the current color
      // differs.
      if(!LongComparable.isEqual(target.getColor(), -72057594037927936L)) {
         target.setColor(-72057594037927936L);
      }

      if(!Intrinsics.areEqual((Shader)target.shader, holder != null?(Shader)holder.payload:null)) {
         target.setShader(holder != null?(Shader)holder.payload:noShader);
      }

      // The paint's 0..255 alpha is converted to a fraction before comparing. Example: 255 becomes
      // 1.0, so a requested alpha of 1.0 skips setAlpha.
      if(((Paint)target.nativePaint).getAlpha() / 255.0F == alpha) {
         return;
      }

      target.setAlpha(alpha);
   }

   /**
    * Subclasses build the shader for the given packed size; it is called only when a rebuild is
    * needed.
    */
   public abstract Shader createShader(long size);
}
