/*
 * Supplies ad unit ids for a NativeAdLoader: type 5 maps to a fixed id string, and every other
 * type falls back to the loader's shared resolution.
 */
package unnamed;

import android.content.Context;

public final class AdUnitProvider extends NativeAdLoader {
   @Override
   public final String getAdUnitId(Context ctx, Class<?> owner, int type) {
      return type == 5 ? "ca-app-pub-0000000000000000/0000000000" : NativeAdLoader.resolveAdUnitId(ctx, owner, type);
   }

   public AdUnitProvider(Context context, int type, ViewPopulator populator) {
      super(context, type, populator);
   }

   public AdUnitProvider(Context context, boolean flag) {
      super(context, flag);
   }
}
