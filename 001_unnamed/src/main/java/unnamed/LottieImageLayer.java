/*
 * Lottie layer that draws one bitmap image, scaled by screen density. getBitmap picks the source
 * in order: an image supplied by a value callback, then the drawable's image asset manager, then
 * the composition's preloaded images. The asset manager path can return a bitmap already cached on
 * the asset, decode a base64 data URL, or load and resize a file from the images folder. draw and
 * computeBounds both size the image as bitmap pixels times density. A color filter from a value
 * callback is applied to the paint at each draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public final class LottieImageLayer extends BaseLayer {

    /**
     * Set when an IMAGE value callback is registered. Its value, when non-null, replaces the asset
     * bitmap in getBitmap.
     */
    public ConstantValueKeyframe fillAnim;

    /**
     * Set when a COLOR_FILTER value callback is registered. Its value is applied to the paint on
     * each draw.
     */
    public ConstantValueKeyframe colorFilterAnim;

    public final PorterDuffPaint paint = new PorterDuffPaint(3);

    /**
     * The source and destination rectangles are reused on every draw rather than allocated per
     * frame.
     */
    public final Rect srcRect = new Rect();

    public final Rect dstRect = new Rect();

    public LottieImageLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override
    public final void addValueCallback(LottieValueCallback lottieValueCallback, Object obj) {
        super.addValueCallback(lottieValueCallback, obj);
        // Only COLOR_FILTER and IMAGE get local keyframes. Other properties receive only the base
        // class handling above.
        if (obj == LottieProperty.COLOR_FILTER) {
            this.colorFilterAnim = new ConstantValueKeyframe(lottieValueCallback, null);
        } else if (obj == LottieProperty.IMAGE) {
            this.fillAnim = new ConstantValueKeyframe(lottieValueCallback, null);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int alpha) {
        // Nothing is drawn when no bitmap is available or when it has been recycled.
        Bitmap bitmap = getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            float density = PathUtil.getDensity();
            Paint layerPaint = this.paint;
            // Alpha is set on every draw. The color filter is set only while a color filter
            // callback exists.
            layerPaint.setAlpha(alpha);
            ConstantValueKeyframe colorFilter = this.colorFilterAnim;
            if (colorFilter != null) {
                layerPaint.setColorFilter((ColorFilter) colorFilter.getValue());
            }

            canvas.save();
            // The layer matrix is applied inside save and restore, so the transform does not carry
            // over to later drawing.
            canvas.concat(matrix);
            Rect src = this.srcRect;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            src.set(0, 0, width, height);
            Rect dst = this.dstRect;
            // The source stays the full bitmap, while the destination is scaled by density. For
            // example, a 100x50 bitmap at density 2 is drawn into 200x100, with each side
            // truncated to int.
            int scaledWidth = (int) ((float) bitmap.getWidth() * density);
            int scaledHeight = (int) ((float) bitmap.getHeight() * density);
            dst.set(0, 0, scaledWidth, scaledHeight);
            canvas.drawBitmap(bitmap, src, dst, layerPaint);
            canvas.restore();
        }
    }

    @Override
    public final void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyBounds) {
        super.computeBounds(outBounds, parentMatrix, applyBounds);
        Bitmap bitmap = this.getBitmap();
        // Bounds use the same density-scaled size as draw, mapped through boundsMatrix. With no
        // bitmap, the base class bounds stay as they are.
        if (bitmap != null) {
            float width = (float) bitmap.getWidth();
            float scaledWidth = PathUtil.getDensity() * width;
            float height = (float) bitmap.getHeight();
            outBounds.set(0.0F, 0.0F, scaledWidth, PathUtil.getDensity() * height);
            this.boundsMatrix.mapRect(outBounds);
        }
    }

    public final Bitmap getBitmap() {
        // A non-null callback image wins outright and skips all asset lookup.
        ConstantValueKeyframe imageAnim = this.fillAnim;
        if (imageAnim != null) {
            Bitmap bitmap = (Bitmap) imageAnim.getValue();
            if (bitmap != null) {
                return bitmap;
            }
        }

        String refId = this.layerModel.refId;
        LottieDrawable drawable = this.lottieDrawable;
        ImageAssetManager assetManager;
        // Without a drawable callback no asset manager is made, so the composition's images are
        // the only fallback.
        if (drawable.getCallback() == null) {
            assetManager = null;
        } else {
            ImageAssetManager current = drawable.imageAssetManager;
            if (current != null) {
                Drawable.Callback callback = drawable.getCallback();
                Context context;
                // A context is taken from the callback only when the callback is a View.
                if (callback == null || !(callback instanceof View)) {
                    context = null;
                } else {
                    context = ((View) callback).getContext();
                }
                Context managerContext = current.context;
                // drop the cached manager when the callback's context changed
                if ((context != null || managerContext != null) && (managerContext == null || !managerContext.equals(context))) {
                    drawable.imageAssetManager = null;
                }
            }
            if (drawable.imageAssetManager == null) {
                // The manager is rebuilt lazily from the current callback, images folder and
                // composition images.
                drawable.imageAssetManager = new ImageAssetManager(drawable.getCallback(), drawable.imageAssetsFolder, drawable.composition.images);
            }
            assetManager = drawable.imageAssetManager;
        }

        if (assetManager != null) {
            String imagesFolder = assetManager.imagesFolder;
            // An unknown refId skips every branch below and ends with null.
            AppIconInfo asset = assetManager.imageAssets.get(refId);
            if (asset != null) {
                // A bitmap already decoded onto the asset is returned as is.
                Bitmap cached = asset.icon;
                if (cached != null) {
                    return cached;
                }

                String fileName = asset.label;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = true;
                options.inDensity = 160;
                // Inline images take the form of a label that starts with "data:" and contains
                // "base64," after position 0. The text after the first comma is decoded.
                if (fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
                    byte[] data;
                    try {
                        data = Base64.decode(fileName.substring(fileName.indexOf(',') + 1), 0);
                    } catch (IllegalArgumentException e) {
                        // Malformed base64 is logged and yields null instead of throwing.
                        Logger.error("data URL did not have correct base64 format.", e);
                        return null;
                    }

                    Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    // The decoded bitmap is stored on the asset under the manager's lock, so later
                    // calls take the cached branch above. Unlike the file path, this bitmap is not
                    // resized to the asset's declared size.
                    synchronized (ImageAssetManager.lock) {
                        assetManager.imageAssets.get(refId).icon = decoded;
                        return decoded;
                    }
                }

                InputStream stream;
                try {
                    // An empty images folder raises IllegalStateException. The IOException handler
                    // does not catch it, so it propagates to the caller.
                    if (TextUtils.isEmpty(imagesFolder)) {
                        throw new IllegalStateException("You must set an images folder before loading an image. Set it with LottieComposition#setImagesFolder or LottieDrawable#setImagesFolder");
                    }

                    // The path is the folder and file name joined directly, so the folder must end
                    // with its own separator, as in "images/" plus "img.png".
                    stream = assetManager.context.getAssets().open(imagesFolder + fileName);
                } catch (IOException e) {
                    Logger.error("Unable to open asset.", e);
                    return null;
                }

                Bitmap decoded;
                try {
                    decoded = BitmapFactory.decodeStream(stream, null, options);
                } catch (IllegalArgumentException e) {
                    Logger.error("Unable to decode image.", e);
                    return null;
                } finally {
                    // The stream is closed whether decoding succeeds or throws, and any failure to
                    // close is ignored.
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }

                // A null decode result returns null and nothing is stored.
                if (decoded == null) {
                    return null;
                }

                int width = asset.widthPx;
                int height = asset.heightPx;
                PathUtilCache cache = PathUtil.cache;
                // A bitmap whose size differs from the declared widthPx by heightPx is rescaled
                // with filtering, and the original is recycled. For example, a 200x200 decode for
                // a 100x100 asset becomes 100x100.
                if (decoded.getWidth() != width || decoded.getHeight() != height) {
                    Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);
                    decoded.recycle();
                    decoded = scaled;
                }

                // The final bitmap is handed to the manager under refId before being returned.
                assetManager.updateBitmap(refId, decoded);
                return decoded;
            }
        } else {
            Composition composition = drawable.composition;
            AppIconInfo asset;
            // With no composition there is nothing to look up, so null is returned.
            if (composition == null) {
                asset = null;
            } else {
                asset = (AppIconInfo) composition.images.get(refId);
            }

            if (asset != null) {
                return asset.icon;
            }
        }

        return null;
    }
}
