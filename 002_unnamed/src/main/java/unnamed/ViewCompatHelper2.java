/*
 * Static helpers that call newer Android APIs on views, menu items, canvases, animators and
 * configurations, plus notification channel setup and conversion of color spaces into platform
 * bitmaps. The channel helpers share createdChannels under the class lock: ensureChannel and
 * ensureCacheChannel check it, registerChannel records an id, and createChannel hands the built
 * channel to NotificationManager. createBitmapWithColorSpace maps a GraphicsColorSpace to a
 * platform ColorSpace by trying named matches first, then SDK-specific converters, then building
 * an RGB space from its parameters. Some helpers check SDK_INT themselves, but the thin wrappers
 * do not, so callers must reach them only on platforms that have the wrapped method.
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

public abstract class ViewCompatHelper2 {

    /**
     * Acts only on SDK 26 and above, and only when the collection from
     * dramerex.yo.a(...).a() is non-empty. In that case it replaces the WebView's client
     * with an l94 built around the current client. Otherwise the client is left as it is.
     */
    public static void wrapWebViewClient(WebView webview) {
        if (Build.VERSION.SDK_INT >= 26 && dramerex.yo.a(dramerex.pk1.b.a).a().size() > 0) {
            WebViewClient origin = webview.getWebViewClient();
            webview.setWebViewClient(new l94(origin));
        }
    }

    /**
     * Direct MenuItem call with no SDK check, as in the other setItem wrappers here.
     */
    public static void setItemIconTintMode(MenuItem mi, PorterDuff.Mode tintMode) {
        mi.setIconTintMode(tintMode);
    }

    /**
     * An unfocusable button never gets a tooltip. Below SDK 26 the BytesUtil fallback runs only
     * when no long-click listener is given; when one is given, no tooltip is set at all.
     */
    public static void setButtonTooltip(CheckableImageButton btn, View.OnLongClickListener longClickListener, CharSequence tooltip) {
        if (!btn.isFocusable()) {
            tooltip = null;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            btn.setTooltipText(tooltip);
        } else {
            if (longClickListener == null) {
                BytesUtil.setTooltipText(btn, tooltip);
            }
        }
    }

    public static void setItemTooltip(MenuItem mi, CharSequence tooltipText) {
        int code = 524311 - 150;
        mi.setTooltipText(tooltipText);
        int aa = 0 - 19553;
    }

    public static boolean handleOmidNativeUrl(String url) {
        if (url == null || !url.startsWith("omid-native")) {
            return false;
        }
        try {
            Uri parsedUrl = Uri.parse(url);
            boolean equals = "omid-native".equals(parsedUrl.getScheme());
            if (equals) {
                OmidUriHandler.handle(parsedUrl);
                return true;
            }
            return equals;
        } catch (Exception unused) {
            return false;
        }
    }

    public static void setItemAlphabeticShortcut(MenuItem mi, char alphaShortcut, int alphaModifiers) {
        mi.setAlphabeticShortcut(alphaShortcut, alphaModifiers);
    }

    /**
     * Derives interactivity from the listeners. The button is focusable when it has a click or a
     * long-click listener, but clickable and pressable only with a click listener. The
     * long-clickable flag is written on SDK 26 and above, when the button has no listeners, or
     * when a long-click listener exists. Below 26 with only a click listener, that flag is left as
     * it was. Accessibility importance is 1 (yes) when the button is interactive and 2 (no)
     * otherwise.
     */
    public static void updateInteractiveState(CheckableImageButton btn, View.OnLongClickListener longClickListener) {
        boolean hasPri = btn.hasOnClickListeners();
        boolean hasLongClick = longClickListener != null;
        boolean hasPure = hasPri || hasLongClick;

        btn.setFocusable(hasPure);
        btn.setClickable(hasPri);
        btn.setPressable(hasPri);
        if (Build.VERSION.SDK_INT >= 26 || !hasPure || hasLongClick) {
            btn.setLongClickable(hasLongClick);
        }
        btn.setImportantForAccessibility(hasPure ? 1 : 2);
    }

    /**
     * Seeks the set to playTime milliseconds; no SDK check is made here.
     */
    public static void setAnimatorPlayTime(AnimatorSet animatorSet, long playTime) {
        animatorSet.setCurrentPlayTime(playTime);
    }

    /**
     * Handles the bit fields masked by 3 and by 12 separately. Where temp and copyFrom differ in a
     * field, copyFrom's bits for that field are OR-ed into overrideConfig. Example: temp field 1
     * and copyFrom field 2 give override |= 2, while equal fields leave override unchanged. Bits
     * are only added here, never cleared.
     */
    public static void mergeScreenLayoutFlags(
            Configuration temp, Configuration copyFrom, Configuration overrideConfig) {
        int tempScreenLayout = ColorModeAccess.getColorMode(temp) & 3;
        int yScreenLayout = ColorModeAccess.getColorMode(copyFrom) & 3;
        if (tempScreenLayout != yScreenLayout) {
            ColorModeAccess.setColorMode(overrideConfig, ColorModeAccess.getColorMode(overrideConfig) | yScreenLayout);
        }

        int tempScreenLayout2 = ColorModeAccess.getColorMode(temp) & 12;
        int yScreenLayout2 = ColorModeAccess.getColorMode(copyFrom) & 12;
        if (tempScreenLayout2 != yScreenLayout2) {
            ColorModeAccess.setColorMode(overrideConfig, ColorModeAccess.getColorMode(overrideConfig) | yScreenLayout2);
        }
    }

    public static void setItemNumericShortcut(MenuItem mi, char numericShortcut, int numericModifiers) {
        mi.setNumericShortcut(numericShortcut, numericModifiers);
    }

    /**
     * Ids passed to registerChannel. It is null until the first registration, and the channel
     * helpers read or write it only while holding the ViewCompatHelper2.class lock.
     */
    public static KeySet createdChannels;

    /**
     * The set is created lazily inside the lock, so concurrent first callers still share one
     * instance.
     */
    public static void registerChannel(String id) {
        synchronized (ViewCompatHelper2.class) {
            if (createdChannels == null) {
                createdChannels = new KeySet(0);
            }
            createdChannels.add(id);
        }
    }

    /**
     * Does nothing below SDK 26 and makes no duplicate check of its own.
     */
    public static void createChannel(Context ctx, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager mgr = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            mgr.createNotificationChannel(channel);
        }
    }

    /**
     * Returns the channel id to post on and creates the matching cache-related channel the first
     * time that id is asked for. Below SDK 26 the id comes back unchanged. Each known id is
     * registered before its channel is built and created.
     */
    public static String ensureCacheChannel(Context ctx, String channelId) {
        if (Build.VERSION.SDK_INT < 26) {
            return channelId;
        }
        boolean hasCreated = false;
        // Only the membership test runs under the lock; building and creating the channel happen
        // outside it.
        synchronized (ViewCompatHelper2.class) {
            if (createdChannels != null) {
                try {
                    hasCreated = createdChannels.contains(channelId);
                } catch (Exception ex) {
                    // treated as not created yet
                }
            }
        }
        if (hasCreated) {
            return channelId;
        }

        NotificationChannel channel;
        // large_cache and cur_cache_size share the tail below: default importance, no sound, badge
        // shown.
        if ("large_cache".equals(channelId)) {
            registerChannel(channelId);
            PlatformHooks.beforeCreateChannel();
            channel = new NotificationChannel(channelId, ctx.getString(R.string.target_app_cache_channel_msg),
                    NotificationManager.IMPORTANCE_DEFAULT);
        } else if ("cur_cache_size".equals(channelId)) {
            registerChannel(channelId);
            PlatformHooks.beforeCreateChannel();
            channel = new NotificationChannel(channelId, ctx.getString(R.string.cur_cache_size_msg),
                    NotificationManager.IMPORTANCE_DEFAULT);
        } else if ("batch_task_done".equals(channelId)) {
            // batch_task_done takes its own path. It uses high importance, sets a description, and
            // plays the chosen sound, or stays silent when no URI is set. It returns before the
            // shared tail, so setShowBadge is never called for it.
            registerChannel(channelId);
            Uri soundUri = BatchTaskPrefsWnd.getDoneSoundUri();
            PlatformHooks.beforeCreateChannel();
            channel = new NotificationChannel(channelId, ctx.getString(R.string.batch_task_done),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(ctx.getString(R.string.batch_task_config_title));
            if (soundUri == null) {
                channel.setSound(null, null);
            } else {
                channel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }
            createChannel(ctx, channel);
            return channelId;
        } else {
            // unknown ids fall back to the misc channel
            return ensureChannel(ctx, "bl_misc", null);
        }

        channel.setSound(null, null);
        channel.setShowBadge(true);
        createChannel(ctx, channel);
        return channelId;
    }

    /**
     * Follows the same check-then-create flow as ensureCacheChannel for the general channels, and
     * channelName is used only by bl_new_version. Unknown ids recurse once into bl_misc, which is
     * a known id, so the recursion ends there. For example, "foo" returns "bl_misc".
     */
    public static String ensureChannel(Context ctx, String channelId, String channelName) {
        if (Build.VERSION.SDK_INT < 26) {
            return channelId;
        }
        boolean hasCreated = false;
        synchronized (ViewCompatHelper2.class) {
            if (createdChannels != null) {
                try {
                    hasCreated = createdChannels.contains(channelId);
                } catch (Exception ex) {
                    // treated as not created yet
                }
            }
        }
        if (hasCreated) {
            return channelId;
        }

        NotificationChannel channel;
        // bl_run_job is the quietest channel: minimum importance, lock-screen visibility -1
        // (VISIBILITY_SECRET), and no sound, lights or badge.
        if ("bl_run_job".equals(channelId)) {
            registerChannel(channelId);
            channel = new NotificationChannel(channelId, ctx.getString(R.string.bl_run_job_channel_desc),
                    NotificationManager.IMPORTANCE_MIN);
            channel.setLockscreenVisibility(-1);
            channel.setSound(null, null);
            channel.enableLights(false);
            channel.setShowBadge(false);
        } else if ("bl_misc".equals(channelId)) {
            registerChannel(channelId);
            channel = new NotificationChannel(channelId, ctx.getString(R.string.other_with_input),
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            channel.enableLights(false);
        } else if ("bl_new_version".equals(channelId)) {
            registerChannel(channelId);
            channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            channel.enableLights(false);
            channel.setShowBadge(true);
        } else if ("miscellaneous".equals(channelId)) {
            registerChannel(channelId);
            return channelId;
        } else {
            // unknown ids fall back to the misc channel
            return ensureChannel(ctx, "bl_misc", null);
        }

        createChannel(ctx, channel);
        return channelId;
    }

    public static void dispatchPointerCaptureChanged(
            Window.Callback callback, boolean hasCapture) {
        callback.onPointerCaptureChanged(hasCapture);
    }

    /**
     * These clipOut wrappers call Canvas directly with no SDK check. Each returns the platform's
     * answer to whether the resulting clip is non-empty.
     */
    public static boolean clipOutRectInt(Canvas canvas, int left, int top, int right, int bottom) {
        return canvas.clipOutRect(left, top, right, bottom);
    }

    public static boolean clipOutRectF(Canvas canvas, RectF r) {
        return canvas.clipOutRect(r);
    }

    public static boolean clipOutRectCoords(Canvas canvas, float left, float top, float right, float bottom) {
        return canvas.clipOutRect(left, top, right, bottom);
    }

    public static boolean clipOutRectBounds(Canvas canvas, Rect bounds) {
        return canvas.clipOutRect(bounds);
    }

    public static boolean clipOutPath(Canvas canvas, Path path) {
        int r = -2062 - 1313687599;
        return canvas.clipOutPath(path);
    }

    /**
     * Tints the icon with a single color chosen for the combined state of the layout and the
     * button. Example: layout state {focused} and button state {checked} combine into {focused,
     * checked}, and the list's color for that state is used, or its default color if none matches.
     * Nothing happens when the drawable is missing or the list is null or not stateful. The
     * drawable is mutated first so the tint does not reach other users of the same drawable.
     */
    public static void applyIconTint(
            TextInputLayout til,
            CheckableImageButton iconView,
            ColorStateList iconColor) {
        Drawable icon = iconView.getDrawable();
        int[] iconState;

        if (
                iconView.getDrawable() != null
                        && iconColor != null
                        && iconColor.isStateful()
        ) {
            iconState = til.getDrawableState();
            int[] buttonState = iconView.getDrawableState();
            int iconLen = iconState.length;
            // Builds a new array holding the layout state followed by the button state.
            iconState = Arrays.copyOf(iconState, iconLen + buttonState.length);
            System.arraycopy(
                    buttonState, 0, iconState, iconLen, buttonState.length);
            int iconColorInt = iconColor.getColorForState(iconState, iconColor.getDefaultColor());
            Drawable drawableMu = icon.mutate();
            drawableMu.setTintList(ColorStateList.valueOf(iconColorInt));
            iconView.setImageDrawable(drawableMu);
        }
    }

    /**
     * Works like applyIconTint, except that a list that is not stateful is applied as it is, and a
     * non-null mode is also set.
     */
    public static void applyIconTintAndMode(TextInputLayout textInputLayout, CheckableImageButton iconView, ColorStateList iconColor, PorterDuff.Mode iconMode) {
        int[] iconState = null;
        Drawable icon = iconView.getDrawable();

        if (icon != null) {
            icon = icon.mutate();
            if (iconColor != null && iconColor.isStateful()) {
                iconState = textInputLayout.getDrawableState();
                int[] buttonState = iconView.getDrawableState();
                int iconLen = iconState.length;
                iconState = Arrays.copyOf(iconState, iconLen + buttonState.length);
                System.arraycopy(buttonState, 0, iconState, iconLen, buttonState.length);
                int iconColorInt = iconColor.getColorForState(iconState, iconColor.getDefaultColor());
                icon.setTintList(ColorStateList.valueOf(iconColorInt));
            } else {
                icon.setTintList(iconColor);
            }

            if (iconMode != null) {
                icon.setTintMode(iconMode);
            }
        }

        // Reassigns the drawable only when mutate returned a new instance, so the view shows the
        // tinted copy.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    public static AutofillId getViewAutofillId(View view) {
        return view.getAutofillId();
    }

    public static void setItemContentDescription(MenuItem menuItem, CharSequence contentDescription) {
        menuItem.setContentDescription(contentDescription);
    }

    public static void setItemIconTintList(MenuItem mi, ColorStateList w) {
        mi.setIconTintList(w);
    }

    /**
     * Creates a bitmap with hasAlpha true, no display metrics, and the platform ColorSpace that
     * matches colorSpace. Named spaces are matched first with EqualityUtil.areEqual. An unmatched
     * space is offered to PendingIntentSender on SDK 34+ and then to SystemCompat on SDK 36+, and
     * the first non-null result is used. Failing that, an RgbColorSpace is rebuilt from its
     * parameters, and any other space falls back to sRGB.
     */
    public static final Bitmap createBitmapWithColorSpace(int width, int height, int format, GraphicsColorSpace colorSpace) {
        ColorSpace androidSpace;

        Bitmap.Config format2 = ActivityLauncher2.toBitmapConfig(format);

        if (EqualityUtil.areEqual(colorSpace, NamedColorSpaces.srgb)) {
            androidSpace = ColorSpace.get(ColorSpace.Named.SRGB);
        } else if (EqualityUtil.areEqual(colorSpace, NamedColorSpaces.aces)) {
            androidSpace = ColorSpace.get(ColorSpace.Named.ACES);
        } else if (EqualityUtil.areEqual(colorSpace, NamedColorSpaces.acescg)) {
            androidSpace = ColorSpace.get(ColorSpace.Named.ACESCG);
        } else if (EqualityUtil.areEqual(colorSpace, NamedColorSpaces.adobeRgb)) {
            androidSpace = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
        } else if (EqualityUtil.areEqual(colorSpace, NamedColorSpaces.bt2020)) {
            androidSpace = ColorSpace.get(ColorSpace.Named.BT2020);
        } else if (EqualityUtil.areEqual(colorSpace, NamedColorSpaces.bt709)) {
            androidSpace = ColorSpace.get(ColorSpace.Named.BT709);
        } else if (EqualityUtil.areEqual(colorSpace, NamedColorSpaces.cieLab)) {
            androidSpace = ColorSpace.get(ColorSpace.Named.CIE_LAB);
        } else if (EqualityUtil.areEqual(colorSpace, NamedColorSpaces.cieXyz)) {
            androidSpace = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
        } else if (EqualityUtil.areEqual(colorSpace, NamedColorSpaces.dciP3)) {
            androidSpace = ColorSpace.get(ColorSpace.Named.DCI_P3);
        } else if (EqualityUtil.areEqual(colorSpace, NamedColorSpaces.displayP3)) {
            androidSpace = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        } else if (EqualityUtil.areEqual(colorSpace, NamedColorSpaces.extendedSrgb)) {
            androidSpace = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
        } else if (EqualityUtil.areEqual(colorSpace, NamedColorSpaces.linearExtendedSrgb)) {
            androidSpace = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
        } else if (EqualityUtil.areEqual(colorSpace, NamedColorSpaces.linearSrgb)) {
            androidSpace = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
        } else if (EqualityUtil.areEqual(colorSpace, NamedColorSpaces.ntsc1953)) {
            androidSpace = ColorSpace.get(ColorSpace.Named.NTSC_1953);
        } else if (EqualityUtil.areEqual(colorSpace, NamedColorSpaces.proPhotoRgb)) {
            androidSpace = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
        } else if (EqualityUtil.areEqual(colorSpace, NamedColorSpaces.smpteC)) {
            androidSpace = ColorSpace.get(ColorSpace.Named.SMPTE_C);
        } else {
           if (Build.VERSION.SDK_INT >= 34) {
               androidSpace = PendingIntentSender.toColorSpace(colorSpace);
               if (androidSpace != null) {
                   Bitmap bitmap = Bitmap.createBitmap(null, width, height, format2, true, androidSpace);
                   return bitmap;
               }
           }

            if (Build.VERSION.SDK_INT >= 36) {
                androidSpace = SystemCompat.toColorSpace(colorSpace);
                if (androidSpace != null) {
                    Bitmap bitmap = Bitmap.createBitmap(null, width, height, format2, true, androidSpace);
                    return bitmap;
                }
            }

            // With transfer parameters, the space is built from the primaries, the XYZ white point
            // and the parametric curve. Without them, the oetf and eotf are each wrapped in a
            // TransferFunctionAdapter and passed along with the min and max range.
            if (colorSpace instanceof RgbColorSpace) {
                String name = colorSpace.name;
                RgbColorSpace params = (RgbColorSpace) colorSpace;
                float[] whitePoint = params.whitePoint.toXyz();
                TransferFunctionParams colorTransferParameters = params.transferParameters;
                ColorSpace.Rgb.TransferParameters transferParameters = null;
                if (colorTransferParameters != null) {
                    transferParameters = new ColorSpace.Rgb.TransferParameters(
                            colorTransferParameters.a,
                            colorTransferParameters.b,
                            colorTransferParameters.c,
                            colorTransferParameters.d,
                            colorTransferParameters.e,
                            colorTransferParameters.f,
                            colorTransferParameters.gamma);
                }

                float[] primaries = params.transform;
                if (transferParameters != null) {
                    PlatformHooks.beforeCreateColorSpace();
                    float[] dstPrimaries = params.primaries;

                    ColorSpace.Rgb rgb = new ColorSpace.Rgb(name, dstPrimaries, whitePoint, transferParameters);

                    // an explicit transform that differs from the derived one takes precedence
                    if (!Float.isNaN(primaries[0]) && !Arrays.equals(rgb.getTransform(), primaries)) {
                        PlatformHooks.beforeCreateColorSpace();
                        androidSpace = new ColorSpace.Rgb(name, primaries, transferParameters);
                    } else {
                        androidSpace = rgb;
                    }
                }
                else {
                    PlatformHooks.beforeCreateColorSpace();

                    androidSpace = new ColorSpace.Rgb(
                            name, params.primaries, whitePoint, new TransferFunctionAdapter(params.oetf, (byte) 0),
                            new TransferFunctionAdapter(params.eotf, (byte) 1),
                            params.min, params.max);
                }

            } else {
                // Non-RGB spaces that none of the earlier steps could map are created as sRGB.
                androidSpace = ColorSpace.get(ColorSpace.Named.SRGB);
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(null, width, height, format2, true, androidSpace);
        return bitmap;
    }

    public static final void setJustificationModeCompat(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }

    public static void reverseAnimator(AnimatorSet animatorSet) {
        animatorSet.reverse();
    }

    /**
     * Maps a stored index to a scale type: 0 FIT_XY, 1 FIT_START, 2 FIT_CENTER, 3 FIT_END, 5
     * CENTER_CROP, 6 CENTER_INSIDE. Every other value, including 4 and negative numbers, gives
     * CENTER.
     */
    public static ImageView.ScaleType scaleTypeFromIndex(int scaleTypeIndex) {
        if (scaleTypeIndex != 0) {
            if (scaleTypeIndex != 1) {
                if (scaleTypeIndex != 2) {
                    if (scaleTypeIndex != 3) {
                        if (scaleTypeIndex != 5) {
                            if (scaleTypeIndex != 6) {
                                return ImageView.ScaleType.CENTER;
                            }
                            return ImageView.ScaleType.CENTER_INSIDE;
                        }
                        return ImageView.ScaleType.CENTER_CROP;
                    }
                    return ImageView.ScaleType.FIT_END;
                }
                return ImageView.ScaleType.FIT_CENTER;
            }
            return ImageView.ScaleType.FIT_START;
        }
        return ImageView.ScaleType.FIT_XY;
    }
}
