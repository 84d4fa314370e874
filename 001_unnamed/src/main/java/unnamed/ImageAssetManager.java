/*
 * Holds an image folder prefix and a map of assets keyed by reference, and sets bitmaps on entries
 * under a class-wide lock. Without a View callback there is no context and the map starts empty.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetManager {
  public static final Object lock = new Object();

  public final Context context;
  public final Map<String,AppIconInfo> imageAssets;
  public final String imagesFolder;

  public ImageAssetManager(Drawable.Callback callback, String ref, HashMap map) {
    // A non-empty name without a trailing slash gets one, e.g. "images" becomes "images/".
    if (!TextUtils.isEmpty(ref) && ref.charAt(ref.length() - 1) != '/') {
      this.imagesFolder = ref.concat("/");
    } else {
      this.imagesFolder = ref;
    }

    if (!(callback instanceof View)) {
      ErrorLogger.logOnce(("LottieDrawable must be inside of a view for images to work."));
      this.imageAssets = new HashMap<>();
      this.context = null;
    } else {
      this.context = ((View)callback).getContext();
      this.imageAssets = map;
    }
  }

  public final void updateBitmap(String ref, Bitmap bitmap) {
    Object map = lock;
    synchronized (map) {
      // A ref with no entry throws NullPointerException.
      this.imageAssets.get(ref).icon = bitmap;
    }
  }
}
