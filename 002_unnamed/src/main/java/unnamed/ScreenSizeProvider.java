/*
 * Context-bound helper with three jobs: it supplies a new ApiClientHolder through get, reads a
 * themed default layout dimension, and buckets the current screen into size classes 2 to 5.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;

public final class ScreenSizeProvider implements ValueProvider6 {
    public Context context;

    /**
     * The context is set only here; calling a method on an instance made with the bare constructor
     * fails on a null context.
     */
    public static ScreenSizeProvider create(Context ctx) {
        ScreenSizeProvider provider = new ScreenSizeProvider();
        provider.context = ctx;
        return provider;
    }

    @Override
    public final Object get() {
        Object sharedState = ClientState.INSTANCE;
        Context ctx = this.context;
        ClientOptions options = DefaultOptions.INSTANCE;
        ClientSettings settings = ClientSettings.DEFAULT;
        ApiDescriptor api = ApiDescriptors.DEFAULT_API;
        // Each call builds a new client from the context and the default API, options and
        // settings.
        ApiClient client = new ApiClient(ctx, api, options, settings);
        return new ApiClientHolder(client);
    }

    public int getDefaultLayoutDimension() {
        // Reads attribute index 13 as a layout dimension, defaulting to 0. When the resource
        // boolean is false, the value is capped at the dimension resource. The array is recycled
        // before returning.
        TypedArray attributes = this.context.obtainStyledAttributes(null, ResourceStyleable.ATTRS, 2130968605, 0);
        int result = attributes.getLayoutDimension(13, 0);
        if (!this.context.getResources().getBoolean(2131034113)) {
            result = Math.min(result, this.context.getResources().getDimensionPixelSize(2131165193));
        }
        attributes.recycle();
        return result;
    }

    public int getScreenSizeClass() {
        Configuration config = this.context.getResources().getConfiguration();
        int widthDp = config.screenWidthDp;
        int heightDp = config.screenHeightDp;
        // Class 5 whenever the smallest width or the width is over 600dp. The two size-pair checks
        // need a width over 720dp, so they add no cases; for example, 700x400 already gives 5.
        if (config.smallestScreenWidthDp > 600 || widthDp > 600 || (widthDp > 960 && heightDp > 720) || (widthDp > 720 && heightDp > 960)) {
            return 5;
        }
        // A width of 500dp or more gives 4. So does a width between 481 and 499 with a height over
        // 640; for example, 490x700 gives 4.
        if ((widthDp >= 500 || ((widthDp > 640 && heightDp > 480) || (widthDp > 480 && heightDp > 640)))) {
            return 4;
        }
        // For example, 400x800 gives 3 and 320x480 falls through to 2, assuming the smallest width
        // is at most 600dp.
        if (widthDp >= 360) {
            return 3;
        }
        return 2;
    }
}
