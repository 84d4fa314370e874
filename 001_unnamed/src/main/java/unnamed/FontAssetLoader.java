/*
 * Sets up empty font lookup maps and the ".ttf" extension. It also takes an AssetManager from the
 * View that serves as a drawable's callback.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;

public final class FontAssetLoader {
    public final MutablePair<String> fontFamilies = new MutablePair<>();
    public final HashMap fonts = new HashMap<>();
    public final HashMap typefaces = new HashMap<>();
    public final String fontExtension = ".ttf";
    public final AssetManager assets;

    public FontAssetLoader(Drawable.Callback callback) {
        // Without a View there is no Context to read assets from. A warning is logged through
        // ErrorLogger and assets stays null, so any later use of assets must handle null.
        if (!(callback instanceof View)) {
            ErrorLogger.logOnce("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
        } else {
            this.assets = ((View)callback).getContext().getAssets();
        }

    }
}
