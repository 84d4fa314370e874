/*
 * Gathers static helpers for Android views and platform APIs. These cover tooltip and clickability
 * setup for CheckableImageButton icons, lazy creation of notification channels, image scale types,
 * merging configuration bits, icon tinting, WebView client wrapping and bitmap creation with a
 * color space, along with one-line forwards to MenuItem, Canvas, AnimatorSet and similar. The
 * notification helpers share channelIds through ensureChannel, ensureChannelWithName and
 * addChannelId, all guarded by the class lock. An id is recorded before its channel is built, so a
 * repeat call returns early, and an unknown id falls back to the bl_misc channel. The other
 * methods act only on their arguments.
 */
package unnamed;

import dramerex.l94;

import android.animation.AnimatorSet;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.StaticLayout;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.autofill.AutofillId;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.lorsaza.gphone.acc.pref.BatchTask.BatchTaskPrefsWnd;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

public abstract class PrefReader {
    // Ids of notification channels that have already been set up
    public static PackageFilter channelIds;

    /**
     * A button that is not focusable gets a null tooltip, so it shows none. From API 26 the
     * platform tooltip is set directly; below that, TooltipHelper is used only when no long-click
     * listener is passed, and nothing is set otherwise.
     */
    public static void setTooltipText(CheckableImageButton view, View.OnLongClickListener onLongClickListener,
            CharSequence tooltipText) {
        if (!view.isFocusable()) {
            tooltipText = null;
        }

        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(tooltipText);
        } else if (onLongClickListener == null) {
            TooltipHelper.setTooltipText(view, tooltipText);
        }
    }

    /**
     * A button is focusable when it has a click listener or a long-click listener. It is clickable
     * and pressable only with click listeners. For example, with only a long-click listener it
     * becomes focusable and long-clickable but not clickable.
     */
    public static void updateClickability(CheckableImageButton view, View.OnLongClickListener onLongClickListener) {
        boolean hasOnLongClickListener = onLongClickListener != null;
        boolean hasOnClickListeners = view.hasOnClickListeners();
        boolean focusable = hasOnClickListeners || hasOnLongClickListener;

        view.setFocusable(focusable);
        view.setClickable(hasOnClickListeners);
        view.setPressable(hasOnClickListeners);

        // Below API 26 a focusable view without a long-click listener keeps its long-clickable state
        if (Build.VERSION.SDK_INT >= 26 || !focusable || hasOnLongClickListener) {
            view.setLongClickable(hasOnLongClickListener);
        }

        // Accessibility importance follows focusability, so a button with no listeners is hidden
        // from accessibility services.
        view.setImportantForAccessibility(
                focusable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Returns the channel id that notifications should use, creating the channel on first request
     * from API 26. Below API 26 the id comes back unchanged. An exception while checking
     * channelIds is swallowed and the id is treated as absent. Ids other than the three handled
     * here are not created under their own name; the call returns whatever ensureChannelWithName
     * gives for bl_misc instead.
     */
    public static String ensureChannel(Context ctx, String id) {
        if (Build.VERSION.SDK_INT >= 26) {
            boolean contains = false;
            synchronized (PrefReader.class) {
                try {
                    if (null != channelIds) {
                        contains = channelIds.contains(id);
                    }
                } catch (Exception e) {
                }
            }
            if (!contains) {
                NotificationChannel ch;
                if ("large_cache".equals(id)) {
                    // Recorded before the channel is built, so later calls see it in channelIds
                    // and skip creation.
                    addChannelId(id);
                    TraceHelper.logStep();
                    ch = new NotificationChannel(id,
                            ctx.getString(R.string.memory_cache),
                            NotificationManager.IMPORTANCE_DEFAULT);
                } else if ("cur_cache_size".equals(id)) {
                    addChannelId(id);
                    TraceHelper.logStep();
                    ch = new NotificationChannel(id,
                            ctx.getString(R.string.cur_cache_size),
                            NotificationManager.IMPORTANCE_DEFAULT);
                } else if ("batch_task_done".equals(id)) {
                    addChannelId(id);
                    // A null ringtone makes this channel silent; otherwise the ringtone plays with
                    // the default notification audio attributes.
                    final Uri ringtone = BatchTaskPrefsWnd.getBatchTaskDoneNotyRingtone();
                    TraceHelper.logStep();
                    ch = new NotificationChannel(id,
                            ctx.getString(R.string.batch_task),
                            NotificationManager.IMPORTANCE_HIGH);
                    ch.setDescription(ctx.getString(R.string.batch_task_noty_desc));
                    if (null == ringtone) {
                        ch.setSound(null, null);
                    } else {
                        ch.setSound(ringtone, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    }
                    // Creates the channel and returns here so the shared tail below, which clears
                    // the sound, cannot override the ringtone just set.
                    createNotificationChannelSafely(ctx, ch);
                    return id;
                } else {
                    // For example, an id of "foo" yields "bl_misc", so callers must post with the
                    // returned id rather than their own.
                    return ensureChannelWithName(ctx, "bl_misc", null);
                }
                // Shared tail for large_cache and cur_cache_size: both channels are silent and
                // show a badge.
                ch.setSound(null, null);
                ch.setShowBadge(true);
                createNotificationChannelSafely(ctx, ch);
            }
        }
        return id;
    }

    /**
     * From API 26, creates the channel for a known id unless channelIds already holds it. The name
     * argument is used only for bl_new_version; the other channels take their labels from string
     * resources. Any other id recurses with bl_misc, and the recursion stops there because bl_misc
     * is a handled branch. For example, "foo" creates bl_misc once and returns "bl_misc".
     */
    public static String ensureChannelWithName(Context ctx, String id, String name) {
        if (Build.VERSION.SDK_INT < 26) {
            return id;
        }
        boolean contains = false;
        synchronized (PrefReader.class) {
            try {
                if (null != channelIds) {
                    contains = channelIds.contains(id);
                }
            } catch (Exception e) {
            }
        }
        if (contains) {
            return id;
        }
        if ("bl_run_job".equals(id)) {
            addChannelId(id);
            // Minimum importance, secret on the lock screen, and no sound, lights or badge.
            NotificationChannel ch = new NotificationChannel(id,
                    ctx.getString(R.string.pref_cat_block_list),
                    NotificationManager.IMPORTANCE_MIN);
            ch.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            ch.setSound(null, null);
            ch.enableLights(false);
            ch.setShowBadge(false);
            createNotificationChannelSafely(ctx, ch);
        } else if ("bl_misc".equals(id)) {
            addChannelId(id);
            NotificationChannel ch = new NotificationChannel(id,
                    ctx.getString(R.string.miscellaneous),
                    NotificationManager.IMPORTANCE_DEFAULT);
            ch.setSound(null, null);
            ch.enableLights(false);
            createNotificationChannelSafely(ctx, ch);
        } else if ("bl_new_version".equals(id)) {
            addChannelId(id);
            NotificationChannel ch = new NotificationChannel(id, name,
                    NotificationManager.IMPORTANCE_DEFAULT);
            ch.setSound(null, null);
            ch.enableLights(false);
            ch.setShowBadge(true);
            createNotificationChannelSafely(ctx, ch);
        } else if ("miscellaneous".equals(id)) {
            // Only recorded; no channel is created for this id.
            addChannelId(id);
        } else {
            return ensureChannelWithName(ctx, "bl_misc", null);
        }
        return id;
    }

    /**
     * Static synchronized, so it holds the same PrefReader.class monitor as the lookups in both
     * ensure methods. channelIds is created lazily on the first add.
     */
    public static synchronized void addChannelId(String item) {
        if (null == channelIds) {
            channelIds = new PackageFilter(0);
        }
        channelIds.add(item);
    }

    /**
     * The cheap prefix test rejects most strings before parsing. The parsed scheme must then match
     * exactly: "omid-nativex:abc" passes the prefix but has scheme "omid-nativex" and returns
     * false. An exception from parsing or from handleUri also gives false.
     */
    public static boolean tryHandleOmidUrl(String str) {
        Uri uri;
        if (str == null || !str.startsWith("omid-native")) {
            return false;
        }
        try {
            uri = Uri.parse(str);
            if ("omid-native".equals(uri.getScheme())) {
                ResultUtils.handleUri(uri);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Maps an integer code to a scale type. Code 4 and any unlisted value, such as 7 or -1, fall
     * to CENTER.
     */
    public static ImageView.ScaleType toScaleType(int type) {
        switch (type) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

    /**
     * Does nothing below API 26, where notification channels do not exist.
     */
    public static void createNotificationChannelSafely(final Context ctx, final NotificationChannel ch) {
        if (Build.VERSION.SDK_INT >= 26) {
            final NotificationManager noty = ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE));
            noty.createNotificationChannel(ch);
        }
    }

    /**
     * Compares two bit groups separately: mask 3 covers bits 0 and 1, and mask 12 covers bits 2
     * and 3. When a group differs between src and dst, dst's bits for that group are ORed into
     * target and never cleared. For example, with src group 1 and dst group 2 under mask 3, a
     * target of 1 becomes 3.
     */
    public static void mergeConfigLayoutBits(Configuration src, Configuration dst, Configuration target) {
        int srcLayout = ConfigModes.get(src) & 3;
        int dstLayout = ConfigModes.get(dst) & 3;
        if (srcLayout != dstLayout) {
            ConfigModes.set(target, ConfigModes.get(target) | dstLayout);
        }

        srcLayout = ConfigModes.get(src) & 12;
        dstLayout = ConfigModes.get(dst) & 12;
        if (srcLayout != dstLayout) {
            ConfigModes.set(target, ConfigModes.get(target) | dstLayout);
        }
    }

    public static void setContentDescription(MenuItem item, CharSequence sequence) {
        item.setContentDescription(sequence);
    }

    public static void setIconTintList(MenuItem item, ColorStateList list) {
        item.setIconTintList(list);
    }

    /**
     * Each clipOutRect and clipOutPath forward returns the canvas result, which is true when the
     * resulting clip is not empty.
     */
    public static boolean clipOutRect(Canvas canvas, Rect rect) {
        return canvas.clipOutRect(rect);
    }

    public static boolean clipOutRect(Canvas canvas, int left, int top, int right, int bottom) {
        return canvas.clipOutRect(left, top, right, bottom);
    }

    public static final void setJustificationMode(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }

    public static boolean clipOutRect(Canvas canvas, float left, float top, float right, float bottom) {
        return canvas.clipOutRect(left, top, right, bottom);
    }

    public static boolean clipOutPath(Canvas canvas, Path path) {
        return canvas.clipOutPath(path);
    }

    /**
     * Applies a stateful tint only when the button has a drawable. The layout's states come first
     * in the merged array and the button's follow; for example, layout {focused} and button
     * {checked} give {focused, checked}. Colors without a match fall back to the list's default.
     */
    public static void refreshIconDrawableState(TextInputLayout layout, CheckableImageButton button,
            ColorStateList list) {
        Drawable drawable = button.getDrawable();
        if (button.getDrawable() != null && list != null && list.isStateful()) {
            // Combine the layout's state with the icon's own state to pick the tint
            int[] layoutState = layout.getDrawableState();
            int[] buttonState = button.getDrawableState();
            int length = layoutState.length;
            int[] mergedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
            System.arraycopy(buttonState, 0, mergedState, length, buttonState.length);
            int colorForState = list.getColorForState(mergedState, list.getDefaultColor());
            // Mutating first keeps the tint from reaching other users of the same drawable state,
            // and the result is set back on the button.
            Drawable mutated = drawable.mutate();
            mutated.setTintList(ColorStateList.valueOf(colorForState));
            button.setImageDrawable(mutated);
        }
    }

    /**
     * getWebViewClient needs API 26, so older platforms keep their client unwrapped. Wrapping also
     * needs a non-empty collection from the dramerex lookup; the current client is passed to l94's
     * constructor.
     */
    public static void wrapWebViewClient(WebView view) {
        if (Build.VERSION.SDK_INT >= 26 && dramerex.yo.a(dramerex.pk1.b.a).a().size() > 0) {
            WebViewClient webViewClient = view.getWebViewClient();
            view.setWebViewClient(new l94(webViewClient));
        }
    }

    public static AutofillId getAutofillId(View view) {
        return view.getAutofillId();
    }

    public static void reverse(AnimatorSet set) {
        set.reverse();
    }

    public static void onPointerCaptureChanged(Window.Callback callback, boolean hasCapture) {
        callback.onPointerCaptureChanged(hasCapture);
    }

    public static void setTooltipText(MenuItem item, CharSequence sequence) {
        item.setTooltipText(sequence);
    }

    public static void setAlphabeticShortcut(MenuItem item, char c, int modifiers) {
        item.setAlphabeticShortcut(c, modifiers);
    }

    public static void setNumericShortcut(MenuItem item, char c, int modifiers) {
        item.setNumericShortcut(c, modifiers);
    }

    public static void setCurrentPlayTime(AnimatorSet set, long playTime) {
        set.setCurrentPlayTime(playTime);
    }

    /**
     * Unlike refreshIconDrawableState, mutates the drawable before any tinting. A list that is not
     * stateful, or null, is applied as is, and the tint mode changes only when mode is non-null. A
     * null drawable leaves the button untouched.
     */
    public static void applyIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList list,
            PorterDuff.Mode mode) {
        Drawable drawable = button.getDrawable();
        if (drawable != null) {
            drawable = drawable.mutate();
            if (list != null && list.isStateful()) {
                int[] layoutState = layout.getDrawableState();
                int[] buttonState = button.getDrawableState();
                int length = layoutState.length;
                int[] mergedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.length);
                drawable.setTintList(ColorStateList.valueOf(list.getColorForState(mergedState, list.getDefaultColor())));
            } else {
                drawable.setTintList(list);
            }
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        // Resets the image only when mutate returned a different instance; when it returned the
        // same one, the button already holds it.
        if (button.getDrawable() != drawable) {
            button.setImageDrawable(drawable);
        }
    }

    /**
     * Converts the color space by trying sixteen named constants in turn, compared by equality.
     * Next come the API 34 and API 36 converters, then a hand-built RGB space, and finally sRGB.
     * The config id is mapped through BitmapConfigs.
     */
    public static final Bitmap createBitmap(int width, int height, int configId, GraphicsColorSpace colorSpace) {
        Bitmap.Config config = BitmapConfigs.toBitmapConfig(configId);
        ColorSpace space;
        if (ObjectChecks.areEqual(colorSpace, NamedColorSpaces.SRGB)) {
            space = ColorSpace.get(ColorSpace.Named.SRGB);
        } else if (ObjectChecks.areEqual(colorSpace, NamedColorSpaces.ACES)) {
            space = ColorSpace.get(ColorSpace.Named.ACES);
        } else if (ObjectChecks.areEqual(colorSpace, NamedColorSpaces.ACESCG)) {
            space = ColorSpace.get(ColorSpace.Named.ACESCG);
        } else if (ObjectChecks.areEqual(colorSpace, NamedColorSpaces.ADOBE_RGB)) {
            space = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
        } else if (ObjectChecks.areEqual(colorSpace, NamedColorSpaces.BT2020)) {
            space = ColorSpace.get(ColorSpace.Named.BT2020);
        } else if (ObjectChecks.areEqual(colorSpace, NamedColorSpaces.BT709)) {
            space = ColorSpace.get(ColorSpace.Named.BT709);
        } else if (ObjectChecks.areEqual(colorSpace, NamedColorSpaces.CIE_LAB)) {
            space = ColorSpace.get(ColorSpace.Named.CIE_LAB);
        } else if (ObjectChecks.areEqual(colorSpace, NamedColorSpaces.CIE_XYZ)) {
            space = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
        } else if (ObjectChecks.areEqual(colorSpace, NamedColorSpaces.DCI_P3)) {
            space = ColorSpace.get(ColorSpace.Named.DCI_P3);
        } else if (ObjectChecks.areEqual(colorSpace, NamedColorSpaces.DISPLAY_P3)) {
            space = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        } else if (ObjectChecks.areEqual(colorSpace, NamedColorSpaces.EXTENDED_SRGB)) {
            space = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
        } else if (ObjectChecks.areEqual(colorSpace, NamedColorSpaces.LINEAR_EXTENDED_SRGB)) {
            space = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
        } else if (ObjectChecks.areEqual(colorSpace, NamedColorSpaces.LINEAR_SRGB)) {
            space = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
        } else if (ObjectChecks.areEqual(colorSpace, NamedColorSpaces.NTSC_1953)) {
            space = ColorSpace.get(ColorSpace.Named.NTSC_1953);
        } else if (ObjectChecks.areEqual(colorSpace, NamedColorSpaces.PRO_PHOTO_RGB)) {
            space = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
        } else if (ObjectChecks.areEqual(colorSpace, NamedColorSpaces.SMPTE_C)) {
            space = ColorSpace.get(ColorSpace.Named.SMPTE_C);
        } else {
            int sdk = Build.VERSION.SDK_INT;
            // Newer platforms may convert directly; otherwise an RGB space is built by hand
            if ((sdk < 34 || (space = ColorSpaceApi34.toFrameworkColorSpace(colorSpace)) == null)
                    && (sdk < 36 || (space = ColorSpaceApi36.toFrameworkColorSpace(colorSpace)) == null)) {
                // A space that is not RGB falls back to sRGB.
                if (colorSpace instanceof RgbSpace) {
                    String name = colorSpace.name;
                    RgbSpace rgbSpace = (RgbSpace) colorSpace;
                    float[] whitePoint = rgbSpace.whitePoint.toXyz();
                    TransferParams transferParams = rgbSpace.transferParameters;
                    ColorSpace.Rgb.TransferParameters parameters;
                    // Copies the seven transfer coefficients a to g into the framework type;
                    // without them the space is defined by its transfer functions instead.
                    if (transferParams != null) {
                        parameters = new ColorSpace.Rgb.TransferParameters(transferParams.a, transferParams.b,
                                transferParams.c, transferParams.d, transferParams.e, transferParams.f,
                                transferParams.g);
                    } else {
                        parameters = null;
                    }
                    float[] transform = rgbSpace.transform;
                    if (parameters != null) {
                        TraceHelper.mark();
                        ColorSpace.Rgb rgb = new ColorSpace.Rgb(name, rgbSpace.primaries, whitePoint, parameters);
                        // A NaN first element skips the comparison. If the framework's transform
                        // from primaries and white point differs from the stored matrix, the space
                        // is rebuilt from that matrix so the stored one wins.
                        if (!Float.isNaN(transform[0]) && !Arrays.equals(rgb.getTransform(), transform)) {
                            TraceHelper.mark();
                            space = new ColorSpace.Rgb(name, transform, parameters);
                        } else {
                            space = rgb;
                        }
                    } else {
                        TraceHelper.mark();
                        float[] primaries = rgbSpace.primaries;
                        // Both transfer functions are wrapped for the framework constructor, with
                        // the stored min and max as the value range.
                        DoubleOperatorAdapter oetf = new DoubleOperatorAdapter(rgbSpace.oetf, (byte) 0);
                        DoubleOperatorAdapter eotf = new DoubleOperatorAdapter(rgbSpace.eotf, (byte) 1);
                        space = new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, rgbSpace.min,
                                rgbSpace.max);
                    }
                } else {
                    space = ColorSpace.get(ColorSpace.Named.SRGB);
                }
            }
        }
        // Null display metrics and hasAlpha set to true.
        return Bitmap.createBitmap(null, width, height, config, true, space);
    }

    public static void setIconTintMode(MenuItem item, PorterDuff.Mode mode) {
        item.setIconTintMode(mode);
    }

    public static boolean clipOutRect(Canvas canvas, RectF rect) {
        return canvas.clipOutRect(rect);
    }
}
