/*
 * Draws one animation layer in one of two modes, set by the constructor that is used and recorded
 * in layerKind. Kind 0 builds and owns a list of child layers from layer data, links mattes and
 * parents, and passes progress, visibility, bounds, drawing and key-path lookups on to them. Kind
 * 1 draws a single bitmap, taken from a dynamic override, from an asset cache that decodes files
 * or data URLs on demand, or from the composition's own images. The fields hold different types in
 * each mode, so every override switches on layerKind before casting them.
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
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CompositionLayer extends cjf {
    /**
     * 0 for the child-list mode of the four-argument constructor and 1 for the bitmap mode; the
     * overrides treat any non-zero value as the bitmap mode.
     */
    public final byte layerKind;
    /**
     * Kind 0: RectF clip area reused on each draw. Kind 1: starts null and later holds the bcs
     * color-filter animation set in 瓘.
     */
    public Object scratchBounds;
    /**
     * Kind 0: RectF reused for each child's bounds. Kind 1: Rect destination area for drawing the
     * bitmap.
     */
    public final Parcelable scratchRect;
    /**
     * Kind 0: time-remapping animation, or null. Kind 1: the da object used as the Paint when
     * drawing the bitmap.
     */
    public Object progressAnimation;
    /**
     * Kind 0: Paint that carries the group alpha. Kind 1: starts null and later holds the bcs
     * bitmap override that getBitmap reads first.
     */
    public Object paint;
    /**
     * Kind 0: ArrayList of child layers in the order of the source list, with matte sources left
     * out. Kind 1: Rect source area covering the whole bitmap.
     */
    public final Object layers;

    public CompositionLayer(ewn drawingHost, ru shapeData2) {
        super(drawingHost, shapeData2);
        this.layerKind = (byte)1;
        this.progressAnimation = new da(3, (byte)0);
        this.layers = new Rect();
        this.scratchRect = new Rect();
    }

    /**
     * Builds the children by walking list from its last entry to its first. The entry just before
     * a layer whose 黲 ordinal is 1 or 2 becomes that layer's 鸑 and is not added as a child.
     */
    public CompositionLayer(ewn drawingHost, ru shapeData2, List list, fou composition) {
        super(drawingHost, shapeData2);
        this.layerKind = (byte)0;
        this.layers = new ArrayList();
        this.scratchRect = new RectF();
        this.scratchBounds = new RectF();
        this.paint = new Paint();
        lz valueHolder = shapeData2.讟;
        // When the layer data carries 讟, its animation becomes the time remapping; it is passed to
        // ص and handed this layer through グ, and 讟 reads its value when progress is set.
        if (valueHolder != null) {
            cxg timeRemapping = valueHolder.攮();
            this.progressAnimation = timeRemapping;
            this.ص(timeRemapping);
            ((cxg)this.progressAnimation).グ(this);
        } else {
            this.progressAnimation = null;
        }
        // Each created layer, matte sources included, is keyed here by its data's 顴, so that
        // parents can be found after the loop; the starting size comes from composition.臠.
        hdc layerMap = new hdc(composition.臠.size());
        int index = list.size() - 1;
        cjf mattedLayer = null;
        while (index >= 0) {
            ru layerData = (ru)list.get(index);
            // The ordinal of the data's ص picks the layer class. Ordinal 0 recurses into a new
            // child-list layer built from the composition.驂 list for the data's 驐, and ordinal 2
            // makes a bitmap-mode CompositionLayer.
            cjf layer = switch (AnchorTypeUtil.ordinal(layerData.ص)) {
                case 0 -> {
                    String refId = layerData.驐;
                    yield new CompositionLayer(drawingHost, layerData, (List)composition.驂.get(refId), composition);
                }
                case 1 -> new hxi(drawingHost, layerData);
                case 2 -> new CompositionLayer(drawingHost, layerData);
                case 3 -> new irx(drawingHost, layerData);
                case 4 -> new ContainerLayer(drawingHost, layerData, this);
                case 5 -> new jg(drawingHost, layerData);
                default -> {
                    int typeIndex = layerData.ص;
                    // The message maps the raw ص value to a label; an unknown type is logged
                    // through aar.闥 and yields null, so that entry is skipped.
                    String typeName = switch (typeIndex) {
                        case 1 -> "";
                        case 2 -> "SOLID";
                        case 3 -> "IMAGE";
                        case 4 -> "NULL";
                        case 5 -> "SHAPE";
                        case 6 -> "TEXT";
                        case 7 -> "UNKNOWN";
                        default -> "null";
                    };
                    aar.闥("Unknown layer type ".concat(typeName));
                    yield null;
                }
            };
            if (layer != null) {
                layerMap.ص(layer.蠵.顴, layer);
                if (mattedLayer != null) {
                    // The previous layer uses this one as its matte.
                    mattedLayer.鸑 = layer;
                    mattedLayer = null;
                } else {
                    ((ArrayList)this.layers).add(0, layer);
                    // Ordinals 1 and 2 mark this layer as matted, so the next layer visited, which
                    // comes before it in the list, becomes its matte. Example: if C is matted, B
                    // becomes C.鸑 and the list ends as [A, C].
                    switch (AnchorTypeUtil.ordinal(layerData.黲)) {
                        case 1, 2 -> mattedLayer = layer;
                    }
                }
            }
            --index;
        }
        // Parents are linked only after every layer exists, since a parent may sit anywhere in the
        // list; a layer whose 瓘 matches no key is left unchanged.
        for (index = 0; index < layerMap.驐(); ++index) {
            cjf layer = (cjf)layerMap.闥(layerMap.顴(index));
            if (layer == null) continue;
            cjf parent = (cjf)layerMap.闥(layer.蠵.瓘);
            if (parent == null) continue;
            layer.蘩 = parent;
        }
    }

    @Override
    public final void 瓘(ColorFilter colorFilter, c8 callback) {
        switch (this.layerKind) {
            case 0:
                super.瓘(colorFilter, callback);
                // For kind 0, dlh.飌 replaces the time remapping with a bcs built from callback,
                // wired up the same way as in the constructor.
                if (colorFilter == dlh.飌) {
                    cxg animation = new bcs(callback, null);
                    this.progressAnimation = animation;
                    animation.グ(this);
                    this.ص((cxg)this.progressAnimation);
                }
                return;
            default:
                super.瓘(colorFilter, callback);
                // For kind 1, dlh.鑝 sets the color-filter animation used when drawing, and dlh.ک
                // sets the bitmap override that getBitmap checks first.
                if (colorFilter == dlh.鑝) {
                    this.scratchBounds = new bcs(callback, null);
                } else if (colorFilter == dlh.ک) {
                    this.paint = new bcs(callback, null);
                }
                return;
        }
    }

    /**
     * Looks for the bitmap in this order: the override's current value, then the host's asset
     * manager (its cache or a decode), then the composition's image map when no manager can be
     * made. Returns null when none of these gives a bitmap.
     */
    public final Bitmap getBitmap() {
        bcs imageAnimation = (bcs)this.paint;
        if (imageAnimation != null) {
            Bitmap bitmap = (Bitmap)imageAnimation.瓘();
            if (bitmap != null) {
                return bitmap;
            }
        }
        String refId = this.蠵.驐;
        ewn drawingHost = this.鷦;
        auj assetManager;
        // Without a Drawable callback no asset manager is made, and the composition's own asset
        // map is used instead.
        if (drawingHost.getCallback() == null) {
            assetManager = null;
        } else {
            auj current = drawingHost.钃;
            if (current != null) {
                Drawable.Callback callback = drawingHost.getCallback();
                Context context;
                if (callback != null && callback instanceof View) {
                    context = ((View)callback).getContext();
                } else {
                    context = null;
                }
                Context assetContext = (Context)current.for__2;
                // Drop the cached asset manager once the view's context changes.
                if ((context != null || assetContext != null) && (assetContext == null || !assetContext.equals(context))) {
                    drawingHost.钃 = null;
                }
            }
            assetManager = drawingHost.钃;
            // A new manager is built from the callback and the host's 籗 and for__2.顴, and cached
            // on the host for later calls.
            if (assetManager == null) {
                assetManager = new auj(drawingHost.getCallback(), drawingHost.籗, drawingHost.for__2.顴);
                drawingHost.钃 = assetManager;
            }
        }
        if (assetManager != null) {
            String folder = (String)assetManager.鑝;
            glm asset = (glm)((HashMap)assetManager.驒).get(refId);
            // An id missing from the manager's map falls through to the final null return.
            if (asset != null) {
                Bitmap bitmap = asset.顴;
                if (bitmap != null) {
                    return bitmap;
                }
                String fileName = asset.驂;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = true;
                options.inDensity = 160;
                // A base64 data URL is decoded from the text after its first comma (char 44),
                // without touching assets; bad base64 is logged and returns null.
                if (fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
                    byte[] bytes;
                    try {
                        bytes = Base64.decode(fileName.substring(fileName.indexOf(44) + 1), 0);
                    } catch (IllegalArgumentException e) {
                        aar.驂("data URL did not have correct base64 format.");
                        return null;
                    }
                    Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    // The decoded result, even when null, is stored on the manager's entry under
                    // the shared auj.ک lock and returned without any resizing.
                    synchronized (auj.ک) {
                        ((glm)((HashMap)assetManager.驒).get(refId)).顴 = decoded;
                    }
                    return decoded;
                }
                InputStream stream;
                try {
                    // An empty folder throws IllegalStateException, which the IOException catch
                    // below does not catch, so it reaches the caller.
                    if (TextUtils.isEmpty(folder)) {
                        throw new IllegalStateException("");
                    }
                    stream = ((Context)assetManager.for__2).getAssets().open(folder + fileName);
                } catch (IOException e) {
                    aar.驂("Unable to open asset.");
                    return null;
                }
                Bitmap decoded;
                try {
                    decoded = BitmapFactory.decodeStream(stream, null, options);
                } catch (IllegalArgumentException e) {
                    aar.驂("Unable to decode image.");
                    return null;
                } finally {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (decoded == null) {
                    return null;
                }
                int width = asset.グ;
                int height = asset.闥;
                ks utilsField = ejl.グ;
                // A decoded size that differs from the declared asset.グ by asset.闥 is rescaled and
                // the original recycled; for example, a 200×100 file for a 100×50 asset becomes a
                // new 100×50 bitmap.
                if (decoded.getWidth() != width || decoded.getHeight() != height) {
                    Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);
                    decoded.recycle();
                    decoded = scaled;
                }
                // Once the bitmap is stored, later calls return it at the asset.顴 check without
                // decoding again.
                synchronized (auj.ک) {
                    ((glm)((HashMap)assetManager.驒).get(refId)).顴 = decoded;
                }
                return decoded;
            }
        } else {
            fou composition = drawingHost.for__2;
            glm asset;
            if (composition == null) {
                asset = null;
            } else {
                // With no manager, the composition's own map 顴 gives an already loaded bitmap, or
                // null.
                asset = (glm)composition.顴.get(refId);
            }
            if (asset != null) {
                return asset.顴;
            }
        }
        return null;
    }

    @Override
    public final void 蘩(boolean visible) {
        switch (this.layerKind) {
            case 0: {
                super.蘩(visible);
                ArrayList list = (ArrayList)this.layers;
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object child = list.get(index);
                    ++index;
                    ((cjf)child).蘩(visible);
                }
                return;
            }
            default: {
                super.蘩(visible);
                return;
            }
        }
    }

    @Override
    public final void 讟(float f) {
        switch (this.layerKind) {
            case 0: {
                ArrayList list = (ArrayList)this.layers;
                super.讟(f);
                cxg timeRemapping = (cxg)this.progressAnimation;
                ru layerData = this.蠵;
                if (timeRemapping != null) {
                    fou composition = this.鷦.for__2;
                    // The added 0.01 keeps the divisor non-zero when the host composition's 攮
                    // equals its 鷛. Example: a remap value of 1.5 with 鷦 20 and 鷛 0 gives 30; over
                    // a span of 100 − 0 + 0.01 this is about 0.29997.
                    float frameSpan = composition.攮 - composition.鷛 + 0.01f;
                    float frameOffset = layerData.闥.鷛;
                    f = ((Float)timeRemapping.瓘() * layerData.闥.鷦 - frameOffset) / frameSpan;
                }
                // The start offset is subtracted only when there is no time remapping. Example: 蠵
                // 10 over a span of 100 − 0 turns 0.5 into 0.4.
                if ((cxg)this.progressAnimation == null) {
                    float startOffset = layerData.蠵;
                    fou layerComposition = layerData.闥;
                    f -= startOffset / (layerComposition.攮 - layerComposition.鷛);
                }
                // A non-zero 鷦 divides the result unless the layer's 驂 is "__container";
                // continuing the example, 鷦 2 turns 0.4 into 0.2.
                if (layerData.鷦 != 0.0f && !"__container".equals(layerData.驂)) {
                    f /= layerData.鷦;
                }
                int index = list.size() - 1;
                while (index >= 0) {
                    ((cjf)list.get(index)).讟(f);
                    --index;
                }
                return;
            }
            default: {
                super.讟(f);
                return;
            }
        }
    }

    @Override
    public final void 顴(RectF rectF, Matrix matrix, boolean bl) {
        Matrix layerMatrix = this.攮;
        switch (this.layerKind) {
            case 0: {
                RectF rectF2 = (RectF)this.scratchRect;
                super.顴(rectF, matrix, bl);
                ArrayList list = (ArrayList)this.layers;
                int index = list.size() - 1;
                while (index >= 0) {
                    // The rect is reset before each child so that one child's bounds never carry
                    // over to the next; a rect the child leaves empty adds nothing, since
                    // RectF.union ignores empty rects.
                    rectF2.set(0.0f, 0.0f, 0.0f, 0.0f);
                    ((cjf)list.get(index)).顴(rectF2, layerMatrix, true);
                    rectF.union(rectF2);
                    --index;
                }
                return;
            }
            default: {
                super.顴(rectF, matrix, bl);
                Bitmap bitmap = this.getBitmap();
                if (bitmap != null) {
                    float f = bitmap.getWidth();
                    // Both sides are multiplied by ejl.驂(); for example, a 100×50 bitmap with a
                    // factor of 2 gives 0,0,200,100 before mapping. With no bitmap, rectF keeps
                    // what super set.
                    float f2 = ejl.驂() * f;
                    float f3 = bitmap.getHeight();
                    rectF.set(0.0f, 0.0f, f2, ejl.驂() * f3);
                    layerMatrix.mapRect(rectF);
                }
                return;
            }
        }
    }

    @Override
    public final void 鷛(Canvas canvas, Matrix matrix, int alpha) {
        int filler = 751435776 - 672727040;
        switch (this.layerKind) {
            case 0: {
                Paint layerPaint = (Paint)this.paint;
                ArrayList list = (ArrayList)this.layers;
                RectF rectF = (RectF)this.scratchBounds;
                ru layerData = this.蠵;
                // The clip area is the layer data's 鱕 by 蘼, mapped into canvas space by matrix.
                rectF.set(0.0f, 0.0f, layerData.鱕, layerData.蘼);
                matrix.mapRect(rectF);
                // With host flag 纇 set, more than one child and partial alpha, the alpha goes on
                // layerPaint, which is passed with the bounds to ejl.ص, and the children then draw
                // at 255. The opacity is thus applied once to the group rather than to each
                // overlapping child. Otherwise a plain save is made, and both paths end at the
                // single restore below.
                if (this.鷦.纇 && list.size() > 1 && alpha != 255) {
                    layerPaint.setAlpha(alpha);
                    ejl.ص(canvas, rectF, layerPaint);
                    alpha = 255;
                } else {
                    canvas.save();
                }
                int index = list.size() - 1;
                while (index >= 0) {
                    // An empty clip area draws the child without clipping; otherwise the child is
                    // drawn only when clipRect leaves a non-empty area.
                    if (rectF.isEmpty()) {
                        ((cjf)list.get(index)).驐(canvas, matrix, alpha);
                    } else if (canvas.clipRect(rectF)) {
                        ((cjf)list.get(index)).驐(canvas, matrix, alpha);
                    }
                    --index;
                }
                canvas.restore();
                aik.臠();
                return;
            }
            default: {
                Rect rect = (Rect)this.scratchRect;
                Rect rect2 = (Rect)this.layers;
                Paint switchablePaint = (da)this.progressAnimation;
                Bitmap bitmap = this.getBitmap();
                // A missing or recycled bitmap draws nothing.
                if (bitmap != null && !bitmap.isRecycled()) {
                    float f = ejl.驂();
                    switchablePaint.setAlpha(alpha);
                    bcs colorFilterAnimation = (bcs)this.scratchBounds;
                    // The color filter is set only when a color-filter animation exists.
                    if (colorFilterAnimation != null) {
                        switchablePaint.setColorFilter((ColorFilter)colorFilterAnimation.瓘());
                    }
                    canvas.save();
                    canvas.concat(matrix);
                    rect2.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    // The destination is the bitmap size times ejl.驂(), truncated to int: a 101×51
                    // bitmap with a factor of 1.5 gives 151×76.
                    rect.set(0, 0, (int)((float)bitmap.getWidth() * f), (int)((float)bitmap.getHeight() * f));
                    canvas.drawBitmap(bitmap, rect2, rect, switchablePaint);
                    canvas.restore();
                }
                return;
            }
        }
    }

    @Override
    public final void 鸑(cud keyPath, int depth, ArrayList arrayList, cud keyPath2) {
        int filler = 0xeafe0000 ^ 0xb4590000;
        switch (this.layerKind) {
            case 0: {
                ArrayList list = (ArrayList)this.layers;
                int index = 0;
                while (index < list.size()) {
                    ((cjf)list.get(index)).驂(keyPath, depth, arrayList, keyPath2);
                    ++index;
                }
                return;
            }
            default: {
                return;
            }
        }
    }
}
