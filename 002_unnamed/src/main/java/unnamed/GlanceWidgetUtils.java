/*
 * Renders trees of layout elements into RemoteViews for app widgets, and wraps service starts,
 * broadcasts, receiver registration and Bundle reads so that failures are logged and turned into
 * null or false instead of thrown. Rendering flows from createRemoteViews to
 * buildRemoteViewsFromList and then applyElementToViews, which recurses into children, passes a
 * copied WidgetContext down each level and builds a separate RemoteViews for each lazy list or
 * grid item. The action URIs from buildActionUri use the same five dispatch type names that
 * handleActionTrampoline reads back. Per-widget settings are stored under keys from buildPrefKey,
 * and its shared StringBuffer must only be used while synchronized on it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import dramerex.g13;
import dramerex.pv1;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.StrictMode;
import android.text.Layout;
import android.text.ParcelableSpan;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;
import android.util.SizeF;
import android.util.SparseArray;
import android.view.Menu;
import android.widget.RemoteViews;

import java.io.Closeable;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class GlanceWidgetUtils {

    public static final DefaultSizeValue DEFAULT_SIZE_HOLDER =
            new DefaultSizeValue(1022);
    public static final FloatHolder DEFAULT_FLOAT_HOLDER =
            new FloatHolder((byte) 25);

    public static final AppUtils DEFAULT_BYTE_HOLDER =
            new AppUtils((byte) 5);

    /**
     * Closes a resource that may be null; a null argument does nothing. Only IOException is
     * ignored, so any unchecked exception from close() still propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignore) {
        }
    }

    /**
     * Formats a packed size as "WxH": HorizontalAlignmentBox unpacks the width and height from the
     * long, and Dimension.toDisplayString renders each one. The one sentinel value checked here
     * yields "Unspecified". createRemoteViews seeds the root WidgetContext with that same value,
     * so a context whose size was never set formats this way, including when the lazy list and
     * grid branches pass it to setCollectionAdapter.
     */
    public static final String formatSizeString(long size) {
        if (size == 9205357640488583168L) {
            return "Unspecified";
        } else {
            return Dimension.toDisplayString(HorizontalAlignmentBox.widthOf(size)) +
                    "x" +
                    Dimension.toDisplayString(HorizontalAlignmentBox.heightOf(size));
        }
    }

    /**
     * Starts a service, using the foreground-service call on API 26+ and plain startService below
     * that. On success the return value is intent.getComponent(), not what the platform call
     * returned; it is null when every attempt failed. On failure it retries with startService only
     * on API levels that ApiLevelChecker.isAtLeastM accepts, and only when the package is not
     * exempt from battery optimizations. Both retry outcomes are logged with the original
     * throwable.
     */
    public static ComponentName startForegroundServiceSafely(Context context, Intent intent) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                ViewCompatUtils.startForegroundService(context, intent);
            } else {
                context.startService(intent);
            }
            return intent.getComponent();
        } catch (Throwable t) {
            String errorMessage = "startForegroundService, " + intent;
            String reason = "";
            boolean fallbackToStartService = false;

            // isIgnoringBatteryOptimizations exists only from API 23, so older devices skip
            // straight to logging and returning null.
            if (ApiLevelChecker.isAtLeastM(context)) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                boolean isWhitelisted = false;

                if (pm != null) {
                    try {
                        // If the query itself throws, isWhitelisted stays false, and that still
                        // enables the startService fallback.
                        isWhitelisted = pm.isIgnoringBatteryOptimizations(context.getPackageName());
                    } catch (Throwable t1) {
                    }
                }

                if (!isWhitelisted) {
                    reason = ", app is not in the doze whitelist";
                    fallbackToStartService = true;
                }
            }

            // Without the fallback flag (an exempt app, or an older API level) the failure is only
            // logged and null is returned.
            if (fallbackToStartService) {
                try {
                    context.startService(intent);
                    String successMessage = errorMessage + reason + ". Success by changing to call startService";
                    // This is logged even though the retry worked, and it carries the first
                    // throwable, so the failure of the foreground call is still recorded.
                    SharedHelpers.logError(context, successMessage, t, true);
                    return intent.getComponent();
                } catch (Throwable t2) {
                    String failMessage = StringFormatter.concat(errorMessage, reason, ". Still fail by changing to call startService");
                    SharedHelpers.logError(context, failMessage, t, true);
                    return null;
                }
            } else {
                BaseApplication application = BaseApplication.INSTANCE;
                Logger6.logError(errorMessage, t);
                return null;
            }
        }
    }

    /**
     * Returns the platform's result (the started component or null). It also returns null, after
     * logging, when startService throws an Exception. Unlike in startForegroundServiceSafely,
     * Errors are not caught here.
     */
    public static ComponentName startServiceSafely(Context context, Intent intent) {
        try {
            return context.startService(intent);
        } catch (Exception e) {
            String message = "startService, " + intent;
            BaseApplication application = BaseApplication.INSTANCE;
            Logger6.logError(message, e);
        }
        return null;
    }

    /**
     * On API 26 to 30 the start is handed to an ActionRunnable that BoolConstant.FALSE executes,
     * and this method makes no service call itself. On every other level it goes through
     * startForegroundServiceSafely, and the returned component is discarded.
     */
    public static void startIntentCompat(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 31) {
            ActionRunnable runnable = new ActionRunnable(context, intent);
            BoolConstant.FALSE.execute(runnable);
            intent.getComponent();
        } else {
            startForegroundServiceSafely(context, intent);
        }
    }

    /**
     * Returns true when sendBroadcast returned normally, and false after logging an Exception.
     * True does not mean that any receiver got the broadcast.
     */
    public static boolean sendBroadcastSafely(Context context, Intent intent) {
        try {
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            String message = "sendBroadcast, " + intent;
            BaseApplication application = BaseApplication.INSTANCE;
            Logger6.logError(message, e);
        }
        return false;
    }

    /**
     * API 34+ goes through AppContextHolder; older levels use the untyped getter, which returns
     * elements of any Parcelable type. Note the (key, bundle) argument order, which differs from
     * getParcelableCompat.
     */
    public static Parcelable[] getParcelableArrayCompat(String key, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 34) {
            return (Parcelable[]) AppContextHolder.getParcelableArray(key, bundle);
        } else {
            return bundle.getParcelableArray(key);
        }
    }

    /**
     * Mirrors the typed getter on older levels. isInstance yields null both when the key is absent
     * and when the stored object is of another class, so the caller never gets a
     * ClassCastException.
     */
    public static Object getParcelableCompat(Bundle bundle, String key, Class parcelableClass) {
        if (Build.VERSION.SDK_INT >= 34) {
            return AppContextHolder.getParcelable(bundle, key, parcelableClass);
        } else {
            Parcelable obj = bundle.getParcelable(key);
            return parcelableClass.isInstance(obj) ? obj : null;
        }
    }

    /**
     * An ActionMenu gets dividers enabled at any API level and returns early. Other menus get them
     * only on API 28+; below that the call does nothing.
     */
    public static void enableMenuDividers(Menu menu) {
        if (menu instanceof ActionMenu) {
            ((ActionMenu) menu).setGroupDividerEnabled(true);
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            AndroidUtils.enableMenuGroupDivider(menu);
        }
    }

    /**
     * Exceptions from unregistering, such as for a receiver that is not registered, are logged and
     * not rethrown.
     */
    public static void unregisterReceiverSafely(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            BaseApplication application = BaseApplication.INSTANCE;
            Logger6.logError("UnregisterReceiver", e);
        }
    }

    /**
     * Moves stored widget settings from old ids to new ids and deletes the entries of old ids that
     * are not reused. appWidgetIds and newAppWidgetIds are paired by position, so newAppWidgetIds
     * must be at least as long. Example: old [3, 5], new [5, 7]. Both are loaded first; the
     * settings of 3 are saved as 5 and those of 5 as 7. Then 3 is cleared, and 5 is kept because
     * it is among the new ids.
     */
    public static void clearWidgetCaches(Context context, int[] appWidgetIds, int[] newAppWidgetIds) {
        int count = appWidgetIds.length;
        // Mode 0 is Context.MODE_PRIVATE, and every key read here lives in the
        // "widget_clear_cache" file.
        SharedPreferences prefs = context.getSharedPreferences("widget_clear_cache", 0);
        SparseArray<WidgetSettings> widgetSettingsMap = new SparseArray<>();
        // All old entries are read before any is written. Saving inside this loop could overwrite
        // an old id that is also a new id before its own settings were read.
        for (int widgetId : appWidgetIds) {
            widgetSettingsMap.put(widgetId, loadWidgetState(context, prefs, widgetId));
        }

        for (int i = 0; i < count; i++) {
            WidgetSettings settings = widgetSettingsMap.get(appWidgetIds[i]);
            // The loaded object is retargeted in place, so save writes the old values under the
            // new id.
            settings.widgetId = newAppWidgetIds[i];
            settings.save(context);
        }
        // keyAt walks the SparseArray in ascending key order, not in appWidgetIds order. The same
        // objects saved above are reused here.
        for (int i = 0; i < count; i++) {
            int key = widgetSettingsMap.keyAt(i);
            if (!Outline2.contains(newAppWidgetIds, key)) {
                WidgetSettings settings = widgetSettingsMap.valueAt(i);
                // widgetId was overwritten with the new id above, so it must be set back to the
                // old key for clear to remove the old entry.
                settings.widgetId = key;
                settings.clear(context);
            }
        }
    }

    /**
     * Builds a WidgetSettings from keys formed as a prefix plus the widget id, e.g. "nw12" for
     * widget 12. Missing keys give sizes of 0, groupId -1, locked true, a title from a string
     * resource and no package names. All reads run under the KEY_BUFFER lock because buildPrefKey
     * overwrites that shared buffer on every call.
     */
    public static WidgetSettings loadWidgetState(Context context, SharedPreferences preferences, int widgetId) {
        WidgetSettings settings = new WidgetSettings();
        settings.widgetId = widgetId;
        synchronized (WidgetSettings.KEY_BUFFER) {
            settings.minWidth = preferences.getInt(buildPrefKey(widgetId, "nw"), 0);
            settings.minHeight = preferences.getInt(buildPrefKey(widgetId, "nh"), 0);
            settings.maxWidth = preferences.getInt(buildPrefKey(widgetId, "xw"), 0);
            settings.maxHeight = preferences.getInt(buildPrefKey(widgetId, "xh"), 0);
            settings.groupId = preferences.getLong(buildPrefKey(widgetId, "gid"), -1L);
            settings.locked = preferences.getBoolean(buildPrefKey(widgetId, "lc"), true);
            settings.title = preferences.getString(buildPrefKey(widgetId, "tt"), context.getString(2131886333));
            // Emptied first, so the list ends up holding exactly the stored set, or nothing when
            // the key is absent.
            settings.packageNames.clear();
            Set<String> stringSet = preferences.getStringSet(buildPrefKey(widgetId, "pn"), null);
            if (stringSet != null) {
                // Copies the elements instead of keeping the returned set, because
                // SharedPreferences does not allow callers to modify that set.
                settings.packageNames.addAll((Collection) stringSet);
            }
        }
        return settings;
    }

    // Reuses the shared buffer; callers hold its lock.
    public static String buildPrefKey(int widgetId, String prefix) {
        StringBuffer buffer = WidgetSettings.KEY_BUFFER;
        // Resetting the length drops the previous key. toString copies the chars, so the returned
        // key stays valid after the buffer is reused. Example: prefix "gid" with id 7 gives
        // "gid7".
        buffer.setLength(0);
        return buffer.append(prefix).append(widgetId).toString();
    }

    /**
     * Flag bits 1, 2, 4 and 8 force start, top, end and bottom to 0 before the padding is
     * appended. Example: flags 5 zeroes start and end and keeps top and bottom as passed.
     */
    public static ModifierChain applyPaddingDefaults(ModifierChain composable, float start,
                                                     float top, float end, float bottom, int flags) {
        if ((flags & 1) != 0) {
            start = 0.0f;
        }

        if ((flags & 2) != 0) {
            top = 0.0f;
        }

        if ((flags & 4) != 0) {
            end = 0.0f;
        }

        if ((flags & 8) != 0) {
            bottom = 0.0f;
        }

        return applyPaddingEdges(composable, start, top, end, bottom);
    }

    /**
     * Uses one value for all four edges of the PaddingModifier.
     */
    public static final ModifierChain applyPaddingAll(ModifierChain composable, float padding) {
        return applyPaddingEdges(composable, padding, padding, padding, padding);
    }

    /**
     * Flag bit 1 zeroes horizontal and bit 2 zeroes vertical. The result is the same as calling
     * applyPaddingSymmetric with the adjusted values.
     */
    public static ModifierChain applyPaddingHorizontalVertical(ModifierChain composable, float horizontal, float vertical, int flags) {
        int unusedMask = 0x98218bee ^ 0xfffffbfc;
        if ((flags & 1) != 0) {
            horizontal = 0.0f;
        }

        if ((flags & 2) != 0) {
            vertical = 0.0f;
        }
        return applyPaddingSymmetric(composable, horizontal, vertical);
    }

    /**
     * PaddingModifier takes start, top, end and bottom in that order. So horizontal fills both
     * start and end, and vertical fills both top and bottom.
     */
    public static final ModifierChain applyPaddingSymmetric(ModifierChain composable, float horizontal, float vertical) {
        return composable.compose(new PaddingModifier(horizontal, vertical, horizontal, vertical));
    }

    /**
     * Every padding builder in this class ends here, and each appends exactly one PaddingModifier
     * to the chain.
     */
    public static final ModifierChain applyPaddingEdges(ModifierChain composable, float start,
                                                        float top, float end, float bottom) {
        ModifierChain padded = composable.compose(new PaddingModifier(start, top, end, bottom));
        int unusedOffset = 1095958528 - 1460011008;
        return padded;
    }

    /**
     * Flag bit 1 zeroes value. The value then fills the first and third EdgeInsets slots, and the
     * second and fourth slots are always 0.
     */
    public static EdgeInsets createInsetsFromFloat(int flags, float value) {
        if ((flags & 1) != 0) {
            value = 0.0f;
        }
        return new EdgeInsets(value, 0.0f, value, 0.0f);
    }

    /**
     * Flag bits 1, 4 and 8 zero start, horizontal and end. The EdgeInsets slots receive start, 0,
     * horizontal and end in that order, so the second slot is always 0.
     */
    public static EdgeInsets createInsetsWithMask(
            float start,
            float horizontal,
            float end,
            int flags) {
        if ((flags & 1) != 0) {
            start = 0.0f;
        }

        if ((flags & 4) != 0) {
            horizontal = 0.0f;
        }

        if ((flags & 8) != 0) {
            end = 0.0f;
        }

        return new EdgeInsets(start, 0.0f, horizontal, end);
    }

    /**
     * Appends a short identity label such as "Foo{7a81197d". It uses the simple class name;
     * anonymous classes have an empty simple name, so for them it uses the binary name after its
     * last dot (e.g. "Outer$1"). Then it appends '{' and the identity hash in hex, leaving the
     * brace open. A null object appends the text "null" and nothing else.
     */
    public static void appendObjectSummary(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String name = obj.getClass().getSimpleName();
        if (name.length() <= 0) {
            name = obj.getClass().getName();
            int lastDot = name.lastIndexOf('.');
            if (lastDot > 0) {
                name = name.substring(lastDot + 1);
            }
        }
        sb.append(name);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    /**
     * When the default algorithm is absent, or its name is neither md5 nor sha-1 (compared
     * ignoring ASCII case), that default is returned unchanged.
     */
    public static ChecksumAlgorithm resolveChecksumAlgorithm() {
        ChecksumAlgorithm context = ChecksumDefaults.DEFAULT;
        boolean hasAlgorithm = context.isPresent() && (
                equalsIgnoreCase((CharSequence) context.getName(), "md5") ||
                        equalsIgnoreCase((CharSequence) context.getName(), "sha-1"));
        if (!hasAlgorithm) {
            return context;
        }
        StringBuilder sb = new StringBuilder();
        if (hasAlgorithm) {
            sb.append(equalsIgnoreCase((CharSequence) context.getName(), "md5") ? "md5=" : "sha1=");
            int unset = ChecksumErrors.UNSET;
            throw null;
        }
        String checksum = sb.toString();
        return new NamedChecksum(checksum);
    }

    /**
     * Compares ignoring case for ASCII letters only; all other characters must match exactly.
     * left.length() runs before the identity check, so a null left always throws. Strings of
     * differing lengths return false without being scanned.
     */
    public static boolean equalsIgnoreCase(CharSequence left, String right) {
        int leftLen = left.length();
        if (left == right) {
            return true;
        }
        if (leftLen != right.length()) {
            return false;
        }

        for (int i = 0; i < leftLen; i++) {
            char c1 = left.charAt(i);
            char c2 = right.charAt(i);
            if (c1 != c2) {
                // Offset from 'a' after folding to lower case; only letters may differ in case.
                char lower1 = (char) ((c1 | 0x20) - 97);
                // Example: 'M' (0x4D) and 'm' (0x6D) both fold to 0x6D, an offset of 12, which is
                // below 26, so they match. '@' (0x40) folds to 0x60, whose offset wraps as a char
                // to 65535, so it is rejected even against '`'. Non-ASCII letters that differ only
                // in case also fail.
                if (lower1 >= 26 || lower1 != (char) ((c2 | 0x20) - 97)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Maps by enum ordinal, so reordering or inserting ShaAlgorithm constants changes the names
     * returned. Ordinals 0 to 4 give "SHA-1" through "SHA-512", and any later constant throws a
     * GeneralSecurityException that names it.
     */
    public static String getHashAlgorithmName(ShaAlgorithm hash) throws GeneralSecurityException {
        switch (hash.ordinal()) {
            case 0:
                return "SHA-1";
            case 1:
                return "SHA-224";
            case 2:
                return "SHA-256";
            case 3:
                return "SHA-384";
            case 4:
                return "SHA-512";
            default:
                throw new GeneralSecurityException("Unsupported hash " + String.valueOf(hash));
        }
    }

    /**
     * For Ltr the start value comes from getMinHeightFor; for any other direction it comes from
     * getMaxHeightFor. calculateEndPadding uses the opposite getter, so for a given direction
     * start and end never read the same getter.
     */
    public static final float calculateStartPadding(LayoutMeasure layoutMeasure, AppStorage appStorage) {
        if (appStorage == AppStorage.Ltr) {
            return layoutMeasure.getMinHeightFor(appStorage);
        }
        return layoutMeasure.getMaxHeightFor(appStorage);
    }

    /**
     * Mirror of calculateStartPadding: a non-Ltr direction reads getMinHeightFor, and Ltr reads
     * getMaxHeightFor.
     */
    public static final float calculateEndPadding(LayoutMeasure layoutMeasure, AppStorage appStorage) {
        if (appStorage != AppStorage.Ltr) {
            return layoutMeasure.getMinHeightFor(appStorage);
        }
        return layoutMeasure.getMaxHeightFor(appStorage);
    }

    /**
     * Names states 0 to 8. Any other value goes to SwitchDispatcher.throwIllegal with a message
     * built from the state and "Unknown state ".
     */
    public static String stateToString(int state) {
        switch (state) {
            case 0:
                return "NOT_STARTED";
            case 1:
                return "STARTED";
            case 2:
                return "REDIRECT_RECEIVED";
            case 3:
                return "AWAITING_FOLLOW_REDIRECT";
            case 4:
                return "AWAITING_READ";
            case 5:
                return "READING";
            case 6:
                return "ERROR";
            case 7:
                return "COMPLETE";
            case 8:
                return "CANCELLED";
            default:
                SwitchDispatcher.throwIllegal(StringFormatter.format(state, "Unknown state "));
                return null;
        }
    }

    /**
     * Sorts indices[left..right], both ends inclusive, in place by the key sequences that
     * compareSortKeys reads; only the index array is reordered. It takes a median-of-three pivot,
     * partitions with one boundary pointer and recurses on both sides, so keys equal to the pivot
     * end up on its right. Example with keys [3,1,2]: the three swaps order them [1,2,3], and
     * moving the median to the end gives [1,3,2]. Partitioning then puts the pivot at position 1,
     * and each recursion gets one element.
     */
    public static void quickSortIndices(int[] indices, TrieNodeLoader loader,
                                        TrieNode[] nodes, TrieCursor cursor1, TrieCursor cursor2,
                                        int left, int right) {
        if (left >= right) {
            return;
        }
        // The unsigned shift halves the sum correctly even when left + right overflows an int.
        int mid = (left + right) >>> 1;

        // These three compare-and-swaps leave the keys at left, mid and right in ascending order.
        if (compareSortKeys(indices[mid], indices[left], loader, nodes, cursor1, cursor2) < 0) {
            int temp = indices[left];
            indices[left] = indices[mid];
            indices[mid] = temp;
        }

        if (compareSortKeys(indices[right], indices[left], loader, nodes, cursor1, cursor2) < 0) {
            int temp = indices[left];
            indices[left] = indices[right];
            indices[right] = temp;
        }

        if (compareSortKeys(indices[right], indices[mid], loader, nodes, cursor1, cursor2) < 0) {
            int temp = indices[mid];
            indices[mid] = indices[right];
            indices[right] = temp;
        }
        // The median moves to right to act as the pivot. The largest of the three goes to mid and
        // is partitioned like any other entry.
        int temp = indices[mid];
        indices[mid] = indices[right];
        indices[right] = temp;

        int pivotIdx = indices[right];

        // temp now marks the last position holding a key smaller than the pivot. It starts one
        // before left, meaning there are none yet.
        temp = left - 1;

        for (int curr = left; curr < right; curr++) {
            int comparison = compareSortKeys(
                    indices[curr],
                    pivotIdx,
                    loader, nodes, cursor1, cursor2);
            if (comparison < 0) {
                temp++;
                int swap = indices[temp];
                indices[temp] = indices[curr];
                indices[curr] = swap;
            }
        }

        // The pivot is swapped from right into the first slot after the smaller keys, which is its
        // final sorted position.
        int pivotPos = temp + 1;
        int pivotVal = indices[pivotPos];

        indices[pivotPos] = indices[right];
        indices[right] = pivotVal;

        // temp + 1 is the pivot's place, so the recursions skip it. Ranges with fewer than two
        // entries return at once.
        quickSortIndices(indices, loader, nodes, cursor1, cursor2, left, temp);

        quickSortIndices(indices, loader, nodes, cursor1, cursor2, temp + 2, right);
    }

    /**
     * Orders two entries lexicographically by their int key sequences, with a shorter prefix
     * sorting first. Example: [1,3] vs [1,2,9] gives 1 at position 1, and [1,2] vs [1,2,0] gives
     * -1 by length. An entry uses its cached node's cursor in view when the index is in range and
     * the node is non-null; otherwise the loader fills the given scratch cursor. The two scratch
     * cursors must be distinct objects, because both stay loaded during the loop. Indices must be
     * non-negative: a negative one passes the length check and then fails on the array read.
     */
    public static int compareSortKeys(int index1, int index2, TrieNodeLoader loader, TrieNode[] view,
                                      TrieCursor iteratorValue, TrieCursor iteratorValue2) {
        boolean nodePresent = index1 < view.length && view[index1] != null;
        boolean nodePresent2 = index2 < view.length && view[index2] != null;

        int size1;
        if (nodePresent) {
            size1 = view[index1].getCursor().size();
        } else {
            loader.load(iteratorValue, index1);
            size1 = iteratorValue.size();
        }
        int size2;
        if (nodePresent2) {
            size2 = view[index2].getCursor().size();
        } else {
            loader.load(iteratorValue2, index2);
            size2 = iteratorValue2.size();
        }

        int minSize = Math.min(size1, size2);
        for (int i = 0; i < minSize; i++) {
            int key1;
            if (nodePresent) {
                key1 = view[index1].getCursor().get(i);
            } else {
                key1 = iteratorValue.get(i);
            }
            int key2;
            if (nodePresent2) {
                key2 = view[index2].getCursor().get(i);
            } else {
                key2 = iteratorValue2.get(i);
            }
            if (key1 != key2) {
                return key1 < key2 ? -1 : 1;
            }
        }
        return Integer.compare(size1, size2);
    }

    /**
     * Creates a controller for the feature through LayoutInvalidator and activates it at once; the
     * controller is not kept.
     */
    public static final void invalidateLayout(ConfigurableFeature configurableFeature) {
        LayoutInvalidator.createController(configurableFeature)
                .activate();
    }

    /**
     * Unpacks the target Intent from the "ACTION_INTENT" extra and dispatches it by the name in
     * "ACTION_TYPE", using the same five names that buildActionUri puts in its path. The launch
     * runs under a substitute StrictMode VM policy. Afterwards the saved policy is restored and
     * the activity finishes.
     */
    public static final void handleActionTrampoline(Activity activity, Intent intent) {
        int type;
        Parcelable parcelableExtra = intent.getParcelableExtra("ACTION_INTENT");
        if (parcelableExtra == null) {
            SwitchDispatcher.throwIllegal("List adapter activity trampoline invoked without specifying target intent.");
            return;
        }
        Intent intent2 = (Intent) parcelableExtra;
        // The checked state is copied only when the launching intent carries it, so the target
        // never receives a default false that was not sent.
        if (intent.hasExtra("android.widget.extra.CHECKED")) {
            intent2.putExtra("android.widget.extra.CHECKED", intent.getBooleanExtra("android.widget.extra.CHECKED", false));
        }
        String stringExtra = intent.getStringExtra("ACTION_TYPE");
        if (stringExtra == null) {
            SwitchDispatcher.throwIllegal("List adapter activity trampoline invoked without trampoline type");
            return;
        }
        Bundle bundleExtra = intent.getBundleExtra("ACTIVITY_OPTIONS");
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        // On API 31+ the current policy is copied into a builder and passed through
        // AlarmPermissions.wrapBuilder; below 31 a fresh builder with no settings is used. The
        // policy in effect before this call was saved just above so it can be restored.
        StrictMode.setVmPolicy(Build.VERSION.SDK_INT >= 31 ? AlarmPermissions.wrapBuilder(new StrictMode.VmPolicy.Builder(vmPolicy)).build() : new StrictMode.VmPolicy.Builder().build());
        if (stringExtra != null) {
            // The names map to 1 to 5 in the order ACTIVITY, BROADCAST, SERVICE,
            // FOREGROUND_SERVICE, CALLBACK. AnchorTypeUtil.resolveType then yields the value that
            // the branches below test.
            switch (stringExtra) {
                case "ACTIVITY":
                    type = 1;
                    break;
                case "BROADCAST":
                    type = 2;
                    break;
                case "SERVICE":
                    type = 3;
                    break;
                case "FOREGROUND_SERVICE":
                    type = 4;
                    break;
                case "CALLBACK":
                    type = 5;
                    break;
                default:
                    SwitchDispatcher.throwIllegal("No enum constant androidx.glance.appwidget.action.ActionTrampolineType." + stringExtra);
                    type = 0;
                    break;
            }
        } else {
            Errors.fail("Name is null");
            type = 0;
        }
        int resolveType = AnchorTypeUtil.resolveType(type);

        // A resolved 0 starts an activity with the ACTIVITY_OPTIONS bundle. Values 1 and 4 both
        // send a broadcast, and 2 starts a service. Value 3 starts a foreground service on API 26+
        // and a plain service below that.
        if (resolveType != 0) {
            if (resolveType == 1) {
                activity.sendBroadcast(intent2);
            } else if (resolveType == 2) {
                activity.startService(intent2);
            } else if (resolveType == 3) {
                if (Build.VERSION.SDK_INT >= 26) {
                    ViewCompatUtils.startForegroundServiceIntent(activity, intent2);
                } else {
                    activity.startService(intent2);
                }
            } else if (resolveType == 4) {
                activity.sendBroadcast(intent2);
            } else {
                Errors.unreachable();
                return;
            }
        } else {
            activity.startActivity(intent2, bundleExtra);
        }
        // Restores the policy saved before the launch, then finishes, so the trampoline activity
        // closes once it has dispatched.
        StrictMode.setVmPolicy(vmPolicy);
        activity.finish();
    }

    /**
     * Registers a receiver and returns registerReceiver's result, or null after logging an
     * exception. Only API 34+ with a minimum SDK of 34 or higher goes through
     * DarkThemeCheck.registerReceiver, with a null fourth argument and flags 4. The other two
     * branches make the same plain call.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        try {
            if (ApiLevelChecker.isAtLeastU() && SdkVersions2.getMinSdkVersion(context) >= 34) {
                return DarkThemeCheck.registerReceiver(context, receiver, intentFilter, null, 4);
            } else if (ApiLevelChecker.isAtLeastT()) {
                return context.registerReceiver(receiver, intentFilter);
            } else {
                return context.registerReceiver(receiver, intentFilter);
            }
        } catch (Exception e) {
            BaseApplication application = BaseApplication.INSTANCE;
            Logger6.logError("registerReceiver", e);
        }
        return null;
    }

    /**
     * Appends a DensityModifier built from layoutMeasure to the chain.
     */
    public static final ModifierChain applyDensityModifier(ModifierChain composable, LayoutMeasure layoutMeasure) {
        return composable.compose(
                new DensityModifier(layoutMeasure));
    }

    // Only type-checks the children; nothing else is done with them.
    public static final void consumeElements(ArrayList arrayList) {
        if (!arrayList.isEmpty()) {
            int size = arrayList.size();
            int index = 0;
            while (index < size) {
                Object next = arrayList.get(index);
                index++;
                // A non-Stateful entry throws ClassCastException here.
                Stateful child = (Stateful) next;
            }
        }
    }

    /**
     * Renders at most the first 10 children into remoteViews. Each child gets a context from
     * widgetContext.childContext(viewInfo, index), where index is the child's position. Example:
     * with 12 children, indices 0 to 9 are rendered and the last two are dropped without any
     * error. With 10 or fewer children, ListUtils.toList is applied to the list as it is.
     */
    public static final void applyChildrenLimited(RemoteViews remoteViews, WidgetContext widgetContext, ViewInfo viewInfo, ArrayList arrayList) {
        int size = arrayList.size();
        int index = 0;
        List limited;
        if (10 < size) {
            ArrayList arrayList2 = new ArrayList<>(10);
            int total = arrayList.size();
            int taken = 0;
            int position = 0;
            while (position < total) {
                Object next = arrayList.get(position);
                position++;
                arrayList2.add(next);
                if (++taken == 10) {
                    break;
                }
            }
            limited = Logger6.asImmutableList(arrayList2);
        } else {
            limited = ListUtils.toList(arrayList);
        }

        for (Object next2 : limited) {
            int itemIndex = index + 1;
            // index can only be negative after int wraparound, and Logger6.throwIndexOverflow
            // handles that case.
            if (index < 0) {
                Logger6.throwIndexOverflow();
                throw null;
            }
            applyElementToViews(remoteViews, widgetContext.childContext(viewInfo, index), (Stateful) next2);
            index = itemIndex;
        }
    }

    /**
     * Returns a node's bounds in root coordinates. root.openStream gives the local bounds, which
     * are optionally clamped to the root's packed size. The four corners are mapped through
     * localToRoot and reduced to their enclosing axis-aligned box, which stays correct when the
     * mapping rotates or flips. Example: with a root of 100x50 and clamping on, bounds (-10, 20,
     * 120, 20) become (0, 20, 100, 20); having zero height, they return Rect2.EMPTY.
     */
    public static final Rect2 measureBoundsClamped(Cursor3 node, boolean clampToView) {
        Cursor3 root = findRootNode(node);
        // The root size packs the width in the high 32 bits and the height in the low 32 bits,
        // each an int converted to float.
        float rootWidth = (int) (root.size() >> 32);
        float rootHeight = (int) (root.size() & 0xFFFFFFFFL);
        Rect2 bounds = root.openStream(node, clampToView);

        float left = bounds.left;
        if (clampToView) {
            if (left < 0.0f) {
                left = 0.0f;
            }
            if (left > rootWidth) {
                left = rootWidth;
            }
        }
        float top = bounds.top;
        if (clampToView) {
            if (top < 0.0f) {
                top = 0.0f;
            }
            if (top > rootHeight) {
                top = rootHeight;
            }
        }
        float right = bounds.right;
        if (clampToView) {
            if (right < 0.0f) {
                right = 0.0f;
            }

            right = right > rootWidth ? rootWidth : right;
        }
        float bottom = bounds.bottom;

        if (clampToView) {
            if (bottom < 0.0f) {
                bottom = 0.0f;
            }
            bottom = bottom > rootHeight ? rootHeight : bottom;
        }

        // This uses exact float equality and runs whether or not clamping ran, so only bounds with
        // exactly zero width or height return EMPTY.
        boolean areOpposite = left == right || top == bottom;
        if (areOpposite) {
            return Rect2.EMPTY;
        }

        // Corners packed as (x << 32 | y) and mapped into root coordinates.
        long topLeft = root.localToRoot((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xFFFFFFFFL);
        long topRight = root.localToRoot((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xFFFFFFFFL);
        long bottomRight = root.localToRoot((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL);
        long bottomLeft = root.localToRoot((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL);

        // Each min or max spans all four mapped corners, because after a rotation any corner can
        // be the extreme one. x sits in the high 32 bits of each corner and y in the low 32 bits.
        float minCorner = Math.min(
                Float.intBitsToFloat((int) (topLeft >> 32)),
                Math.min(
                        Float.intBitsToFloat((int) (topRight >> 32)),
                        Math.min(
                                Float.intBitsToFloat((int) (bottomLeft >> 32)),
                                Float.intBitsToFloat((int) (bottomRight >> 32)))));

        float maxCorner = Math.max(
                Float.intBitsToFloat((int) (topLeft >> 32)),
                Math.max(
                        Float.intBitsToFloat((int) (topRight >> 32)),
                        Math.max(
                                Float.intBitsToFloat((int) (bottomLeft >> 32)),
                                Float.intBitsToFloat((int) (bottomRight >> 32))
                        )
                )
        );

        float verticalMin = Math.min(
                Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL)),
                Math.min(
                        Float.intBitsToFloat((int) (topRight & 0xFFFFFFFFL)),
                        Math.min(
                                Float.intBitsToFloat((int) (bottomLeft & 0xFFFFFFFFL)),
                                Float.intBitsToFloat((int) (bottomRight & 0xFFFFFFFFL)))));

        float verticalMax = Math.max(
                Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL)),
                Math.max(
                        Float.intBitsToFloat((int) (topRight & 0xFFFFFFFFL)),
                        Math.max(
                                Float.intBitsToFloat((int) (bottomLeft & 0xFFFFFFFFL)),
                                Float.intBitsToFloat((int) (bottomRight & 0xFFFFFFFFL))
                        )
                )
        );

        return new Rect2(minCorner, verticalMin, maxCorner, verticalMax);
    }

    /**
     * Follows copy() until it returns null and takes the last non-null node. If that node is a
     * Node2, it then follows the next links and returns the last Node2 reached. A start node whose
     * copy() is null goes straight to the second step.
     */
    public static final Cursor3 findRootNode(Cursor3 startNode) {
        Cursor3 current = startNode;
        Cursor3 previous;

        while (true) {
            previous = current;
            current = current.copy();
            if (current == null) {
                break;
            }
        }

        Node2 leaf = previous instanceof Node2 ? (Node2) previous : null;
        if (leaf == null) {
            return previous;
        }

        Node2 parent = leaf;
        while (true) {
            parent = parent.next;
            if (parent == null) {
                return leaf;
            }
            leaf = parent;
        }
    }

    /**
     * A node whose copy() is non-null is measured, with clamping, by that node's openStream.
     * Otherwise the node's own packed size gives (0, 0, width, height).
     */
    public static final Rect2 measureNode(Cursor3 cursor3) {
        Cursor3 root = cursor3.copy();
        if (root != null) {
            return root.openStream(cursor3, true);
        }
        return new Rect2(0.0f, 0.0f, (int) (cursor3.size() >> 32), (int) (cursor3.size() & 0xFFFFFFFFL));
    }

    /**
     * Always throws IllegalStateException; it never returns.
     */
    public static final void throwInvalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    /**
     * Wraps targetScope and function into a job and passes it to CoroutineLauncher.launch with the
     * arguments 4 and DefaultContexts.EMPTY. Nothing is returned to the caller.
     */
    public static final void scheduleCompositionJob(ResultProvider resultProvider, dramerex.wo targetScope, BinaryFunction function) {
        g13 job = new g13(targetScope, function, null, (byte) 6);
        CoroutineLauncher.launch(4, DefaultContexts.EMPTY, resultProvider, job);
    }

    /**
     * Returns the recomposer kept in this group's slot, creating it on the first composition. The
     * slot holds an IndexedSlot that wraps a RecomposerLifecycle. When the next slot holds no
     * EfxSource, a new one is built from the composer's key, locals, config changes and coroutine
     * context, then recorded so later passes reuse it. Every call, whether new or reused, writes
     * the current performanceState and composer.key into the recomposer. The start at the top and
     * endGroup(false) at the end must stay paired.
     */
    public static final androidx.compose.runtime.dqu rememberCompositionRoot(
            GroupComposer composer) {
        composer.start(206, CompositionKeys.compositionRootKey);
        if (composer.inserting) {
            Bounds2.startRoot(composer.rootKey);
        }
        Object rememberedValue = composer.nextSlot();
        EfxSource p0 = rememberedValue instanceof EfxSource ? (EfxSource) rememberedValue : null;
        if (p0 == null) {
            p0 = new IndexedSlot(new RecomposerLifecycle(new androidx.compose.runtime.dqu(composer, composer.key, composer.compositionLocals, composer.configChanges, composer.compositionContext.coroutineContext)), -1);
            composer.recordValue(p0);
        }
        RecomposerLifecycle ref = (RecomposerLifecycle) p0.getEfx();
        androidx.compose.runtime.dqu recomposer = ref.recomposer;
        PerformanceState performanceState = composer.performanceState();
        long requiredSize = composer.key;
        MutableStateValue mutableState = (MutableStateValue) recomposer.瓘;
        mutableState.setValue(performanceState);
        recomposer.グ = requiredSize;
        composer.endGroup(false);
        return ref.recomposer;
    }

    /**
     * Chooses how to host content from two composition locals. If both are present, it builds a
     * layout node right here. With only LOCAL_HOST_STATE it defers to
     * RegistryContainers.provideWithRegistry, with only LOCAL_HOST_REGISTRY to
     * StateContainers.provideWithState, and with neither to provideDefaultHostContainer. Each
     * branch sits in a replace group with its own key, so switching branches replaces the slot
     * contents. The restart scope stores a ContainerRestarter holding the same modifier, content
     * and changed bits.
     */
    public static final void provideHostContainer(ModifierChain modifier, ContentBlock content, GroupComposer composer, int changed) {
        composer.startRestartGroup(155925518);
        // The value 4 marks modifier as changed and 2 as unchanged, OR'ed with the caller's bits.
        // Example: changed 0x10 with an unchanged modifier gives 0x12, so (dirty & 0x13) == 18 and
        // shouldExecute gets false as its second argument.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            int hasHostState = composer.consume(HostLocals.LOCAL_HOST_STATE) != null ? 1 : 0;
            int hasHostRegistry;
            if (composer.consume(HostLocals.LOCAL_HOST_REGISTRY) != null) {
                hasHostRegistry = 1;
            } else {
                hasHostRegistry = 0;
            }
            if (hasHostState != 0) {
                if (hasHostRegistry != 0) {
                    composer.startReplaceGroup(-1977187922);
                    LayoutPolicy layoutPolicy = BoxPolicies.create(Alignments.DEFAULT, true);
                    int hashCode = Long.hashCode(composer.key);
                    PerformanceState locals = composer.performanceState();
                    ModifierChain materialized = LayoutInvalidator.materialize(composer, modifier);
                    NodeOps.INSTANCE.getClass();
                    // startNode, followed by createNode when inserting or useNode when reusing,
                    // must come before the Updater.set calls that fill the node.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactory.DEFAULT);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(NodeSetters.SET_LAYOUT_POLICY, composer, layoutPolicy);
                    Updater.set(NodeSetters.SET_LOCALS, composer, locals);
                    Integer integer = hashCode;
                    Updater.set(NodeSetters.SET_HASH, composer, integer);
                    Updater.update(composer);
                    Updater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    content.invoke(composer, Integer.valueOf(6));
                    // Closes the node group first and then this branch's replace group; the closes
                    // must match the order of the opens.
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1976997706);
                    // dirty & 0x7e passes on bits 1 to 6 and drops bit 0.
                    RegistryContainers.provideWithRegistry(modifier, content, composer, dirty & 0x7e);
                    composer.endGroup(false);
                }
            } else if (hasHostRegistry != 0) {
                composer.startReplaceGroup(-1976846922);
                StateContainers.provideWithState(modifier, content, composer, dirty & 0x7e);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1976716505);
                provideDefaultHostContainer(modifier, content, composer, dirty & 0x7e);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ContainerRestarter(modifier, content, changed, (byte) 1);
        }
    }

    /**
     * Supplies its own host registry and host state when none were provided. Change bits are
     * computed only for slots the caller left unset: bits 0x6 for modifier (4 changed, 2
     * unchanged) and bits 0x30 for content (32 changed, 16 unchanged). Two remembered slots are
     * created only when the slot holds ComposerConstants.EMPTY: a nullable state with
     * NodeSetters.SNAPSHOT_POLICY, and a StateSetter wrapping it. Remembered values are matched by
     * position, so the order of these reads must not change between recompositions.
     */
    public static final void provideDefaultHostContainer(ModifierChain modifier, ContentBlock content, GroupComposer composer, int changed) {
        composer.startRestartGroup(790527681);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object stateSlot = composer.rememberedValue();
            EmptySlot empty = ComposerConstants.EMPTY;
            if (stateSlot == empty) {
                // Created once per slot; later passes read back the same state object.
                stateSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, NodeSetters.SNAPSHOT_POLICY);
                composer.updateRememberedValue(stateSlot);
            }
            NullableState state = (NullableState) stateSlot;
            Object setterSlot = composer.rememberedValue();
            if (setterSlot == empty) {
                setterSlot = new StateSetter(state, (byte) 14);
                composer.updateRememberedValue(setterSlot);
            }
            ProvidedLocal[] provided = new ProvidedLocal[2];
            ValueSetter setter = (ValueSetter) setterSlot;
            ContainerConfig config = StateContainers.DEFAULT_CONFIG;
            HostState hostState = StateRemembering.remember(RegistryContainers.DEFAULT_STATE, composer, 6);
            HostRegistry hostRegistry = RegistryContainers.rememberRegistry(setter, composer, 2);
            provided[0] = HostLocals.LOCAL_HOST_REGISTRY.provides(hostRegistry);
            provided[1] = HostLocals.LOCAL_HOST_STATE.provides(hostState);
            SharedHelpers.provideLocals(provided, ComposableLambdas.rememberLambda(1070596993, new ContainerContent(modifier, state, content, hostState, setter), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new DefaultContainerRestarter(modifier, content, changed, (byte) 3);
        }
    }

    /**
     * Builds a "glance-action" URI whose path names the action type, from 1 (ACTIVITY) to 5
     * (CALLBACK); these match the names handleActionTrampoline dispatches on, and any other value
     * throws. The query carries appWidgetId, viewId from n, the formatted viewSize, and extraData
     * from parentViewId. Items inside a lazy collection also carry lazyCollection, set to the
     * collection index, and lazeViewItem, fixed at -1.
     */
    public static final Uri buildActionUri(WidgetContext partner, int n, int action, String parentViewId) {

        Uri.Builder builder = new Uri.Builder();
        builder.scheme("glance-action");
        builder.path(switch (action) {
            case 1 -> "ACTIVITY";
            case 2 -> "BROADCAST";
            case 3 -> "SERVICE";
            case 4 -> "FOREGROUND_SERVICE";
            case 5 -> "CALLBACK";
            default -> throw null;
        });
        builder.appendQueryParameter("appWidgetId", String.valueOf(partner.appWidgetId));
        builder.appendQueryParameter("viewId", String.valueOf(n));
        builder.appendQueryParameter("viewSize", HorizontalAlignmentBox.formatSize(partner.viewSize));
        builder.appendQueryParameter("extraData", parentViewId);
        if (partner.inLazyCollection) {
            builder.appendQueryParameter("lazyCollection", String.valueOf(partner.lazyCollectionIndex));
            builder.appendQueryParameter("lazeViewItem", String.valueOf(-1));
        }

        return builder.build();
    }

    /**
     * Appends a TimedNodeElement built from j and the shape to the chain.
     */
    public static final ModifierChain applyBackgroundModifier(ModifierChain composable, long j, BackgroundShape vertical) {
        return composable.compose(new TimedNodeElement(j, vertical));
    }

    /**
     * Creates the root WidgetContext and renders the holder's elements. The boolean is true when
     * the configuration's layout direction is 1 (right to left). The view size starts at the
     * sentinel that formatSizeString shows as "Unspecified", with a fresh -1 id counter and a
     * false flag. configChanges is passed on as the third argument of buildRemoteViewsFromList,
     * named parentViewId there.
     */
    public static final RemoteViews createRemoteViews(Context context, int appWidgetId, ElementHolder elementHolder, ResourceResolver idGenerator, int configChanges, ComponentName componentName, ListHolder callbacks) {

        WidgetContext widgetContext = new WidgetContext(context,
                appWidgetId,
                context.getResources().getConfiguration().getLayoutDirection() == 1,
                idGenerator,
                -1,
                false,
                new AtomicInteger(-1),
                new ViewInfo(0, 0, null, 7),
                new AtomicBoolean(false),
                9205357640488583168L,
                -1,
                false,
                null,
                componentName,
                callbacks);

        return buildRemoteViewsFromList(
                widgetContext,
                elementHolder.elements,
                configChanges);
    }

    /**
     * Renders one element into remoteViews according to its runtime type, recursing through
     * children. Boxes, rows and columns create a container view and render up to 10 children. Text
     * and images set view properties directly, and lazy lists and grids build one RemoteViews per
     * item. Lazy items and size boxes unwrap their single child, and any other type is reported as
     * unknown. Each view created gets its modifier applied through ModifierApplier.
     */
    public static final void applyElementToViews(RemoteViews remoteViews, WidgetContext widgetContext, Stateful element) {
        long viewSize = widgetContext.viewSize;
        ResourceResolver resolver = widgetContext.resolver;
        boolean inLazyCollection = widgetContext.inLazyCollection;
        Context context = widgetContext.context;
        int index = 0;
        if (element instanceof BoxElement) {
            BoxElement boxElement = (BoxElement) element;
            ArrayList childrenBox = boxElement.children;
            int childrenCountBox = childrenBox.size();
            ChainableFunction arrowsBox = boxElement.modifier;
            Alignment2 alignment = boxElement.alignment;
            int horizontal = alignment.horizontal ? 1 : 0;
            Wrapper horizontalBox = new Wrapper(horizontal);
            int vertical = alignment.vertical ? 1 : 0;
            Source2 verticalBox = new Source2(vertical);
            ViewInfo viewInfoBox = ViewInfoFactory.createChildren(remoteViews, widgetContext,
                    ViewType.Box,
                    childrenCountBox,
                    arrowsBox,
                    horizontalBox,
                    verticalBox);
            ModifierApplier.applyModifier(widgetContext, remoteViews, boxElement.modifier, viewInfoBox);

            int childCount = childrenBox.size();
            while (index < childCount) {
                Object next = childrenBox.get(index);
                index++;
                Stateful stateful = (Stateful) next;
                // Each child's state gains an AlignmentModifier for the box alignment before the
                // children are rendered, so the children carry the box's alignment.
                stateful.setState(stateful.getState().andThen(new AlignmentModifier(boxElement.alignment)));
            }
            applyChildrenLimited(remoteViews, widgetContext, viewInfoBox, childrenBox);
            return;
        }
        // The defaults are Gravity.CENTER_VERTICAL (16) and Gravity.START (8388611). The row and
        // column code below overrides them from the alignment values.
        int verticalAlignment = 16;
        int horizontalAlignment = 8388611;
        if (element instanceof Ticket) {
            Ticket ticket = (Ticket) element;
            ViewType rowViewType;
            // RadioRow needs API 31+; older levels use the plain Row view even for radio groups.
            if (Build.VERSION.SDK_INT >= 31 && OrientationUtil.isRadioGroup(ticket.modifier)) {
                rowViewType = ViewType.RadioRow;
            } else {
                rowViewType = ViewType.Row;
            }
            ArrayList rowChildren = ticket.children;
            int rowChildNumber = rowChildren.size();
            ChainableFunction rowInts = ticket.modifier;
            byte verticalSource = ticket.vertical;
            ViewInfo rowViewInfo = ViewInfoFactory.createChildren(remoteViews, widgetContext,
                    rowViewType,
                    rowChildNumber,
                    rowInts,
                    null,
                    new Source2(verticalSource));
            int selfViewId = rowViewInfo.viewId;
            int rowHorizontal = ticket.horizontal;
            byte rowVertical = ticket.vertical;
            // Horizontal 0 keeps START, 1 gives CENTER_HORIZONTAL (1) and 2 gives END (8388613).
            // Vertical 0 gives TOP (48), 1 keeps 16 and 2 gives BOTTOM (80). Example: horizontal 1
            // and vertical 2 give gravity 1 | 80 = 81.
            if (rowHorizontal != 0) {
                if (rowHorizontal == 2) {
                    horizontalAlignment = 8388613;
                } else if (rowHorizontal == 1) {
                    horizontalAlignment = 1;
                } else {
                    Wrapper.throwUnknown(rowHorizontal);
                }
            }
            if (rowVertical != 0) {
                if (rowVertical == 2) {
                    verticalAlignment = 80;
                } else if (rowVertical != 1) {
                    Source2.throwUnknown(rowVertical);
                    verticalAlignment = 48;
                }
            } else {
                verticalAlignment = 48;
            }
            remoteViews.setInt(selfViewId, "setGravity", horizontalAlignment | verticalAlignment);
            // The modifier is applied with a copy of the context made by copyWith, while the
            // children below are rendered with the original context.
            ModifierApplier.applyModifier(WidgetContext.copyWith(widgetContext, 0, null, null, null, 0L, 0, null, 61439),
                    remoteViews, ticket.modifier, rowViewInfo);
            applyChildrenLimited(remoteViews, widgetContext, rowViewInfo, rowChildren);
            // For radio groups, the children already rendered are then only checked to be
            // Stateful.
            if (OrientationUtil.isRadioGroup(ticket.modifier)) {
                consumeElements(rowChildren);
                return;
            }
        } else if (element instanceof EmittableColumn2) {
            EmittableColumn2 emittableColumn = (EmittableColumn2) element;
            ViewType columnViewType;
            // RadioColumn needs API 31+; older levels use the plain Column view even for radio
            // groups.
            if (Build.VERSION.SDK_INT >= 31 && OrientationUtil.isRadioGroup(emittableColumn.modifier)) {
                columnViewType = ViewType.RadioColumn;
            } else {
                columnViewType = ViewType.Column;
            }
            ArrayList emittableColumnChildren = emittableColumn.children;
            int columnChildNumber = emittableColumnChildren.size();
            ChainableFunction columnInts = emittableColumn.modifier;
            int horizontalSource = emittableColumn.horizontal;
            ViewInfo columnViewInfo = ViewInfoFactory.createChildren(remoteViews, widgetContext,
                    columnViewType,
                    columnChildNumber,
                    columnInts,
                    new Wrapper(horizontalSource),
                    null);
            int viewId = columnViewInfo.viewId;
            int horizontal = emittableColumn.horizontal;
            byte alignment = emittableColumn.vertical;
            // Same gravity mapping as for rows.
            if (horizontal != 0) {
                if (horizontal == 2) {
                    horizontalAlignment = 8388613;
                } else if (horizontal == 1) {
                    horizontalAlignment = 1;
                } else {
                    Wrapper.throwUnknown(horizontal);
                }
            }
            if (alignment != 0) {
                if (alignment == 2) {
                    verticalAlignment = 80;
                } else if (alignment != 1) {
                    Source2.throwUnknown(alignment);
                    verticalAlignment = 48;
                }
            } else {
                verticalAlignment = 48;
            }
            remoteViews.setInt(viewId, "setGravity", horizontalAlignment | verticalAlignment);
            ModifierApplier.applyModifier(WidgetContext.copyWith(widgetContext, 0, null, null, null, 0L, 0, null, 61439),
                    remoteViews, emittableColumn.modifier, columnViewInfo);
            applyChildrenLimited(remoteViews, widgetContext, columnViewInfo, emittableColumnChildren);
            if (OrientationUtil.isRadioGroup(emittableColumn.modifier)) {
                consumeElements(emittableColumnChildren);
                return;
            }
        } else {
            if (element instanceof TextElement) {
                TextElement emittableText = (TextElement) element;
                ViewInfo emittableTextViewInfo = ViewInfoFactory.createViewInfo(remoteViews, widgetContext, ViewType.Text, emittableText.modifier);
                int viewId = emittableTextViewInfo.viewId;
                String text = emittableText.text;
                TextStyleHolder textStyle = emittableText.style;
                int maxLines = emittableText.maxLines;
                // Integer.MAX_VALUE means no limit, so setMaxLines is not called.
                if (maxLines != Integer.MAX_VALUE) {
                    remoteViews.setInt(viewId, "setMaxLines", maxLines);
                }
                if (textStyle == null) {
                    remoteViews.setTextViewText(viewId, text);
                } else {
                    SpannableString styledText = new SpannableString(text);
                    int textLength = styledText.length();
                    TextUnitValue fontSize = textStyle.fontSize;
                    if (fontSize != null) {
                        long packedSize = fontSize.packedValue;
                        // Bits 32 to 39 of the packed size hold the unit, which must equal 1; the
                        // error message names sp as the only allowed unit. setTextViewTextSize
                        // then uses unit 2, TypedValue.COMPLEX_UNIT_SP.
                        if ((0xFF00000000L & packedSize) != 4294967296L) {
                            SwitchDispatcher.throwIllegal("Only Sp is currently supported for font sizes");
                            return;
                        }
                        remoteViews.setTextViewTextSize(viewId, 2, TextUnitValue.valueOf(packedSize));
                    }
                    ArrayList spanList = new ArrayList<>();
                    FontWeight2 fontWeight = textStyle.fontWeight;
                    if (fontWeight != null) {
                        short weight = fontWeight.value;
                        // Weights 700 and 500 each pick their own text appearance resource; every
                        // other weight uses a third one.
                        int appearanceId = weight == 700 ? 2131951984 : weight == 500 ? 2131951986 : 2131951987;
                        spanList.add(new TextAppearanceSpan(context, appearanceId));
                    }
                    if (textStyle.fontFamily != null) {
                        // Any non-null font family becomes "sans-serif"; the family's value is not
                        // read.
                        spanList.add(new TypefaceSpan("sans-serif"));
                    }
                    // Any non-null alignment centres the text. On API 31+ this uses gravity 49
                    // (TOP 48 | CENTER_HORIZONTAL 1); below that it uses a centre AlignmentSpan.
                    if (textStyle.textAlign != null) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 31) {
                            if (sdkInt < 31) {
                                SwitchDispatcher.throwIllegal("setGravity is only available on SDK 31 and higher");
                                return;
                            }
                            remoteViews.setInt(viewId, "setGravity", 49);
                        } else {
                            spanList.add(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER));
                        }
                    }
                    int spanCount = spanList.size();
                    int spanIndex = 0;
                    while (spanIndex < spanCount) {
                        Object styledTextNext = spanList.get(spanIndex);
                        spanIndex++;
                        // Every span covers the whole text, from 0 to its length, with span flags
                        // 17.
                        styledText.setSpan((ParcelableSpan) styledTextNext, 0, textLength, 17);
                    }
                    remoteViews.setTextViewText(viewId, styledText);
                    // Solid colours are set as they are. On API 31+, resource colours are passed
                    // by resource id and day/night colours as a pair; below 31, both are resolved
                    // once with context. Any other colour source leaves the text colour unchanged.
                    ColorSource colorBox = textStyle.color;
                    if (colorBox instanceof SolidColorSource) {
                        remoteViews.setTextColor(viewId, CompatUtils2.getColorSpaceIdOf(((SolidColorSource) colorBox).color));
                    } else if (colorBox instanceof ResourceColorSource) {
                        if (Build.VERSION.SDK_INT >= 31) {
                            RemoteViewsColors.setColorStateList(remoteViews, viewId,
                                    "setTextColor",
                                    ((ResourceColorSource) colorBox).resId);
                        } else {
                            remoteViews.setTextColor(viewId, CompatUtils2.getColorSpaceIdOf(((ResourceColorSource) colorBox).getColor(context)));
                        }
                    } else if (colorBox instanceof DayNightColorSource) {
                        if (Build.VERSION.SDK_INT >= 31) {
                            DayNightColorSource dayNightColorProvider = (DayNightColorSource) colorBox;
                            RemoteViewsColors.setColorInt(remoteViews, viewId,
                                    "setTextColor",
                                    CompatUtils2.getColorSpaceIdOf(dayNightColorProvider.dayColor),
                                    CompatUtils2.getColorSpaceIdOf(dayNightColorProvider.nightColor));
                        } else {
                            remoteViews.setTextColor(viewId, CompatUtils2.getColorSpaceIdOf(((DayNightColorSource) colorBox).getColor(context)));
                        }
                    } else {
                        Objects.toString(colorBox);
                    }
                }
                // The modifier is applied last, after the text and its colour.
                ModifierApplier.applyModifier(widgetContext, remoteViews, emittableText.modifier, emittableTextViewInfo);
                return;
            }
            boolean isLazyListItem = element instanceof LazyListItemElement;
            Alignment2 centerStart = Alignment2.START_BOTTOM;
            if (isLazyListItem) {
                LazyListItemElement lazyListItem = (LazyListItemElement) element;
                ArrayList children = lazyListItem.children;
                // Accepted only with exactly one child and an alignment equal to
                // Alignment2.START_BOTTOM; the item then renders as that child with the same
                // context.
                if (children.size() == 1 && Intrinsics.areEqual(lazyListItem.alignment, centerStart)) {
                    applyElementToViews(remoteViews, widgetContext, (Stateful) ListUtils.first(children));
                    return;
                }
                SwitchDispatcher.throwIllegal("Lazy list items can only have a single child align at the center start of the view. The normalization of the composition tree failed.");
                return;
            }
            if (element instanceof LazyListElement) {
                LazyListElement emittableColumn = (LazyListElement) element;
                ViewInfo emittableColumnViewInfo = ViewInfoFactory.createViewInfo(remoteViews, widgetContext,
                        ViewType.List,
                        emittableColumn.modifier);
                // A list is built only when the context is not already inside a lazy collection;
                // otherwise ArgumentChecks.fail is called.
                if (!inLazyCollection) {
                    int parentViewId = emittableColumnViewInfo.viewId;
                    // Sets a collection pending-intent template on the list view, using an empty
                    // Intent and a fixed flags value.
                    remoteViews.setPendingIntentTemplate(parentViewId,
                            PendingIntent.getActivity(context, 0, new Intent(), 184549384, null));
                    CollectionBuilder remoteViewBuilder = new CollectionBuilder();
                    WidgetContext container = WidgetContext.copyWith(widgetContext, 0, null, null, null, 0L, parentViewId, null, 64479);
                    ArrayList children = emittableColumn.children;
                    int childCount = children.size();
                    boolean hasStableIds = false;
                    int position = 0;
                    int numItem = 0;
                    // Each child becomes its own RemoteViews, built by buildRemoteViewsFromList
                    // with a fresh id counter starting at 1048576, the item position, and a layout
                    // id from resolver.resolveId. Each child must be a LazyListItemElement, and
                    // its layoutId becomes the item id.
                    while (position < childCount) {
                        Object colChildren = children.get(position);
                        position++;
                        int nextItem = numItem + 1;
                        if (numItem < 0) {
                            Logger6.throwIndexOverflow();
                            throw null;
                        }
                        Stateful colChildrenStateful = (Stateful) colChildren;
                        long layoutId = ((LazyListItemElement) colChildrenStateful).layoutId;
                        RemoteViews rv = buildRemoteViewsFromList(WidgetContext.copyWith(container, 0, new AtomicInteger(1048576), null, null, 0L, numItem, null,
                                64447), Collections.singletonList(colChildrenStateful), resolver.resolveId(colChildrenStateful));
                        ((ArrayList) remoteViewBuilder.itemIds).add(Long.valueOf(layoutId));
                        ((ArrayList) remoteViewBuilder.items).add(rv);
                        // hasStableIds turns true at the first item id above -4611686018427387904
                        // and then stays true. Example: ids -4611686018427387904 then 7 give false
                        // after the first item and true after the second.
                        if (!hasStableIds && layoutId <= -4611686018427387904L) {
                            hasStableIds = false;
                        } else {
                            hasStableIds = true;
                        }
                        numItem = nextItem;
                    }
                    remoteViewBuilder.hasStableIds = hasStableIds;
                    remoteViewBuilder.sizeMode = ViewInfoFactory.DEFAULT_SIZE_MODE;
                    CollectionItems collectionItems = remoteViewBuilder.build();
                    // The adapter is registered with the formatted view size of this element's
                    // context.
                    OrientationUtil.setCollectionAdapter(remoteViews, widgetContext, parentViewId, formatSizeString(viewSize), collectionItems);
                    ModifierApplier.applyModifier(widgetContext, remoteViews, emittableColumn.modifier, emittableColumnViewInfo);
                    return;
                }
                ArgumentChecks.fail("Glance does not support nested list views.");
                return;
            }
            if (element instanceof SpacerElement) {
                SpacerElement spacer = (SpacerElement) element;
                // A spacer is an empty frame view whose size and look come only from its modifier.
                ViewInfo spaceViewInfo = ViewInfoFactory.createViewInfo(remoteViews, widgetContext, ViewType.Frame, spacer.modifier);
                ModifierApplier.applyModifier(widgetContext, remoteViews, spacer.modifier, spaceViewInfo);
                return;
            }
            if (element instanceof ImageElement) {
                ImageElement emImage = (ImageElement) element;
                boolean isDecorative = ImageDescriptions.isDecorative(emImage);
                byte cropType = emImage.contentScale;
                ViewType imageViewType;
                // contentScale 0 picks a crop view, 1 a fit view and 2 a fill-bounds view, each
                // with a decorative variant when ImageDescriptions.isDecorative holds. Any other
                // value goes to Marker6.throwUnknownScale, and the view type stays as fit.
                if (cropType == 0) {
                    imageViewType = isDecorative ? ViewType.ImageCropDecorative : ViewType.ImageCrop;
                } else {
                    imageViewType = ViewType.ImageFit;
                    if (cropType == 1) {
                        if (isDecorative) {
                            imageViewType = ViewType.ImageFitDecorative;
                        }
                    } else if (cropType == 2) {
                        imageViewType = isDecorative ? ViewType.ImageFillBoundsDecorative : ViewType.ImageFillBounds;
                    } else {
                        Marker6.throwUnknownScale(cropType);
                    }
                }
                ViewInfo emImageViewInfo = ViewInfoFactory.createViewInfo(remoteViews, widgetContext, imageViewType, emImage.modifier);
                int viewId = emImageViewInfo.viewId;
                ResourceImageSource image = emImage.provider;
                // Only resource image sources are rendered; a null provider also fails this check
                // and reaches the unsupported-provider error.
                if (image instanceof ResourceImageSource) {
                    remoteViews.setImageViewResource(viewId, image.resId);
                    TypedHolder2 colorFilter = emImage.colorFilter;
                    if (colorFilter != null) {
                        ColorSource imageColorProv = (ColorSource) colorFilter.payload;
                        // On API 31+, day/night colours are passed as a pair and resource colours
                        // by resource id. Every other case resolves a single colour with context.
                        if (Build.VERSION.SDK_INT >= 31) {
                            if (imageColorProv instanceof DayNightColorSource) {
                                DayNightColorSource dayNightColorProvider = (DayNightColorSource) imageColorProv;
                                long dayColor = dayNightColorProvider.dayColor;
                                long nightColor = dayNightColorProvider.nightColor;
                                RemoteViewsColors.setColorInt(remoteViews, viewId, "setColorFilter",
                                        CompatUtils2.getColorSpaceIdOf(dayColor), CompatUtils2.getColorSpaceIdOf(nightColor));
                            } else if (imageColorProv instanceof ResourceColorSource) {
                                RemoteViewsColors.setColor(remoteViews, viewId,
                                        "setColorFilter",
                                        ((ResourceColorSource) imageColorProv).resId);
                            } else {
                                remoteViews.setInt(viewId, "setColorFilter", CompatUtils2.getColorSpaceIdOf(imageColorProv.getColor(context)));
                            }
                        } else {
                            remoteViews.setInt(viewId, "setColorFilter", CompatUtils2.getColorSpaceIdOf(imageColorProv.getColor(context)));
                        }
                    }
                    Number imageAlpha = emImage.alpha;
                    if (imageAlpha != null) {
                        // Alpha is clamped to [0, 1], scaled by 255, rounded half to even and
                        // clamped again. Example: 0.5 gives 127.5, which rounds to 128; 1.7 clamps
                        // to 1 and gives 255.
                        remoteViews.setInt(viewId, "setImageAlpha",
                                CommonUtils2.coerceInIntRange((int) (float) Math.rint(CommonUtils2.coerceInFloatRange(imageAlpha.floatValue(), 0.0f, 1.0f) * 255.0f), 0,
                                        255));
                    }
                    ModifierApplier.applyModifier(widgetContext, remoteViews, emImage.modifier, emImageViewInfo);
                    boolean imageAdjustViewBounds;
                    // Adjust view bounds is true only for fit scaling (contentScale 1) when the
                    // width or the height modifier equals AnyValue.ANY. Crop and fill-bounds
                    // images always get false.
                    if (emImage.contentScale == 1) {
                        DelegatingObserver widthModifier = (DelegatingObserver) emImage.modifier.transform(null, TypeFilterOp.FIND_DELEGATING_OBSERVER);
                        DimensionSpec width = widthModifier != null ? widthModifier.delegate : null;
                        AnyValue any = AnyValue.ANY;
                        if (!Intrinsics.areEqual(width, any)) {
                            Footer heightModifier = (Footer) emImage.modifier.transform(null, TypeFilterOp.FIND_FOOTER);
                            if (!Intrinsics.areEqual(heightModifier != null ? heightModifier.value : null, any)) {
                                imageAdjustViewBounds = false;
                            } else {
                                imageAdjustViewBounds = true;
                            }
                        } else {
                            imageAdjustViewBounds = true;
                        }
                    } else {
                        imageAdjustViewBounds = false;
                    }
                    remoteViews.setBoolean(viewId, "setAdjustViewBounds", imageAdjustViewBounds);
                    return;
                }
                SwitchDispatcher.throwIllegal("An unsupported ImageProvider type was used.");
                return;
            }
            if (element instanceof NewInstanceTarget) {
                NewInstanceTarget gridElement = (NewInstanceTarget) element;
                GridCells aTheme = gridElement.columns;
                // Counts 1 to 5 pick fixed-column grid views. Any other GridCells, including a
                // width-based one, picks the auto-fit view.
                ViewInfo viewInfo = ViewInfoFactory.createViewInfo(remoteViews, widgetContext,
                        Intrinsics.areEqual(aTheme, new ByteKey(1)) ? ViewType.VerticalGridOneColumn
                        : Intrinsics.areEqual(aTheme, new ByteKey(2)) ? ViewType.VerticalGridTwoColumns
                        : Intrinsics.areEqual(aTheme, new ByteKey(3)) ? ViewType.VerticalGridThreeColumns
                        : Intrinsics.areEqual(aTheme, new ByteKey(4)) ? ViewType.VerticalGridFourColumns
                        : Intrinsics.areEqual(aTheme, new ByteKey(5)) ? ViewType.VerticalGridFiveColumns : ViewType.VerticalGridAutoFit,
                        gridElement.modifier);
                if (!inLazyCollection) {
                    GridCells gridCells = gridElement.columns;
                    if (gridCells instanceof ByteKey) {
                        byte columnCount = ((ByteKey) gridCells).value;
                        // A ByteKey count outside 1 to 5 is rejected before any item is built.
                        if (1 > columnCount || columnCount >= 6) {
                            SwitchDispatcher.throwIllegal("Only counts from 1 to 5 are supported.");
                            return;
                        }
                    }
                    int gridViewId = viewInfo.viewId;
                    remoteViews.setPendingIntentTemplate(gridViewId,
                            PendingIntent.getActivity(context, 0, new Intent(), 184549384, null));
                    CollectionBuilder gridBuilder = new CollectionBuilder();
                    WidgetContext gridContext = WidgetContext.copyWith(widgetContext, 0, null, null, null, 0L, gridViewId, null, 64479);
                    ArrayList childrenVecGrid = gridElement.children;
                    int countGrid = childrenVecGrid.size();
                    int position = 0;
                    boolean gridBool = false;
                    int number = 0;
                    while (position < countGrid) {
                        Object gridNext = childrenVecGrid.get(position);
                        position++;
                        int nextNumber = number + 1;
                        if (number < 0) {
                            Logger6.throwIndexOverflow();
                            throw null;
                        }
                        Stateful gridItem = (Stateful) gridNext;
                        // Each grid child must be a LazyGridItemNode. Its rowSpacing field
                        // supplies the item id, and the stable-id rule is the same as for lists.
                        long gridItemRV = ((LazyGridItemNode) gridItem).rowSpacing;
                        RemoteViews gridRemote = buildRemoteViewsFromList(WidgetContext.copyWith(gridContext, 0, new AtomicInteger(1048576), null, null, 0L, number, null,
                                64447), Collections.singletonList(gridItem), resolver.resolveId(gridItem));
                        ((ArrayList) gridBuilder.itemIds).add(Long.valueOf(gridItemRV));
                        ((ArrayList) gridBuilder.items).add(gridRemote);
                        if (!gridBool && gridItemRV <= -4611686018427387904L) {
                            gridBool = false;
                        } else {
                            gridBool = true;
                        }
                        number = nextNumber;
                    }
                    gridBuilder.hasStableIds = gridBool;
                    gridBuilder.sizeMode = ViewInfoFactory.DEFAULT_SIZE_MODE;
                    CollectionItems collectionItemsGrid = gridBuilder.build();
                    OrientationUtil.setCollectionAdapter(remoteViews, widgetContext, gridViewId, formatSizeString(viewSize), collectionItemsGrid);
                    // A DimensionValue column width is set only on API 31+, through setIntDimen
                    // with a unit argument of 1; older levels skip this call.
                    if (Build.VERSION.SDK_INT >= 31 && gridCells instanceof DimensionValue) {
                        RemoteViewsColors.setIntDimen(remoteViews, gridViewId,
                                "setColumnWidth",
                                ((DimensionValue) gridCells).value, 1);
                    }
                    ModifierApplier.applyModifier(widgetContext, remoteViews, gridElement.modifier, viewInfo);
                    return;
                }
                ArgumentChecks.fail("Glance does not support nested list views.");
                return;
            }
            if (element instanceof LazyGridItemNode) {
                LazyGridItemNode gridObj = (LazyGridItemNode) element;
                ArrayList gridChildren = gridObj.children;
                // The same single-child, Alignment2.START_BOTTOM rule as for lazy list items.
                if (gridChildren.size() == 1 && Intrinsics.areEqual(gridObj.alignment, centerStart)) {
                    applyElementToViews(remoteViews, widgetContext, (Stateful) ListUtils.first(gridChildren));
                    return;
                }
                SwitchDispatcher.throwIllegal("Lazy vertical grid items can only have a single child align at the center start of the view. The normalization of the composition tree failed.");
                return;
            }
            // Any type not matched above, other than a SizeBoxElement, is reported with its
            // canonical class name.
            if (!(element instanceof SizeBoxElement)) {
                ElementErrors.reportUnknown(element.getClass().getCanonicalName(), "Unknown element type ");
                return;
            }
            ArrayList children = ((SizeBoxElement) element).children;
            // A size box with no child renders nothing; more than one child throws
            // IllegalArgumentException.
            if (children.size() > 1) {
                String message = "Size boxes can only have at most one child " + children.size()
                        + ". The normalization of the composition tree failed.";
                throw new IllegalArgumentException(message.toString());
            }
            Stateful onlyChild = (Stateful) ListUtils.firstOrNull(children);
            if (onlyChild != null) {
                applyElementToViews(remoteViews, widgetContext, onlyChild);
            }
        }
    }

    /**
     * Renders a list of root elements into one RemoteViews. If any element is not a
     * SizeBoxElement, the list must hold exactly one element, which is rendered into a new view
     * from ViewInfoFactory.createViewResult. Otherwise every size box is rendered and paired with
     * a SizeF of its size, and the first box's sizeMode decides how those layouts are combined.
     * The third argument goes to createViewResult for every view.
     */
    public static final RemoteViews buildRemoteViewsFromList(WidgetContext context, List list, int parentViewId) {
        Iterable iterable = (Iterable) list;
        // An empty Collection skips the scan and takes the size-box path; any other Iterable is
        // scanned.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Stateful dsObj : (Iterable<Stateful>) iterable) {
                if (!(dsObj instanceof SizeBoxElement)) {
                    Stateful d = (Stateful) ListUtils.single(list);
                    ViewResult viewResult = ViewInfoFactory.createViewResult(context,
                            d.getState(),
                            parentViewId);
                    RemoteViews views = viewResult.views;
                    WidgetContext childContext = context.childContext(viewResult.viewId, 0);
                    AtomicBoolean atomBool = new AtomicBoolean(false);
                    // Each rendered root gets a new -1 id counter and a new false flag, so these
                    // objects are never shared between roots.
                    applyElementToViews(views, WidgetContext.copyWith(childContext, 0,
                            new AtomicInteger(-1), null, atomBool, 0L, 0, null, 65215), d);
                    return views;
                }
            }
        }

        WidgetSizeMode sizeMode = ((SizeBoxElement) ListUtils.first(list)).sizeMode;
        ArrayList mappedSizeBox = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
        for (Stateful element : (Iterable<Stateful>) iterable) {
            SizeBoxElement box = (SizeBoxElement) element;
            long size = box.size;
            ViewResult viewResultSizes = ViewInfoFactory.createViewResult(context,
                    box.getState(),
                    parentViewId);
            RemoteViews views = viewResultSizes.views;
            WidgetContext childContextSizes = context.childContext(viewResultSizes.viewId, 0);
            AtomicBoolean atomBool = new AtomicBoolean(false);
            // Unlike in the single-element path, the box's size is passed to copyWith in place of
            // 0L.
            applyElementToViews(views, WidgetContext.copyWith(childContextSizes, 0,
                    new AtomicInteger(-1), null, atomBool, size, 0, null, 64703), element);
            SizeF simpleViewSize = new SizeF(HorizontalAlignmentBox.widthOf(size), HorizontalAlignmentBox.heightOf(size));
            mappedSizeBox.add(new PositionedItem(simpleViewSize, views));
        }

        // SingleSizeMode takes the only rendered layout.
        if (sizeMode instanceof SingleSizeMode) {
            return (RemoteViews) ((PositionedItem) ListUtils.single(mappedSizeBox)).configChanges;
        }

        // ExactSizeMode on API 31+ builds one RemoteViews from a size-to-layout map. Below 31 it
        // accepts one layout, or two combined with the RemoteViews(landscape, portrait)
        // constructor, which makes the first box the landscape layout.
        if (Intrinsics.areEqual(sizeMode, ExactSizeMode.INSTANCE)) {
            if (Build.VERSION.SDK_INT >= 31) {
                return AlarmPermissions.buildRemoteViews(MapUtils.toMap(mappedSizeBox));
            }

            // Below API 31, more than two layouts cannot be combined.
            if (mappedSizeBox.size() != 1 && mappedSizeBox.size() != 2) {
                SwitchDispatcher.throwIllegal("unsupported views size");
                return null;
            }
            ArrayList mappedConstruct2 = new ArrayList<>(CollectionSizes.sizeOrDefault(mappedSizeBox, 10));
            int mappedCount = mappedSizeBox.size();
            int position = 0;
            while (position < mappedCount) {
                Object obj = mappedSizeBox.get(position);
                position++;
                mappedConstruct2.add((RemoteViews) ((PositionedItem) obj).configChanges);
            }
            int views2Size = mappedConstruct2.size();
            if (views2Size != 1) {
                if (views2Size == 2) {
                    return new RemoteViews((RemoteViews) mappedConstruct2.get(0), (RemoteViews) mappedConstruct2.get(1));
                }
                SwitchDispatcher.throwIllegal("There must be between 1 and 2 views.");
                return null;
            }
            return (RemoteViews) mappedConstruct2.get(0);
        }
        // Any other size mode reaches Errors.unreachable.
        Errors.unreachable();
        return null;
    }

    /**
     * Creates a MemberReference for owner, name and signature, with 0 as its last argument.
     */
    public static MemberReference createPropertyReference(Class owner, String name, String signature) {
        MemberReference reference = new MemberReference(owner, name, signature, 0);
        ReferenceFactoryHolder.INSTANCE.getClass();
        return reference;
    }

    /**
     * Returns Color.rgb of the integer fields "r", "g" and "b" of the node found for key, so alpha
     * is always 255. Returns null when no node is found or when any step throws an exception.
     */
    public static final Integer parseColor(JsonObjectNode node, String key) {
        try {
            JsonObjectNode colorNode = pv1.a(node, key, (JsonObjectNode) null);
            if (colorNode != null) {
                return Color.rgb(colorNode.get("r").asInt(), colorNode.get("g").asInt(), colorNode.get("b").asInt());
            }
        } catch (Exception e) {
        }
        return null;
    }
}
