package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.location.Location;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.RoundedCorner;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;
import android.widget.RemoteViews;

import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import kotlin.jvm.functions.Function1;

public abstract class CompatHelper {
    public static void disableAuthenticationRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    // Merged library member (Glance/Compose/WorkManager API helper); version A doesn't call it.
    // /**
    //  * NoopValue maps to -2 (wrap_content) and ZeroValue to 0. LengthValue uses its value in unit
    //  * 1, ItemId a dimension resource, and NoOpSingleton -1 (match_parent). Any other type is
    //  * unreachable.
    //  */
    // public static void applyLayoutWidth(RemoteViews remoteViews, int i, Dimension dimension) {
    //     if (dimension instanceof NoopValue) {
    //         remoteViews.setViewLayoutWidth(i, -2.0f, 0);
    //         return;
    //     }
    //     if (dimension instanceof ZeroValue) {
    //         remoteViews.setViewLayoutWidth(i, 0.0f, 0);
    //         return;
    //     }
    //     if (dimension instanceof LengthValue) {
    //         remoteViews.setViewLayoutWidth(i, ((LengthValue) dimension).value, 1);
    //         return;
    //     }
    //     if (dimension instanceof ItemId) {
    //         remoteViews.setViewLayoutWidthDimen(i, ((ItemId) dimension).value);
    //     } else {
    //         if (dimension.equals(NoOpSingleton.INSTANCE)) {
    //             remoteViews.setViewLayoutWidth(i, -1.0f, 0);
    //             return;
    //         }
    //         Assertions.unreachable();
    //     }
    // }

    public static Path getCutoutPath(DisplayCutout displayCutout) {
        return displayCutout.getCutoutPath();
    }

    public static void drawNinePatchF(Canvas canvas, NinePatch ninePatch, RectF rectF, Paint paint) {
        canvas.drawPatch(ninePatch, rectF, paint);
    }

    public static int[] getTransportTypes(NetworkRequest networkRequest) {
        return networkRequest.getTransportTypes();
    }

    public static void drawNinePatchRect(Canvas canvas, NinePatch ninePatch, Rect rect, Paint paint) {
        canvas.drawPatch(ninePatch, rect, paint);
    }

    public static void drawGlyphs(Canvas canvas, int[] glyphIds, int glyphIdOffset, float[] positions, int positionOffset, int glyphCount, Font font, Paint paint) {
        canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
    }

    /**
     * Falls back to onPull when onPullDistance is missing or throws, and then reports 0 distance
     * consumed.
     */
    public static float onPullDistanceCompat(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable unused) {
            edgeEffect.onPull(deltaDistance, displacement);
            return 0.0f;
        }
    }

    /**
     * Tries the constructor that takes a Context and an AttributeSet first, then the Context-only
     * one.
     */
    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            return new EdgeEffect(context, null);
        } catch (Throwable unused) {
            return new EdgeEffect(context);
        }
    }

    // Merged library member (Glance/Compose/WorkManager API helper); version A doesn't call it.
    // /**
    //  * Uses the same mapping as applyLayoutWidth, applied to height.
    //  */
    // public static void applyLayoutHeight(RemoteViews remoteViews, int i, Dimension dimension) {
    //     if (dimension instanceof NoopValue) {
    //         remoteViews.setViewLayoutHeight(i, -2.0f, 0);
    //         return;
    //     }
    //     if (dimension instanceof ZeroValue) {
    //         remoteViews.setViewLayoutHeight(i, 0.0f, 0);
    //         return;
    //     }
    //     if (dimension instanceof LengthValue) {
    //         remoteViews.setViewLayoutHeight(i, ((LengthValue) dimension).value, 1);
    //         return;
    //     }
    //     if (dimension instanceof ItemId) {
    //         remoteViews.setViewLayoutHeightDimen(i, ((ItemId) dimension).value);
    //     } else {
    //         if (dimension.equals(NoOpSingleton.INSTANCE)) {
    //             remoteViews.setViewLayoutHeight(i, -1.0f, 0);
    //             return;
    //         }
    //         Assertions.unreachable();
    //     }
    // }

    // Merged library member (Glance/Compose/WorkManager API helper); version A doesn't call it.
    // /**
    //  * Returns null below SDK 31, when the adjustment is undefined or zero, or when the typeface is
    //  * null.
    //  */
    // public static Typeface createVariableTypeface(Configuration configuration, Typeface typeface) {
    //     if (Build.VERSION.SDK_INT >= 31) {
    //         int fontWeightAdjustment = PlatformCompat.getFontWeightAdjustment(configuration);
    //         if (fontWeightAdjustment == Integer.MAX_VALUE) {
    //             return null;
    //         }
    //         if (fontWeightAdjustment != 0 && typeface != null) {
    //             // The weight is clamped to 1..1000. For example, 400 plus 300 gives 700, while 900
    //             // plus 300 gives 1000.
    //             return Typeface.create(typeface, AppUtils2.clampInt(typeface.getWeight() + PlatformCompat.getFontWeightAdjustment(configuration), 1, 1000), typeface.isItalic());
    //         }
    //     }
    //     return null;
    // }

    // Merged library member (Glance/Compose/WorkManager API helper); version A doesn't call it.
    // /**
    //  * Returns null below SDK 31, when the display has no corner at that position, or for an
    //  * unknown position.
    //  */
    // public static RoundedCornerInfo getRoundedCornerInfo(Display display, int i) {
    //     int i2;
    //     if (Build.VERSION.SDK_INT < 31) {
    //         return null;
    //     }
    //     RoundedCorner roundedCorner = display.getRoundedCorner(i);
    //     if (roundedCorner != null) {
    //         // Positions 0 to 3 carry over unchanged; any other value is logged and yields null.
    //         int position = roundedCorner.getPosition();
    //         if (position == 0) {
    //             i2 = 0;
    //         } else {
    //             if (position == 1) {
    //                 i2 = 1;
    //             } else {
    //                 if (position != 2) {
    //                     i2 = 3;
    //                     if (position != 3) {
    //                         Logger3.logError(MessageFormatter.format(position, "Invalid position: "));
    //                         return null;
    //                     }
    //                 } else {
    //                     i2 = 2;
    //                 }
    //             }
    //         }
    //         int radius = roundedCorner.getRadius();
    //         Point center = roundedCorner.getCenter();
    //         return new RoundedCornerInfo(i2, radius, center);
    //     }
    //     return null;
    // }

    public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }

    // Merged library member (Glance/Compose/WorkManager API helper); version A doesn't call it.
    // public static void sendViewTranslationRequests(Presenter presenter, long[] jArr, Consumer consumer) {
    //     for (long j : jArr) {
    //         // Ids are narrowed to int before lookup, so ids outside the int range wrap to other
    //         // keys.
    //         ViewNode viewNode = (ViewNode) presenter.getNodes().get((int) j);
    //         if (viewNode != null) {
    //             TranslationInfo translationInfo = viewNode.translationInfo;
    //             if (translationInfo != null) {
    //                 ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(presenter.view.getAutofillId(), translationInfo.virtualId);
    //                 TranslationData data = translationInfo.data;
    //                 TranslationKey key = TranslationKeys.textKey;
    //                 Object obj = data.values.get(key);
    //                 List texts = (List) obj;
    //                 // Only nodes with translation info and a text list produce a request. The list
    //                 // entries are joined with newlines into one text value.
    //                 if (texts != null) {
    //                     builder.setValue("android:text", TranslationRequestValue.forText(new TextContent(CollectionUtils.joinToString(texts, "\n", null, 62))));
    //                     ViewTranslationRequest request = builder.build();
    //                     consumer.accept(request);
    //                 }
    //             }
    //         }
    //     }
    // }

    public static RemoteViews newRemoteViews(Map map) {
        return new RemoteViews(map);
    }

    public static RemoteViews newRemoteViewsWithLayout(int layoutId, String packageName, int viewId) {
        return new RemoteViews(packageName, layoutId, viewId);
    }

    /**
     * Returns true when exact-alarm permission is not required, and false if no AlarmManager is
     * available.
     */
    public static boolean canScheduleExactAlarmsCompat() {
        Context context = BaseApplication.AppHolder.getInstance();
        if (!DeviceChecks.isAtLeastSTargeted(context)) {
            return true;
        }
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        if (alarmManager == null) {
            return false;
        }
        return alarmManager.canScheduleExactAlarms();
    }

    // Merged library member (Glance/Compose/WorkManager API helper); version A doesn't call it.
    // public static void setRemoteCollectionItems(RemoteViews remoteViews, int i, RemoteItems remoteItems) {
    //     RemoteViews.RemoteCollectionItems.Builder viewTypeCount = new RemoteViews.RemoteCollectionItems.Builder().setHasStableIds(remoteItems.hasStableIds).setViewTypeCount(remoteItems.viewTypeCount);
    //     long[] jArr = remoteItems.itemIds;
    //     int length = jArr.length;
    //     int i2 = 0;
    //     int i3 = 0;
    //     // i2 advances together with i3, so items must be at least as long as itemIds or indexing
    //     // throws.
    //     while (i3 < length) {
    //         int i4 = i3 + 1;
    //         viewTypeCount.addItem(jArr[i3], remoteItems.items[i2]);
    //         i2++;
    //         i3 = i4;
    //     }
    //     remoteViews.setRemoteAdapter(i, viewTypeCount.build());
    // }

    // Merged library member (Glance/Compose/WorkManager API helper); version A doesn't call it.
    // public static void applyRoundedCorners(RemoteViews remoteViews, int i, Dimension dimension) {
    //     if (Build.VERSION.SDK_INT < 31) {
    //         Logger3.logWarning("setClipToOutline is only available on SDK 31 and higher");
    //         return;
    //     }
    //     // Clipping is enabled before the dimension is checked, so an unsupported type is reported
    //     // but still leaves clipping on.
    //     remoteViews.setBoolean(i, "setClipToOutline", true);
    //     if (dimension instanceof LengthValue) {
    //         remoteViews.setViewOutlinePreferredRadius(i, ((LengthValue) dimension).value, 1);
    //         return;
    //     }
    //     if (dimension instanceof ItemId) {
    //         remoteViews.setViewOutlinePreferredRadiusDimen(i, ((ItemId) dimension).value);
    //         return;
    //     }
    //     Class<?> cls = dimension.getClass();
    //     ClassifierUtils.reportUnsupported(cls.getCanonicalName(), "Rounded corners should not be ");
    // }

    // Merged library member (Glance/Compose/WorkManager API helper); version A doesn't call it.
    // public static void processTranslationResponses(Presenter presenter, LongSparseArray longSparseArray) {
    //     int size = longSparseArray.size();
    //     for (int i = 0; i < size; i++) {
    //         long jKeyAt = longSparseArray.keyAt(i);
    //         ViewTranslationResponse viewTranslationResponse = (ViewTranslationResponse) longSparseArray.get(jKeyAt);
    //         // Only responses carrying an android:text value reach the node's callback. Missing
    //         // responses, nodes or callbacks are skipped, and the callback's result is ignored.
    //         TranslationResponseValue value = viewTranslationResponse != null ? viewTranslationResponse.getValue("android:text") : null;
    //         CharSequence text = value != null ? value.getText() : null;
    //         if (text != null) {
    //             // Keys are narrowed to int the same way as request ids.
    //             ViewNode viewNode = (ViewNode) presenter.getNodes().get((int) jKeyAt);
    //             if (viewNode != null) {
    //                 TranslationInfo translationInfo = viewNode.translationInfo;
    //                 if (translationInfo != null) {
    //                     TranslationData data = translationInfo.data;
    //                     TranslationKey key = ResponseKeys.summaryKey;
    //                     Object obj = data.values.get(key);
    //                     TranslationCallback translationCallback = (TranslationCallback) obj;
    //                     if (translationCallback != null) {
    //                         Function1 function = (Function1) translationCallback.function;
    //                         if (function != null) {
    //                             Boolean handled = (Boolean) function.invoke(new TextContent(text.toString()));
    //                         }
    //                     }
    //                 }
    //             }
    //         }
    //     }
    // }

    // Merged library member (Glance/Compose/WorkManager API helper); version A doesn't call it.
    // public static int getStopReasonCompat(JobParameters jobParameters) {
    //     int stopReason = jobParameters.getStopReason();
    //     int i = SystemJobService.欞;
    //     // Stop reasons 1 to 15 pass through unchanged; anything else becomes -512.
    //     switch (stopReason) {
    //         case 1:
    //             return 1;
    //         case 2:
    //             return 2;
    //         case 3:
    //             return 3;
    //         case 4:
    //             return 4;
    //         case 5:
    //             return 5;
    //         case 6:
    //             return 6;
    //         case 7:
    //             return 7;
    //         case 8:
    //             return 8;
    //         case 9:
    //             return 9;
    //         case 10:
    //             return 10;
    //         case 11:
    //             return 11;
    //         case 12:
    //             return 12;
    //         case 13:
    //             return 13;
    //         case 14:
    //             return 14;
    //         case 15:
    //             return 15;
    //         default:
    //             return -512;
    //     }
    // }

    public static boolean isMockLocation(Location location) {
        return location.isMock();
    }

    public static int[] getCapabilities(NetworkRequest networkRequest) {
        return networkRequest.getCapabilities();
    }

    // Merged library member (Glance/Compose/WorkManager API helper); version A doesn't call it.
    // /**
    //  * Without a weight adjustment, the entries are formatted and joined as they are. With an
    //  * adjustment, only an empty list is handled: it yields one 'wght' axis at 400 plus the
    //  * adjustment, clamped to 1..1000. For example, adjustment 300 gives 'wght' 700.0.
    //  */
    // public static final String buildFontVariationSettings(SettingsHolder2 settingsHolder2, Context context) {
    //     List entries = settingsHolder2.entries;
    //     FontSettings fontSettings = FontSettingsFactory.create(context);
    //     int i = 0;
    //     if (Build.VERSION.SDK_INT >= 31) {
    //         int fontWeightAdjustment = PlatformCompat.getFontWeightAdjustment(context.getResources().getConfiguration());
    //         // Integer.MAX_VALUE counts as no adjustment.
    //         if (fontWeightAdjustment != Integer.MAX_VALUE) {
    //             i = PlatformCompat.getFontWeightAdjustment(context.getResources().getConfiguration());
    //         }
    //     }
    //     if (i == 0) {
    //         return CollectionUtils.joinToString(entries, null, new DispatchFunction5(fontSettings, (byte) 24), 31);
    //     }
    //     if (((Collection) entries).size() <= 0) {
    //         float fClamp = Numbers.clamp(i + 400.0f, 1.0f, 1000.0f);
    //         String str = !((Collection) entries).isEmpty() ? "," : "";
    //         StringBuilder sb = new StringBuilder();
    //         sb.append(str);
    //         sb.append("'wght' ");
    //         sb.append(fClamp);
    //         return sb.toString();
    //     }
    //     // A non-empty list combined with an adjustment goes to checkFailed, and null is returned
    //     // if that call returns.
    //     entries.get(0).getClass();
    //     Assertions.checkFailed();
    //     return null;
    // }

    /**
     * Reports 0 when getDistance is missing or throws.
     */
    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable unused) {
            return 0.0f;
        }
    }

    public static void addStableView(RemoteViews remoteViews, int viewId, RemoteViews nestedView, int stableId) {
        remoteViews.addStableView(viewId, nestedView, stableId);
    }
}
