/*
 * Static helpers for a home-screen widget renderer and its surrounding app code. The central path
 * starts at buildRemoteViews, which makes a root RemoteContext and calls buildRemoteViewsFor. That
 * method calls applyElement, which dispatches on element type and recurses into children through
 * addChildViews or, for lazy lists and grids, back through buildRemoteViewsFor once per item.
 * Composition helpers (composeSwitchContent, composeContentInternal, rememberComposition) provide
 * the locals the widget content needs. Arrangement arithmetic, row sorting, hit-test bounds, and
 * Android compat wrappers that log and swallow exceptions sit alongside. Widget preferences are
 * read through prefKey, which reuses the shared WidgetState.keyBuffer, so key building runs under
 * that buffer's lock.
 */
package unnamed;

import dramerex.pv1;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PowerManager;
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
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * The class holds only static members, and being abstract it cannot be instantiated directly;
 * every helper below is called through the class name.
 */
public abstract class WidgetLayoutUtils {
    public static WidgetStateStore instance;
    public static final TagValue tagZero = new TagValue((byte) 3);
    public static final TagValue tagTwo = new TagValue((byte) 2);
    public static final DefaultSizer defaultSizer = new DefaultSizer();
    public static final TagConstants fixedDispatcher = new TagConstants((byte) 27);
    public static final RowArrangement rowDispatcher = new RowArrangement((byte) 27);
    public static final StateMarker removedTaskState = new StateMarker("REMOVED_TASK", (byte) 5);
    public static final StateMarker closedEmptyState = new StateMarker("CLOSED_EMPTY", (byte) 5);
    public static final boolean[] flags = new boolean[3];
    public static final RawEncoder lazyCache = new RawEncoder((byte) 24);

    // Compares two rows value by value, then by length. A cached entry is used when present, otherwise the row is read.
    public static int compareRows(int i, int i2, FlatBufferReader reader, TrieNodeEntry[] entries, NodeView row, NodeView otherRow) {
        // An index counts as cached only when it lies inside the entries array and its slot is
        // non-null. An index past the end of the array falls through to reading the row from the
        // reader, the same as an empty slot.
        boolean z = i < entries.length && entries[i] != null;
        boolean z2 = i2 < entries.length && entries[i2] != null;
        int size;
        if (z) {
            size = entries[i].values().size();
        } else {
            // readRow fills the caller's scratch view. The two rows need separate NodeView
            // objects: if the same object were passed for both, the second read would overwrite
            // the first and the comparison would see two identical rows.
            reader.readRow(row, i);
            size = row.size();
        }
        int size2;
        if (z2) {
            size2 = entries[i2].values().size();
        } else {
            reader.readRow(otherRow, i2);
            size2 = otherRow.size();
        }
        // The comparison is lexicographic over the common prefix. [1,2] against [1,3] differs at
        // position 1 and returns -1. [1,2] against [1,2,0] has an equal prefix, so the length
        // comparison decides it, again -1.
        int min = Math.min(size, size2);
        for (int i3 = 0; i3 < min; i3++) {
            int value = z ? entries[i].values().get(i3) : row.get(i3);
            int value2 = z2 ? entries[i2].values().get(i3) : otherRow.get(i3);
            if (value != value2) {
                return value < value2 ? -1 : 1;
            }
        }
        // Reached only when the shorter row is a prefix of the longer one. Two rows of equal
        // content and equal length compare as 0, so sortIndices may leave them in either order.
        return Integer.compare(size, size2);
    }

    /**
     * On API 34 and above the typed lookup is delegated. Below that, the untyped value is read and
     * filtered with isInstance. A missing key (isInstance of null is false) and a value of another
     * class both come back as null.
     */
    public static Object getParcelableCompat(Bundle bundle, String str, Class cls) {
        if (Build.VERSION.SDK_INT >= 34) {
            return LocaleCompat.getParcelableCompat(bundle, str, cls);
        }
        Parcelable parcelable = bundle.getParcelable(str);
        if (cls.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    /**
     * The mapping goes by ordinal position, not constant name, so reordering the HashKind
     * constants changes which digest is returned. Ordinals 0 through 4 give SHA-1, SHA-224,
     * SHA-256, SHA-384 and SHA-512; for example ordinal 2 yields "SHA-256". Any other ordinal
     * throws GeneralSecurityException with the kind appended to the message.
     */
    public static String getDigestAlgorithm(HashKind hashKind) throws GeneralSecurityException {
        int ordinal = hashKind.ordinal();
        if (ordinal == 0) {
            return "SHA-1";
        }
        if (ordinal == 1) {
            return "SHA-224";
        }
        if (ordinal == 2) {
            return "SHA-256";
        }
        if (ordinal == 3) {
            return "SHA-384";
        }
        if (ordinal != 4) {
            throw new GeneralSecurityException("Unsupported hash ".concat(String.valueOf(hashKind)));
        }
        return "SHA-512";
    }

    /**
     * Maps state codes 0 through 8 to fixed names. Any other value, for example 9 or -1, is logged
     * through Logger3 and returns null, so callers printing the result must accept null.
     */
    public static String stateName(int i) {
        switch (i) {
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
                Logger3.error(StringUtil.withNumber(i, "Unknown state "));
                return null;
        }
    }

    /**
     * On API 26 and above the foreground start helper is used; below that a plain startService is
     * used. On success the method returns the component set on the intent itself, not what the
     * system reported, so an intent without an explicit component yields null even when the start
     * succeeded.
     */
    public static ComponentName startForegroundServiceCompat(Context context, Intent intent) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                ForegroundServiceStarter.start(context, intent);
            } else {
                context.startService(intent);
            }
            return intent.getComponent();
        } catch (Throwable th) {
            // Every failure path builds its report message from this prefix plus the intent's
            // string form.
            String str = "startForegroundService, " + intent;
            boolean retry = false;
            String reason;
            // The power manager is consulted only when needsDozeCheck allows it. A missing manager
            // or any exception from the whitelist query counts as "not whitelisted", which enables
            // the retry below.
            if (BuildChecker.needsDozeCheck(context)) {
                PowerManager powerManager = (PowerManager) context.getSystemService("power");
                boolean ignoringBatteryOptimizations;
                if (powerManager != null) {
                    try {
                        ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
                    } catch (Throwable th2) {
                        ignoringBatteryOptimizations = false;
                    }
                } else {
                    ignoringBatteryOptimizations = false;
                }
                if (!ignoringBatteryOptimizations) {
                    reason = ", app is not in the doze whitelist";
                    retry = true;
                } else {
                    reason = "";
                }
            } else {
                reason = "";
            }
            // Outside the doze whitelist a plain startService is tried instead.
            if (retry) {
                try {
                    context.startService(intent);
                    // The report passes the original throwable th, so the first failure is still
                    // recorded even though the fallback start succeeded.
                    ErrorReporter.report(context, str + reason + ". Success by changing to call startService", th, true);
                    return intent.getComponent();
                } catch (Throwable th2) {
                    // If the fallback also throws, the failure is reported with the original
                    // throwable and the method returns null instead of propagating.
                    ErrorReporter.report(context, StringUtil.concat(str, reason, ". Still fail by changing to call startService"), th, true);
                    return null;
                }
            }
            BaseApplication app = BaseApplication.instance;
            // The remaining failures (doze check not applicable, or the app already whitelisted)
            // are logged and turn into a null result with no retry.
            EncoderBase.logError(str, th);
            return null;
        }
    }

    /**
     * Centers the items as one block. The start offset is half the free space, and each output is
     * the rounded running position. The running value is kept as a float, so rounding does not
     * accumulate across items. Example: size 100, items [20,30]; total 50, start 25.0; outputs 25
     * and 45. When z is set, the walk runs from the last index, so iArr2[1]=25 and iArr2[0]=55. If
     * the items overflow the space, the start is negative.
     */
    public static void spreadCentered(int i, int[] iArr, int[] iArr2, boolean z) {
        int i2 = 0;
        for (int i3 : iArr) {
            i2 += i3;
        }
        float round = (i - i2) / 2.0f;
        if (z) {
            for (int length = iArr.length - 1; -1 < length; length--) {
                int i4 = iArr[length];
                iArr2[length] = Math.round(round);
                round += i4;
            }
            return;
        }
        int length2 = iArr.length;
        for (int i5 = 0; i5 < length2; i5++) {
            int i6 = iArr[i5];
            iArr2[i5] = Math.round(round);
            round += i6;
        }
    }

    /**
     * Builds a fresh WidgetState for widget id i from the preferences. Missing keys fall back to
     * defaults: 0 for all four sizes, -1 for the group id, true for lockCache, a string resource
     * for the title, and an empty package set.
     */
    public static WidgetState loadWidgetState(Context context, SharedPreferences sharedPreferences, int i) {
        WidgetState widgetState = new WidgetState();
        widgetState.appWidgetId = i;
        // The lock is needed because prefKey rewrites the single shared WidgetState.keyBuffer. Two
        // threads building keys without it could interleave appends and read each other's keys.
        synchronized (WidgetState.keyBuffer) {
            widgetState.narrowWidth = sharedPreferences.getInt(prefKey(i, "nw"), 0);
            widgetState.narrowHeight = sharedPreferences.getInt(prefKey(i, "nh"), 0);
            widgetState.wideWidth = sharedPreferences.getInt(prefKey(i, "xw"), 0);
            widgetState.wideHeight = sharedPreferences.getInt(prefKey(i, "xh"), 0);
            widgetState.groupId = sharedPreferences.getLong(prefKey(i, "gid"), -1L);
            widgetState.lockCache = sharedPreferences.getBoolean(prefKey(i, "lc"), true);
            widgetState.title = sharedPreferences.getString(prefKey(i, "tt"), context.getString(2131886333));
            // Clearing first leaves the set holding exactly the stored names. The stored set is
            // copied element by element rather than kept, since SharedPreferences documents that
            // the returned set must not be modified.
            widgetState.packageNames.clear();
            Set<String> stringSet = sharedPreferences.getStringSet(prefKey(i, "pn"), null);
            if (stringSet != null) {
                widgetState.packageNames.addAll((Collection) stringSet);
            }
        }
        return widgetState;
    }

    public static final void throwInvalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    /**
     * Builds a key as the name followed by the decimal id, for example prefKey(7, "nw") gives
     * "nw7". The returned String is independent of the buffer, but building it mutates shared
     * state, so callers must hold the WidgetState.keyBuffer lock as loadWidgetState does.
     */
    public static String prefKey(int i, String str) {
        StringBuffer stringBuffer = WidgetState.keyBuffer;
        stringBuffer.setLength(0);
        return stringBuffer.append(str).append(i).toString();
    }

    /**
     * Places the whole block after the free space. The first offset equals the available size
     * minus the total, and each item follows the previous one with no gap and no rounding.
     * Example: size 100, items [20,30]; outputs 50 and 70. With z set, indices are filled from the
     * last, giving iArr2[1]=50 and iArr2[0]=80.
     */
    public static void distributeStart(int i, int[] iArr, int[] iArr2, boolean z) {
        int i2 = 0;
        for (int i3 : iArr) {
            i2 += i3;
        }
        int i4 = i - i2;
        if (z) {
            for (int length = iArr.length - 1; -1 < length; length--) {
                int i5 = iArr[length];
                iArr2[length] = i4;
                i4 += i5;
            }
            return;
        }
        int length2 = iArr.length;
        for (int i6 = 0; i6 < length2; i6++) {
            int i7 = iArr[i6];
            iArr2[i6] = i4;
            i4 += i7;
        }
    }

    /**
     * Exceptions from unregistering, such as the IllegalArgumentException Android throws for a
     * receiver that is not registered, are logged and swallowed, so calling this twice for the
     * same receiver does not crash.
     */
    public static void unregisterReceiverSafely(Context context, BroadcastReceiver broadcastReceiver) {
        try {
            context.unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            BaseApplication app = BaseApplication.instance;
            EncoderBase.logError("UnregisterReceiver", e);
        }
    }

    // Quicksort of row indices using median-of-three pivot selection.
    public static void sortIndices(int[] iArr, FlatBufferReader reader, TrieNodeEntry[] entries, NodeView row, NodeView otherRow, int i, int i2) {
        // The bounds are inclusive, so a range of zero or one element needs no work and ends the
        // recursion.
        if (i >= i2) {
            return;
        }
        // An unsigned shift of the sum gives the midpoint without a negative result when i + i2
        // overflows int.
        int i3 = (i + i2) >>> 1;
        // After these three compare-and-swaps, the rows at i, i3 and i2 are in order, so iArr[i3]
        // holds the median of the three.
        if (compareRows(iArr[i3], iArr[i], reader, entries, row, otherRow) < 0) {
            int i4 = iArr[i];
            iArr[i] = iArr[i3];
            iArr[i3] = i4;
        }
        if (compareRows(iArr[i2], iArr[i], reader, entries, row, otherRow) < 0) {
            int i5 = iArr[i];
            iArr[i] = iArr[i2];
            iArr[i2] = i5;
        }
        if (compareRows(iArr[i2], iArr[i3], reader, entries, row, otherRow) < 0) {
            int i6 = iArr[i3];
            iArr[i3] = iArr[i2];
            iArr[i2] = i6;
        }
        // The median is swapped to the end and kept as i7, the row index used as the pivot value.
        // The scan below compares against it, never against a position.
        int i7 = iArr[i3];
        iArr[i3] = iArr[i2];
        iArr[i2] = i7;
        // Lomuto partition: i8 marks the last slot known to hold a row strictly less than the
        // pivot. Rows equal to the pivot stay on the right side.
        int i8 = i - 1;
        for (int i9 = i; i9 < i2; i9++) {
            if (compareRows(iArr[i9], i7, reader, entries, row, otherRow) < 0) {
                i8++;
                int i10 = iArr[i8];
                iArr[i8] = iArr[i9];
                iArr[i9] = i10;
            }
        }
        // The pivot moves to slot i8 + 1, its final place. Both recursive calls exclude that slot:
        // the left side ends at i8 and the right side starts at i8 + 2.
        int i11 = i8 + 1;
        int i12 = iArr[i11];
        iArr[i11] = iArr[i2];
        iArr[i2] = i12;
        sortIndices(iArr, reader, entries, row, otherRow, i, i8);
        sortIndices(iArr, reader, entries, row, otherRow, i8 + 2, i2);
    }

    /**
     * Builds the root RemoteContext. It takes a flag from the configuration's layout direction,
     * the unspecified size value described at formatSize, a fresh counter starting at -1, a
     * default ChildLayout and a cleared AtomicBoolean. The root's children are then rendered with
     * id i2.
     */
    public static final RemoteViews buildRemoteViews(Context context, int i, RemoteViewsRoot remoteViewsRoot, IdProvider idProvider, int i2, ComponentName componentName, ConfigHolder5 config) {
        return buildRemoteViewsFor(new RemoteContext(context, i, context.getResources().getConfiguration().getLayoutDirection() == 1, idProvider, -1, false, new AtomicInteger(-1), new ChildLayout(0, 0, null, 7), new AtomicBoolean(false), 9205357640488583168L, -1, false, null, componentName, config), remoteViewsRoot.children, i2);
    }

    public static void measureMatchConstraints(ConstraintSpec constraintSpec, Measurer measurer, LayoutWidget widget) {
        // Both states are reset to -1 first, so an axis that does not qualify below stays at -1
        // instead of keeping a value from an earlier pass.
        widget.widthState = -1;
        Anchor baseline = widget.baselineAnchor;
        Anchor bottom = widget.bottomAnchor;
        Anchor top = widget.topAnchor;
        Anchor right = widget.rightAnchor;
        Anchor left = widget.leftAnchor;
        widget.heightState = -1;
        DimensionType dimensionType = constraintSpec.dimensionTypes[0];
        DimensionType dimensionType2 = DimensionType.MATCH_PARENT;
        DimensionType dimensionType3 = DimensionType.WRAP_CONTENT;
        // An axis is solved here only when the parent is not wrapping content on that axis and the
        // widget matches its parent. The widget then spans the parent minus both margins. Example:
        // parent width 300, left margin 10, right margin 20; the left anchor resolves to 10, the
        // right to 280, and the width is 270. With minWidth 300 the width becomes 300, while the
        // right anchor stays at 280.
        if (dimensionType != dimensionType3 && widget.dimensionTypes[0] == dimensionType2) {
            int i5 = left.margin;
            int width = constraintSpec.getWidth() - right.margin;
            left.variable = measurer.measure(left);
            right.variable = measurer.measure(right);
            measurer.resolve(left.variable, i5);
            measurer.resolve(right.variable, width);
            widget.widthState = 2;
            widget.leftOffset = i5;
            int i6 = width - i5;
            widget.width = i6;
            int i7 = widget.minWidth;
            if (i6 < i7) {
                widget.width = i7;
            }
        }
        // The vertical axis follows the same steps with the top and bottom anchors.
        if (constraintSpec.dimensionTypes[1] != dimensionType3 && widget.dimensionTypes[1] == dimensionType2) {
            int i8 = top.margin;
            int height = constraintSpec.getHeight() - bottom.margin;
            top.variable = measurer.measure(top);
            bottom.variable = measurer.measure(bottom);
            measurer.resolve(top.variable, i8);
            measurer.resolve(bottom.variable, height);
            // The baseline anchor is pinned only when the widget has a positive baseline margin or
            // its visibility equals 8. It is placed at the top margin plus the baseline margin.
            if (widget.baselineMargin > 0 || widget.visibility == 8) {
                baseline.variable = measurer.measure(baseline);
                measurer.resolve(baseline.variable, widget.baselineMargin + i8);
            }
            widget.heightState = 2;
            widget.topOffset = i8;
            int i9 = height - i8;
            widget.height = i9;
            int i10 = widget.minHeight;
            if (i9 < i10) {
                widget.height = i10;
            }
        }
    }

    /**
     * Returns false instead of throwing when the send fails. The exception is logged with the
     * intent's string form.
     */
    public static boolean sendBroadcastSafely(Context context, Intent intent) {
        try {
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            String str = "sendBroadcast, " + intent;
            BaseApplication app = BaseApplication.instance;
            EncoderBase.logError(str, e);
            return false;
        }
    }

    // Climbs to the top-most parent, then follows the outer links of a chained result to the last one.
    public static final HitTestResult findRootNode(HitTestResult hitTestResult) {
        HitTestResult parent = hitTestResult.parent();
        HitTestResult root;
        // root trails one step behind the walk. When the next parent is null, root is the top-most
        // node, and it is the start node itself when that has no parent.
        while (true) {
            root = hitTestResult;
            hitTestResult = parent;
            if (hitTestResult == null) {
                break;
            }
            parent = hitTestResult.parent();
        }
        // A top node that is not a ChainedResult is returned as is. Otherwise the chain of outer
        // links is followed to its end. Example: A.outer = B, B.outer = C, C.outer = null returns
        // C.
        ChainedResult chained = root instanceof ChainedResult ? (ChainedResult) root : null;
        if (chained == null) {
            return root;
        }
        ChainedResult current = chained;
        while (true) {
            current = current.outer;
            if (current == null) {
                return chained;
            }
            chained = current;
        }
    }

    public static ChecksumSpec resolveChecksumSpec() {
        ChecksumSpec spec = ChecksumDefaults.current;
        // Only a set spec whose algorithm text contains one of the two substrings leaves the early
        // return. Any other spec, including an unset one, is returned unchanged.
        boolean weakDigest = spec.isSet() && (TextSearch.contains((CharSequence) spec.algorithm(), "md5") || TextSearch.contains((CharSequence) spec.algorithm(), "sha-1"));
        if (!weakDigest) {
            return spec;
        }
        StringBuilder builder = new StringBuilder();
        if (weakDigest) {
            if (TextSearch.contains((CharSequence) spec.algorithm(), "md5")) {
                builder.append("md5=");
            } else {
                builder.append("sha1=");
            }
            int digestLength = ChecksumLimits.digestLength;
            throw null;
        }
        String s = builder.toString();
        return new ChecksumHeader(s);
    }

    /**
     * Reads the nested record stored under str and packs its integer r, g and b fields with
     * Color.rgb, which always gives full alpha. For example, {r:255, g:0, b:0} becomes opaque red.
     * A missing record, or any exception while reading the fields, yields null.
     */
    public static final Integer parseColor(JsonRecord jsonRecord, String str) {
        try {
            JsonRecord color = pv1.a(jsonRecord, str, (JsonRecord) null);
            if (color != null) {
                return Color.rgb(color.getValue("r").asInt(), color.getValue("g").asInt(), color.getValue("b").asInt());
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static final Bounds2 applyModifier(Bounds2 bounds2, ObjectHolder3 holder, PointerSpec pointerSpec, SuspendInvoker invoker, SelectionHandler2 selectionHandler2) {
        // Appends one wrapper element to the bounds chain through then, bundling the holder,
        // pointer spec, invoker and selection handler.
        return bounds2.then(new ModifierWrapper(holder, pointerSpec, invoker, selectionHandler2));
    }

    /**
     * A GroupableMenu uses its own setter. Any other menu is changed only on API 28 and above;
     * below that it is left as it was.
     */
    public static void enableGroupDividers(Menu menu) {
        if (menu instanceof GroupableMenu) {
            ((GroupableMenu) menu).setGroupDividerEnabled(true);
        } else if (Build.VERSION.SDK_INT >= 28) {
            PowerUtils.enableMenuGroupDivider(menu);
        }
    }

    /**
     * Writes exclusive prefix sums starting at 0 and ignores any available size. Example:
     * [20,30,10] gives 0, 20, 50. With z set the sums run from the last index, so the same input
     * gives iArr2 = [40,10,0].
     */
    public static void computePrefixOffsets(int[] iArr, int[] iArr2, boolean z) {
        int i = 0;
        if (z) {
            int length = iArr.length - 1;
            while (-1 < length) {
                int i2 = iArr[length];
                iArr2[length] = i;
                i += i2;
                length--;
            }
            return;
        }
        int length2 = iArr.length;
        int i3 = 0;
        int i4 = 0;
        while (i3 < length2) {
            int i5 = iArr[i3];
            iArr2[i4] = i;
            i += i5;
            i3++;
            i4++;
        }
    }

    public static final void visitElements(ArrayList arrayList) {
        if (!arrayList.isEmpty()) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                RemoteViewsNodeCopy remoteViewsNodeCopy = (RemoteViewsNodeCopy) arrayList.get(i);
            }
        }
    }

    /**
     * Appends "null" for null. Otherwise it appends the simple class name, then '{', then the
     * identity hash in hex, for example "Foo{1b6d3586". No closing brace is written, so the caller
     * adds the rest and the '}'.
     */
    public static void appendObjectIdentity(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name. In that case the full name is used, trimmed
        // to the part after its last separator character, unless that separator is the first
        // character.
        if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastIndexOf = simpleName.lastIndexOf(46);
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(lastIndexOf + 1);
            }
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    public static void distributeSpaceBetween(int i, int[] iArr, int[] iArr2, boolean z) {
        int i2 = 0;
        // An empty item array returns at once and leaves the output untouched, which also keeps
        // the divisor below from ever being computed for zero items.
        if (iArr.length == 0) {
            return;
        }
        for (int i3 : iArr) {
            i2 += i3;
        }
        // The gap is the free space divided among the n - 1 spaces between items, with the divisor
        // kept at least 1. Example: size 100, items [20,30,10]; total 60, gap 20; outputs 0, 40,
        // 90.
        float length = (float) (i - i2) / Math.max(iArr.length - 1, 1);
        // Only a lone item in the z direction starts after the gap. Example: [20] in 100 gives a
        // gap of 80, so the output is 80 with z set and 0 without. With several items and z set,
        // the last index receives 0.
        float f = (z && iArr.length == 1) ? length : 0.0f;
        if (z) {
            for (int length2 = iArr.length - 1; -1 < length2; length2--) {
                int i4 = iArr[length2];
                iArr2[length2] = Math.round(f);
                f += i4 + length;
            }
            return;
        }
        int length3 = iArr.length;
        int i5 = 0;
        int i6 = 0;
        while (i5 < length3) {
            int i7 = iArr[i5];
            iArr2[i6] = Math.round(f);
            f += i7 + length;
            i5++;
            i6++;
        }
    }

    // The packed value 9205357640488583168L marks an unspecified size.
    public static final String formatSize(long j) {
        // Any other value is shown as width "x" height, each part unpacked with DpSizes and
        // formatted with DpFormat.
        if (j != 9205357640488583168L) {
            return DpFormat.format(DpSizes.width(j)) + "x" + DpFormat.format(DpSizes.height(j));
        }
        return "Unspecified";
    }

    /**
     * Each entry becomes a key-to-name pair. The pairs go into a LinkedHashMap sized for the entry
     * count, so iteration order follows the argument order.
     */
    public static final KeyedMap buildKeyedMap(KeyEntry... entries) {
        ArrayList arrayList = new ArrayList(entries.length);
        for (KeyEntry entry : entries) {
            EntryKey key = entry.key;
            String name = entry.name;
            arrayList.add(new BatchResult(key, name));
        }
        BatchResult[] batchResultArr = (BatchResult[]) arrayList.toArray(new BatchResult[0]);
        BatchResult[] batchResultArr2 = Arrays.copyOf(batchResultArr, batchResultArr.length);
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapUtils.mapCapacity(batchResultArr2.length));
        MapUtils.putAll(linkedHashMap, batchResultArr2);
        return new KeyedMap(linkedHashMap);
    }

    /**
     * On API 26 through 30 the start is handed to StartServiceTask through BoolValue.FALSE, and
     * nothing is returned. Every other level takes the synchronous path with its doze-whitelist
     * fallback.
     */
    public static void startServiceForeground(Context context, Intent intent) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26 && sdk < 31) {
            BoolValue.FALSE.execute(new StartServiceTask(context, intent));
            intent.getComponent();
            return;
        }
        startForegroundServiceCompat(context, intent);
    }

    /**
     * A null argument is ignored. Only IOException is swallowed; runtime exceptions from close
     * still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static final void composeContentInternal(Bounds2 bounds2, ContentBlock content, GroupComposer composer, int i) {
        int i2;
        // The restart group key must be identical on every call so the composer can match this
        // group's slots between recompositions.
        composer.beginRestartGroup(790527681);
        // When the caller's bits for the bounds (mask 6) are zero, the composer is asked directly:
        // 4 means changed and 2 means unchanged. Bits 48 do the same for the content, using 32 and
        // 16.
        if ((i & 6) == 0) {
            i2 = (composer.hasChanged(bounds2) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.hasChangedInstance(content) ? 32 : 16;
        }
        // Body execution depends on bit 1 and on whether the masked bits differ from 18. Otherwise
        // skipGroup keeps the previous output.
        if (composer.shouldRun(i2 & 1, (i2 & 19) != 18)) {
            // On the first composition the slot holds the EMPTY sentinel, so the state is created
            // once and stored. Later passes read the same object back. The two storedValue reads
            // must keep this order so each one finds its own slot.
            Object state = composer.storedValue();
            SettingsHelper empty = ComposerCompanion.EMPTY;
            if (state == empty) {
                state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, ValuePolicy.structural);
                composer.updateStoredValue(state);
            }
            Channel2 channel2 = (Channel2) state;
            Object updater = composer.storedValue();
            if (updater == empty) {
                updater = new StateUpdater(channel2, (byte) 14);
                composer.updateStoredValue(updater);
            }
            // Provides the producer and the scope as locals to the wrapped content. This is what
            // lets composeSwitchContent, when called inside this content, find both locals and
            // take its direct-layout branch.
            LocalValue[] values = new LocalValue[2];
            Producer producer = (Producer) updater;
            HostSpec hostSpec = HostContent.defaultHost;
            ScopeHandle scopeHandle = ScopeFactory.create(UtilityBase.instanceKey, composer, 6);
            ProducedValue produced = UtilityBase.createProducer(producer, composer, 2);
            values[0] = WidgetLocals.localProducer.provides(produced);
            values[1] = WidgetLocals.localScope.provides(scopeHandle);
            PrefStateKt.provideAll(values, LambdaFactory.create(1070596993, new LocalsContent(bounds2, channel2, content, scopeHandle, producer), composer), composer, 48);
        } else {
            composer.skipGroup();
        }
        // A non-null scope update means this group can be restarted alone. It is given a
        // ContentRestart carrying the original arguments and the original flags i, not the
        // computed i2.
        ScopeUpdate scopeUpdate = composer.finishRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new ContentRestart(bounds2, content, i, (byte) 3);
        }
    }

    public static final void updateWidget(NodeRef nodeRef) {
        FocusUtils.nodeOf(nodeRef).invalidate();
    }

    /**
     * True only when every bit of i2 is set in i. Example: hasFlags(6, 2) is true and hasFlags(4,
     * 2) is false. A mask of 0 always matches.
     */
    public static final boolean hasFlags(int i, int i2) {
        return (i & i2) == i2;
    }

    public static final androidx.compose.runtime.baq rememberComposition(GroupComposer composer) {
        // While the composer is inserting new groups, the slot writer is prepared before any slot
        // is read or written.
        composer.beginGroup(206, GroupKeys.reference);
        if (composer.getInserting()) {
            SlotChecks.prepareWriter(composer.writer);
        }
        // The remembered slot is reused when it already holds a Cursor2. Otherwise a new cursor
        // wrapping a fresh context is created and stored, so later calls get the same context
        // instance back.
        Object slot = composer.rememberedValue();
        Cursor2 cursor2 = slot instanceof Cursor2 ? (Cursor2) slot : null;
        if (cursor2 == null) {
            cursor2 = new IdCursor(new ContextHolder(new androidx.compose.runtime.baq(composer, composer.keyHash, composer.collectingParameterInfo, composer.collectingSourceInfo, composer.composition.observerHolder)), -1);
            composer.updateSlot(cursor2);
        }
        ContextHolder holder = (ContextHolder) cursor2.value();
        androidx.compose.runtime.baq context = holder.context;
        Request locals = composer.currentLocals();
        // The current locals and key hash are written into the context on every call, so a reused
        // context always reflects this composition pass before it is returned.
        long j = composer.keyHash;
        ((LocalsState) context.鑢).set(locals);
        context.鰤 = j;
        composer.closeGroup(false);
        return holder.context;
    }

    public static Intent registerReceiverSafely(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        try {
            // The compat registration with flag 4 is used only when receiver flags are supported
            // and the app targets SDK 34 or later. All other cases register with the plain
            // platform call.
            if (BuildChecker.supportsReceiverFlags() && AppInfo.targetSdk(context) >= 34) {
                return ReceiverCompat.register(context, broadcastReceiver, intentFilter, null, 4);
            }
            if (BuildChecker.supportsExportFlags()) {
                return context.registerReceiver(broadcastReceiver, intentFilter);
            }
            return context.registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            BaseApplication app = BaseApplication.instance;
            EncoderBase.logError("registerReceiver", e);
            return null;
        }
    }

    public static ComponentName startServiceSafely(Context context, Intent intent) {
        try {
            // Returns the system's ComponentName. Android returns null when no matching service
            // exists, and any exception also becomes null after logging.
            return context.startService(intent);
        } catch (Exception e) {
            String str = "startService, " + intent;
            BaseApplication app = BaseApplication.instance;
            EncoderBase.logError(str, e);
            return null;
        }
    }

    public static final Rect2 measureRootBounds(HitTestResult hitTestResult) {
        HitTestResult parent = hitTestResult.parent();
        if (parent != null) {
            return parent.boundsOf(hitTestResult, true);
        }
        // A parentless node covers its own size from the origin. The width is in the high 32 bits
        // and the height in the low 32 bits, so a size packed as (200 << 32) | 100 gives the
        // rectangle 0,0 to 200,100.
        return new Rect2(0.0f, 0.0f, (int) (hitTestResult.size() >> 32), (int) (hitTestResult.size() & 4294967295L));
    }

    public static final RemoteViews buildRemoteViewsFor(RemoteContext remoteContext, List list, int i) {
        Iterable iterable = (Iterable) list;
        // An empty list skips this loop. Finding any element that is not a size box causes the
        // list's first element to be rendered, even if that first element is itself a size box.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (RemoteViewsNodeCopy node : (Iterable<RemoteViewsNodeCopy>) iterable) {
                // Anything but size boxes is rendered from the first element alone.
                if (!(node instanceof SizeBoxElement)) {
                    RemoteViewsNodeCopy first = (RemoteViewsNodeCopy) CollectionUtils.first(list);
                    InflatedView inflated = ViewBuilder.inflate(remoteContext, first.getModifier(), i);
                    RemoteViews remoteViews = inflated.remoteViews;
                    RemoteContext child = remoteContext.child(inflated.layout, 0);
                    AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                    // The element is applied with a child context carrying a fresh id counter
                    // starting at -1 and a new cleared flag, so ids and flags from an earlier
                    // rendering do not carry over.
                    applyElement(remoteViews, RemoteContext.copy(child, 0, new AtomicInteger(-1), null, atomicBoolean, 0L, 0, null, 65215), first);
                    return remoteViews;
                }
            }
        }
        // This path handles lists made only of size boxes. The size mode is taken from the list
        // through CollectionUtils.single before any box is rendered.
        SizeModeSpec sizeMode = ((SizeBoxElement) CollectionUtils.single(list)).sizeMode;
        ArrayList arrayList = new ArrayList(ListPartitioner.sizeOrDefault(iterable, 10));
        // Each size box is rendered into its own RemoteViews. Its packed size j is placed in the
        // context so nested lazy lists and grids can format it for their adapter.
        for (RemoteViewsNodeCopy node : (Iterable<RemoteViewsNodeCopy>) iterable) {
            SizeBoxElement sizeBox = (SizeBoxElement) node;
            long j = sizeBox.size;
            InflatedView inflated = ViewBuilder.inflate(remoteContext, sizeBox.getModifier(), i);
            RemoteViews remoteViews = inflated.remoteViews;
            RemoteContext child = remoteContext.child(inflated.layout, 0);
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            applyElement(remoteViews, RemoteContext.copy(child, 0, new AtomicInteger(-1), null, atomicBoolean, j, 0, null, 64703), node);
            SizeF sizeF = new SizeF(DpSizes.width(j), DpSizes.height(j));
            arrayList.add(new BatchResult(sizeF, remoteViews));
        }
        // Single-size mode keeps only the first rendering and discards the others.
        if (sizeMode instanceof SingleSizeMode) {
            return (RemoteViews) ((BatchResult) CollectionUtils.first(arrayList)).second;
        }
        // Exact mode on API 31 and above passes a size-to-views map to one RemoteViews. Below 31,
        // only one or two renderings are accepted. Two are combined with the platform constructor
        // that takes a landscape layout and then a portrait layout, in list order.
        if (Equality.areEqual(sizeMode, SizeModeExact.EXACT)) {
            if (Build.VERSION.SDK_INT >= 31) {
                return CompatHelper.newRemoteViews(MapUtils.toMap(arrayList));
            }
            if (arrayList.size() != 1 && arrayList.size() != 2) {
                Logger3.error("unsupported views size");
                return null;
            }
            ArrayList viewsList = new ArrayList(ListPartitioner.sizeOrDefault(arrayList, 10));
            int size = arrayList.size();
            int i1 = 0;
            while (i1 < size) {
                Object o = arrayList.get(i1);
                i1++;
                viewsList.add((RemoteViews) ((BatchResult) o).second);
            }
            int size1 = viewsList.size();
            if (size1 != 1) {
                if (size1 == 2) {
                    return new RemoteViews((RemoteViews) viewsList.get(0), (RemoteViews) viewsList.get(1));
                }
                Logger3.error("There must be between 1 and 2 views.");
                return null;
            }
            return (RemoteViews) viewsList.get(0);
        }
        // Any other size mode is reported as an unmatched branch.
        CoroutineErrors.noWhenBranchMatched();
        return null;
    }

    public static final Rect2 computeTransformedBounds(HitTestResult hitTestResult, boolean z) {
        // Bounds are computed relative to the top-most node so the result is in root coordinates.
        HitTestResult root = findRootNode(hitTestResult);
        float f = (int) (root.size() >> 32);
        float f2 = (int) (root.size() & 4294967295L);
        Rect2 bounds = root.boundsOf(hitTestResult, z);
        float f3 = bounds.left;
        // With clipping, each edge is clamped into [0, width] or [0, height] of the root. A
        // rectangle lying entirely outside the root collapses: left -50 and right -10 both become
        // 0.
        if (z) {
            if (f3 < 0.0f) {
                f3 = 0.0f;
            }
            if (f3 > f) {
                f3 = f;
            }
        }
        float f4 = bounds.top;
        if (z) {
            float f5 = f4 < 0.0f ? 0.0f : f4;
            f4 = f5 > f2 ? f2 : f5;
        }
        float f6 = bounds.right;
        if (z) {
            float f7 = f6 < 0.0f ? 0.0f : f6;
            f6 = f7 > f ? f : f7;
        }
        float f8 = bounds.bottom;
        if (z) {
            float f9 = f8 < 0.0f ? 0.0f : f8;
            f8 = f9 > f2 ? f2 : f9;
        }
        // A zero-width or zero-height rectangle returns the shared ZERO instead of transforming
        // its corners.
        if (f3 == f6 || f4 == f8) {
            return Rect2.ZERO;
        }
        // Each corner is packed as x in the high and y in the low 32 bits.
        long topLeft = root.toRoot(((long) Float.floatToRawIntBits(f3) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L));
        long topRight = root.toRoot(((long) Float.floatToRawIntBits(f6) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L));
        long bottomRight = root.toRoot(((long) Float.floatToRawIntBits(f6) << 32) | (Float.floatToRawIntBits(f8) & 4294967295L));
        long bottomLeft = root.toRoot(((long) Float.floatToRawIntBits(f3) << 32) | (Float.floatToRawIntBits(f8) & 4294967295L));
        float intBitsToFloat = Float.intBitsToFloat((int) (topLeft >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (topRight >> 32));
        float intBitsToFloat3 = Float.intBitsToFloat((int) (bottomLeft >> 32));
        float intBitsToFloat4 = Float.intBitsToFloat((int) (bottomRight >> 32));
        // All four corners are transformed because toRoot may rotate or skew them. The result is
        // the axis-aligned box around the four transformed points: the min and max of the x values
        // (high bits), then of the y values (low bits).
        float min = Math.min(intBitsToFloat, Math.min(intBitsToFloat2, Math.min(intBitsToFloat3, intBitsToFloat4)));
        float max = Math.max(intBitsToFloat, Math.max(intBitsToFloat2, Math.max(intBitsToFloat3, intBitsToFloat4)));
        float intBitsToFloat5 = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        float intBitsToFloat6 = Float.intBitsToFloat((int) (topRight & 4294967295L));
        float intBitsToFloat7 = Float.intBitsToFloat((int) (bottomLeft & 4294967295L));
        float intBitsToFloat8 = Float.intBitsToFloat((int) (bottomRight & 4294967295L));
        float min2 = Math.min(intBitsToFloat5, Math.min(intBitsToFloat6, Math.min(intBitsToFloat7, intBitsToFloat8)));
        float max2 = Math.max(intBitsToFloat5, Math.max(intBitsToFloat6, Math.max(intBitsToFloat7, intBitsToFloat8)));
        return new Rect2(min, min2, max, max2);
    }

    // Renders at most the first ten children.
    public static final void addChildViews(RemoteViews remoteViews, RemoteContext remoteContext, ChildLayout layout, ArrayList arrayList) {
        int size = arrayList.size();
        int i = 0;
        List children;
        // With eleven or more children, only the first ten are copied. Otherwise the whole list is
        // copied, so later changes to arrayList do not affect this rendering.
        if (10 < size) {
            ArrayList firstTen = new ArrayList(10);
            int size1 = arrayList.size();
            int count = 0;
            int i2 = 0;
            while (i2 < size1) {
                Object o = arrayList.get(i2);
                i2++;
                firstTen.add(o);
                if (++count == 10) {
                    break;
                }
            }
            children = EncoderBase.toReadOnlyList(firstTen);
        } else {
            children = CollectionUtils.toList(arrayList);
        }
        // Each child gets its own child context built from layout and its position i. The negative
        // check fires only if the position counter overflows int.
        for (Object o : children) {
            int i1 = i + 1;
            if (i < 0) {
                EncoderBase.throwIndexOverflow();
                throw null;
            }
            RemoteViewsNodeCopy child = (RemoteViewsNodeCopy) o;
            applyElement(remoteViews, remoteContext.child(layout, i), child);
            i = i1;
        }
    }

    /**
     * iArr holds old widget ids and iArr2 holds the new ids at the same positions, so iArr2 needs
     * at least iArr.length entries. Every old state is loaded first, then each is moved to its new
     * id and updated. Finally, a state whose old id is not among the new ids gets that old id back
     * and is deleted.
     */
    public static void updateWidgetCache(Context context, int[] iArr, int[] iArr2) {
        int length = iArr.length;
        int i = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("widget_clear_cache", 0);
        SparseArray sparseArray = new SparseArray();
        for (int id : iArr) {
            sparseArray.put(id, loadWidgetState(context, sharedPreferences, id));
        }
        for (int i3 = 0; i3 < length; i3++) {
            WidgetState widgetState = (WidgetState) sparseArray.get(iArr[i3]);
            // This mutates the loaded state object itself. The later deletion loop therefore
            // resets appWidgetId to the old key before deleting.
            widgetState.appWidgetId = iArr2[i3];
            widgetState.update(context);
        }
        for (; i < length; i++) {
            // SparseArray keeps its keys in ascending order, so this loop visits the old ids
            // sorted, not in iArr order.
            int keyAt = sparseArray.keyAt(i);
            if (!AesEaxUtils.containsInt(iArr2, keyAt)) {
                WidgetState widgetState2 = (WidgetState) sparseArray.valueAt(i);
                widgetState2.appWidgetId = keyAt;
                widgetState2.delete(context);
            }
        }
    }

    /**
     * The string key comes first here, unlike getParcelableCompat. Below API 34 the raw array is
     * returned without any element type check.
     */
    public static Parcelable[] getParcelableArrayCompat(String str, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 34) {
            return (Parcelable[]) LocaleCompat.getParcelableArrayCompat(str, bundle);
        }
        return bundle.getParcelableArray(str);
    }

    public static KProperty createDescriptor(Class cls, String str, String str2) {
        // Creates a Kotlin property reference for the given owner class, property name and
        // signature, with flags 0.
        KProperty propertyRef = new PropertyReference1Impl(cls, str, str2, 0);
        ClassRefKt.factory.getClass();
        return propertyRef;
    }

    public static final void composeSwitchContent(Bounds2 bounds2, ContentBlock content, GroupComposer composer, int i) {
        composer.beginRestartGroup(155925518);
        // Only the bounds take part in change detection here. The content's bits are passed on as
        // received inside i.
        int i2 = (composer.hasChanged(bounds2) ? 4 : 2) | i;
        if (composer.shouldRun(i2 & 1, (i2 & 19) != 18)) {
            // The branch depends on which of the two widget locals are already provided. With
            // both, the node is laid out directly. With only the scope, renderContent is used.
            // With only the producer, HostContent renders it. With neither, composeContentInternal
            // provides both and renders again inside them.
            boolean z = composer.consume(WidgetLocals.localScope) != null;
            boolean z2 = composer.consume(WidgetLocals.localProducer) != null;
            if (z) {
                if (z2) {
                    // Each branch opens a replace group with its own key, so switching branches
                    // discards the slots of the branch that was left.
                    composer.beginReplaceGroup(-1977187922);
                    MeasurePolicyRef measurePolicy = BoxMeasure.policyFor(TagConstants.TOP_START, true);
                    int hashCode = Long.hashCode(composer.keyHash);
                    Request locals = composer.currentLocals();
                    Bounds2 modifier = FocusUtils.materializeModifier(composer, bounds2);
                    ConfigHolder2.companion.getClass();
                    // The node is created on first insertion and reused afterwards. Its measure
                    // policy, locals, key hash and modifier are then set before the content is
                    // invoked, and closeGroup(true) ends the node.
                    composer.beginNode();
                    if (composer.getInserting()) {
                        composer.createNode(NodeFactory.CONSTRUCTOR);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(ValuePolicy.setMeasurePolicy, composer, measurePolicy);
                    NodeUpdater.set(ValuePolicy.setLocals, composer, locals);
                    Integer integer = hashCode;
                    NodeUpdater.set(ValuePolicy.setKeyHash, composer, integer);
                    NodeUpdater.applyKeyHash(composer);
                    NodeUpdater.set(ValuePolicy.setModifier, composer, modifier);
                    content.invoke(composer, Integer.valueOf(6));
                    composer.closeGroup(true);
                    composer.closeGroup(false);
                } else {
                    composer.beginReplaceGroup(-1976997706);
                    // The mask 126 passes on the change bits for both parameters while dropping
                    // the lowest bit.
                    UtilityBase.renderContent(bounds2, content, composer, i2 & 126);
                    composer.closeGroup(false);
                }
            } else if (z2) {
                composer.beginReplaceGroup(-1976846922);
                HostContent.render(bounds2, content, composer, i2 & 126);
                composer.closeGroup(false);
            } else {
                composer.beginReplaceGroup(-1976716505);
                composeContentInternal(bounds2, content, composer, i2 & 126);
                composer.closeGroup(false);
            }
        } else {
            composer.skipGroup();
        }
        ScopeUpdate scopeUpdate = composer.finishRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new SwitchRestart(bounds2, content, i, (byte) 1);
        }
    }

    public static final void applyElement(RemoteViews remoteViews, RemoteContext remoteContext, RemoteViewsNodeCopy element) {
        long layoutSize = remoteContext.layoutSize;
        IdProvider idProvider = remoteContext.idProvider;
        boolean inLazyList = remoteContext.inLazyList;
        Context context = remoteContext.context;
        // Shared loop counter, used only by the box branch when wrapping its children's modifiers.
        int i = 0;
        // A box builds a Box container with its alignment turned into horizontal and vertical
        // settings. Before rendering, each child's modifier is replaced with one that also carries
        // the box alignment, which mutates the children in place. Only the first ten children are
        // rendered.
        if (element instanceof PrefsState) {
            PrefsState box = (PrefsState) element;
            ArrayList children = box.children;
            int size = children.size();
            ElementModifier modifier = box.modifier;
            Alignment2 alignment = box.contentAlignment;
            SettingValue horizontal = new SettingValue(alignment.horizontal ? 1 : 0);
            SettingsEntry vertical = new SettingsEntry(alignment.vertical ? 1 : 0);
            ChildLayout layout = ViewBuilder.buildContainer(remoteViews, remoteContext, ViewType.Box, size, modifier, horizontal, vertical);
            ChannelUtil.applyModifiers(remoteContext, remoteViews, box.modifier, layout);
            int count = children.size();
            while (i < count) {
                Object o = children.get(i);
                i++;
                RemoteViewsNodeCopy child = (RemoteViewsNodeCopy) o;
                child.setModifier(child.getModifier().then(new AlignmentModifier(box.contentAlignment)));
            }
            addChildViews(remoteViews, remoteContext, layout, children);
            return;
        }
        // Gravity values: 8388611 start, 1 center, 8388613 end; 48 top, 16 center, 80 bottom.
        int verticalGravity = 16;
        int horizontalGravity = 8388611;
        if (element instanceof RowElement) {
            RowElement row = (RowElement) element;
            // On API 31 and above a row whose modifier marks a selectable group uses the radio row
            // view type; otherwise a plain row is used.
            ViewType viewType = Build.VERSION.SDK_INT >= 31 && WidgetViews.isSelectableGroup(row.modifier) ? ViewType.RadioRow : ViewType.Row;
            ArrayList children = row.children;
            int size = children.size();
            ElementModifier modifier = row.modifier;
            byte b = row.verticalAlignment;
            ChildLayout layout = ViewBuilder.buildContainer(remoteViews, remoteContext, viewType, size, modifier, null, new SettingsEntry(b));
            int viewId = layout.mainViewId;
            int horizontalAlignment = row.horizontalAlignment;
            byte verticalAlignment = row.verticalAlignment;
            // Horizontal 0 keeps the start gravity, 2 selects end and 1 selects center. Any other
            // value is described and keeps start. Vertically, 0 selects top, 2 bottom and 1 keeps
            // center; any other value is described and selects top. Example: horizontal 1 with
            // vertical 2 gives 1 | 80 = 81.
            if (horizontalAlignment != 0) {
                if (horizontalAlignment == 2) {
                    horizontalGravity = 8388613;
                } else if (horizontalAlignment == 1) {
                    horizontalGravity = 1;
                } else {
                    SettingValue.describe(horizontalAlignment);
                }
            }
            if (verticalAlignment != 0) {
                if (verticalAlignment == 2) {
                    verticalGravity = 80;
                } else if (verticalAlignment != 1) {
                    SettingsEntry.describe(verticalAlignment);
                    verticalGravity = 48;
                }
            } else {
                verticalGravity = 48;
            }
            remoteViews.setInt(viewId, "setGravity", horizontalGravity | verticalGravity);
            // Modifiers are applied with a copy of the context rather than the original. Children
            // are still added with the original remoteContext.
            ChannelUtil.applyModifiers(RemoteContext.copy(remoteContext, 0, null, null, null, 0L, 0, null, 61439), remoteViews, row.modifier, layout);
            addChildViews(remoteViews, remoteContext, layout, children);
            if (WidgetViews.isSelectableGroup(row.modifier)) {
                visitElements(children);
                return;
            }
        } else if (element instanceof ColumnElement) {
            ColumnElement column = (ColumnElement) element;
            // Columns mirror rows, except that the horizontal alignment is passed to
            // buildContainer where rows pass their vertical alignment.
            ViewType viewType = Build.VERSION.SDK_INT >= 31 && WidgetViews.isSelectableGroup(column.modifier) ? ViewType.RadioColumn : ViewType.Column;
            ArrayList children = column.children;
            int size = children.size();
            ElementModifier modifier = column.modifier;
            int h = column.horizontalAlignment;
            ChildLayout layout = ViewBuilder.buildContainer(remoteViews, remoteContext, viewType, size, modifier, new SettingValue(h), null);
            int viewId = layout.mainViewId;
            int horizontalAlignment = column.horizontalAlignment;
            byte verticalAlignment = column.verticalAlignment;
            if (horizontalAlignment != 0) {
                if (horizontalAlignment == 2) {
                    horizontalGravity = 8388613;
                } else if (horizontalAlignment == 1) {
                    horizontalGravity = 1;
                } else {
                    SettingValue.describe(horizontalAlignment);
                }
            }
            if (verticalAlignment != 0) {
                if (verticalAlignment == 2) {
                    verticalGravity = 80;
                } else if (verticalAlignment != 1) {
                    SettingsEntry.describe(verticalAlignment);
                    verticalGravity = 48;
                }
            } else {
                verticalGravity = 48;
            }
            remoteViews.setInt(viewId, "setGravity", horizontalGravity | verticalGravity);
            ChannelUtil.applyModifiers(RemoteContext.copy(remoteContext, 0, null, null, null, 0L, 0, null, 61439), remoteViews, column.modifier, layout);
            addChildViews(remoteViews, remoteContext, layout, children);
            if (WidgetViews.isSelectableGroup(column.modifier)) {
                visitElements(children);
                return;
            }
        } else {
            if (element instanceof TextElement) {
                TextElement text = (TextElement) element;
                ChildLayout layout = ViewBuilder.buildLeaf(remoteViews, remoteContext, ViewType.Text, text.modifier);
                int viewId = layout.mainViewId;
                String str = text.text;
                TextStyleSpec style = text.style;
                int maxLines = text.maxLines;
                // Integer.MAX_VALUE means no limit, so the view's line limit is left unset.
                if (maxLines != Integer.MAX_VALUE) {
                    remoteViews.setInt(viewId, "setMaxLines", maxLines);
                }
                // Without a style, the plain string is set and no spans or colors are applied.
                if (style == null) {
                    remoteViews.setTextViewText(viewId, str);
                } else {
                    SpannableString spannableString = new SpannableString(str);
                    int length = spannableString.length();
                    FontUnit fontSize = style.fontSize;
                    if (fontSize != null) {
                        long packed = fontSize.packedValue;
                        // Bits 32-39 hold the unit type; only the sp unit is accepted.
                        if ((0xff00000000L & packed) != 4294967296L) {
                            // A non-sp size ends the method before the text is set and before
                            // modifiers are applied, so the view keeps no text from this element.
                            Logger3.error("Only Sp is currently supported for font sizes");
                            return;
                        }
                        remoteViews.setTextViewTextSize(viewId, 2, FontUnit.valueOf(packed));
                    }
                    ArrayList spans = new ArrayList();
                    FontWeightSpec fontWeight = style.fontWeight;
                    if (fontWeight != null) {
                        short weight = fontWeight.value;
                        // Weight 700 and 500 each select their own text appearance resource; any
                        // other weight gets a third one.
                        int appearance = weight == 700 ? 2131951984 : weight == 500 ? 2131951986 : 2131951987;
                        spans.add(new TextAppearanceSpan(context, appearance));
                    }
                    // Any non-null font family is rendered as sans-serif; the family's value is
                    // not read.
                    if (style.fontFamily != null) {
                        spans.add(new TypefaceSpan("sans-serif"));
                    }
                    // Any non-null alignment centers the text. On API 31 and above this is done
                    // with view gravity 49, which is top (48) plus center (1). Below 31 it is done
                    // with an alignment span.
                    if (style.textAlign != null) {
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= 31) {
                            if (sdk < 31) {
                                Logger3.error("setGravity is only available on SDK 31 and higher");
                                return;
                            }
                            remoteViews.setInt(viewId, "setGravity", 49);
                        } else {
                            spans.add(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER));
                        }
                    }
                    int size = spans.size();
                    int i5 = 0;
                    while (i5 < size) {
                        Object o = spans.get(i5);
                        i5++;
                        // Every collected span covers the whole string, from 0 to its length.
                        spannableString.setSpan((ParcelableSpan) o, 0, length, 17);
                    }
                    remoteViews.setTextViewText(viewId, spannableString);
                    // A fixed color is set directly. Resource and day-night colors use the API 31
                    // setters when available, and below that are resolved against the context to a
                    // single color. Any other color source leaves the text color unchanged.
                    ColorSource color = style.color;
                    if (color instanceof FixedColor) {
                        remoteViews.setTextColor(viewId, CalcLog.toArgb(((FixedColor) color).color));
                    } else if (color instanceof ResourceColor) {
                        if (Build.VERSION.SDK_INT >= 31) {
                            RemoteViewsApi31.setColorResource(remoteViews, viewId, "setTextColor", ((ResourceColor) color).resId);
                        } else {
                            remoteViews.setTextColor(viewId, CalcLog.toArgb(((ResourceColor) color).resolve(context)));
                        }
                    } else if (color instanceof DayNightColor) {
                        if (Build.VERSION.SDK_INT >= 31) {
                            DayNightColor dayNight = (DayNightColor) color;
                            RemoteViewsApi31.setDayNightColors(remoteViews, viewId, "setTextColor", CalcLog.toArgb(dayNight.day), CalcLog.toArgb(dayNight.night));
                        } else {
                            remoteViews.setTextColor(viewId, CalcLog.toArgb(((DayNightColor) color).resolve(context)));
                        }
                    } else {
                        Objects.toString(color);
                    }
                }
                ChannelUtil.applyModifiers(remoteContext, remoteViews, text.modifier, layout);
                return;
            }
            boolean isListItem = element instanceof LazyListItem;
            Alignment2 centerStart = Alignment2.CENTER_START;
            // A list item must have exactly one child aligned at CENTER_START. That child is
            // rendered straight into the current views, and any other shape is logged and rendered
            // as nothing.
            if (isListItem) {
                LazyListItem item = (LazyListItem) element;
                ArrayList children = item.children;
                if (children.size() == 1 && Equality.areEqual(item.alignment, centerStart)) {
                    applyElement(remoteViews, remoteContext, (RemoteViewsNodeCopy) CollectionUtils.single(children));
                    return;
                }
                Logger3.error("Lazy list items can only have a single child align at the center start of the view. The normalization of the composition tree failed.");
                return;
            }
            if (element instanceof LazyListElement) {
                LazyListElement list = (LazyListElement) element;
                ChildLayout layout = ViewBuilder.buildLeaf(remoteViews, remoteContext, ViewType.List, list.modifier);
                // A list inside another lazy list or grid fails instead of rendering.
                if (!inLazyList) {
                    int viewId = layout.mainViewId;
                    // The click template uses an empty Intent, so item clicks in the collection
                    // are routed through this one template.
                    remoteViews.setPendingIntentTemplate(viewId, PendingIntent.getActivity(context, 0, new Intent(), 184549384, null));
                    Logger2 items = new Logger2();
                    RemoteContext listContext = RemoteContext.copy(remoteContext, 0, null, null, null, 0L, viewId, null, 64479);
                    ArrayList children = list.children;
                    int size = children.size();
                    boolean hasStableIds = false;
                    int i4 = 0;
                    int position = 0;
                    while (i4 < size) {
                        Object o = children.get(i4);
                        i4++;
                        int next = position + 1;
                        if (position < 0) {
                            EncoderBase.throwIndexOverflow();
                            throw null;
                        }
                        RemoteViewsNodeCopy child = (RemoteViewsNodeCopy) o;
                        long itemId = ((LazyListItem) child).itemId;
                        // Each item is rendered as its own root through buildRemoteViewsFor. It
                        // gets a fresh id counter starting at 1048576, its position in the list,
                        // and an id from idProvider for that child.
                        RemoteViews itemViews = buildRemoteViewsFor(RemoteContext.copy(listContext, 0, new AtomicInteger(1048576), null, null, 0L, position, null, 64447), Collections.singletonList(child), idProvider.idFor(child));
                        ((ArrayList) items.ids).add(Long.valueOf(itemId));
                        ((ArrayList) items.views).add(itemViews);
                        // Ids at or below -4611686018427387904L are generated, not stable.
                        if (!hasStableIds && itemId <= -4611686018427387904L) {
                            hasStableIds = false;
                        } else {
                            hasStableIds = true;
                        }
                        position = next;
                    }
                    items.hasStableIds = hasStableIds;
                    items.viewTypeCount = ViewBuilder.VIEW_TYPE_COUNT;
                    CollectionItems collectionItems = items.build();
                    // The adapter receives the formatted layout size, which is "Unspecified" when
                    // the context carries no size.
                    WidgetViews.setRemoteAdapter(remoteViews, remoteContext, viewId, formatSize(layoutSize), collectionItems);
                    ChannelUtil.applyModifiers(remoteContext, remoteViews, list.modifier, layout);
                    return;
                }
                ErrorUtils.fail("Glance does not support nested list views.");
                return;
            }
            // A frame has no children here: only the leaf view and its modifiers are applied.
            if (element instanceof FrameElement) {
                FrameElement frame = (FrameElement) element;
                ChildLayout layout = ViewBuilder.buildLeaf(remoteViews, remoteContext, ViewType.Frame, frame.modifier);
                ChannelUtil.applyModifiers(remoteContext, remoteViews, frame.modifier, layout);
                return;
            }
            if (element instanceof ImageElement) {
                ImageElement image = (ImageElement) element;
                boolean decorative = ResultUtils.isDecorative(image);
                byte contentScale = image.contentScale;
                ViewType viewType;
                // Content scale 0 selects crop, 1 selects fit and 2 selects fill bounds. Each has
                // a decorative variant chosen by isDecorative. Any other scale is described and
                // falls back to the plain fit type.
                if (contentScale == 0) {
                    viewType = decorative ? ViewType.ImageCropDecorative : ViewType.ImageCrop;
                } else {
                    viewType = ViewType.ImageFit;
                    if (contentScale == 1) {
                        if (decorative) {
                            viewType = ViewType.ImageFitDecorative;
                        }
                    } else if (contentScale == 2) {
                        viewType = decorative ? ViewType.ImageFillBoundsDecorative : ViewType.ImageFillBounds;
                    } else {
                        ContentScales.describe(contentScale);
                    }
                }
                ChildLayout layout = ViewBuilder.buildLeaf(remoteViews, remoteContext, viewType, image.modifier);
                int viewId = layout.mainViewId;
                ResourceImage provider = image.provider;
                // Only resource images are rendered. Any other provider is logged after the leaf
                // view was built, so the view stays empty.
                if (provider instanceof ResourceImage) {
                    remoteViews.setImageViewResource(viewId, provider.resId);
                    MultiTypeHolder colorFilter = image.colorFilter;
                    if (colorFilter != null) {
                        ColorSource tint = (ColorSource) colorFilter.value;
                        // On API 31 and above, day-night and resource tints keep their dynamic
                        // form. Every other tint, and every tint below 31, is resolved once
                        // against the context.
                        if (Build.VERSION.SDK_INT >= 31) {
                            if (tint instanceof DayNightColor) {
                                DayNightColor dayNight = (DayNightColor) tint;
                                long day = dayNight.day;
                                long night = dayNight.night;
                                RemoteViewsApi31.setDayNightColors(remoteViews, viewId, "setColorFilter", CalcLog.toArgb(day), CalcLog.toArgb(night));
                            } else if (tint instanceof ResourceColor) {
                                RemoteViewsApi31.setColorStateListResource(remoteViews, viewId, "setColorFilter", ((ResourceColor) tint).resId);
                            } else {
                                remoteViews.setInt(viewId, "setColorFilter", CalcLog.toArgb(tint.resolve(context)));
                            }
                        } else {
                            remoteViews.setInt(viewId, "setColorFilter", CalcLog.toArgb(tint.resolve(context)));
                        }
                    }
                    Number number = image.alpha;
                    if (number != null) {
                        // Alpha is clamped to [0,1], scaled by 255, rounded with rint (halves go
                        // to the even neighbor) and clamped to [0,255]. Example: 0.5 gives 127.5,
                        // which rounds to 128.
                        remoteViews.setInt(viewId, "setImageAlpha", Numbers.clampInt((int) (float) Math.rint(Numbers.clampFloat(number.floatValue(), 0.0f, 1.0f) * 255.0f), 0, 255));
                    }
                    ChannelUtil.applyModifiers(remoteContext, remoteViews, image.modifier, layout);
                    // Fit scaling adjusts the view bounds when either dimension wraps its content.
                    boolean adjustViewBounds;
                    if (image.contentScale == 1) {
                        WidthModifier widthModifier = (WidthModifier) image.modifier.foldIn(null, ReducerOp.findWidth);
                        Dimension2 width = widthModifier != null ? widthModifier.width : null;
                        WrapDimension wrap = WrapDimension.INSTANCE;
                        if (!Equality.areEqual(width, wrap)) {
                            HeightModifier heightModifier = (HeightModifier) image.modifier.foldIn(null, ReducerOp.findHeight);
                            adjustViewBounds = Equality.areEqual(heightModifier != null ? heightModifier.height : null, wrap);
                        } else {
                            adjustViewBounds = true;
                        }
                    } else {
                        adjustViewBounds = false;
                    }
                    remoteViews.setBoolean(viewId, "setAdjustViewBounds", adjustViewBounds);
                    return;
                }
                Logger3.error("An unsupported ImageProvider type was used.");
                return;
            }
            if (element instanceof LazyGridElement) {
                LazyGridElement grid = (LazyGridElement) element;
                CellSpec cells = grid.gridCells;
                // Fixed counts 1 to 5 map to their own grid view types. Any other cell spec uses
                // the auto-fit grid.
                ChildLayout layout = ViewBuilder.buildLeaf(remoteViews, remoteContext,
                        Equality.areEqual(cells, new ModeKey(1)) ? ViewType.VerticalGridOneColumn
                        : Equality.areEqual(cells, new ModeKey(2)) ? ViewType.VerticalGridTwoColumns
                        : Equality.areEqual(cells, new ModeKey(3)) ? ViewType.VerticalGridThreeColumns
                        : Equality.areEqual(cells, new ModeKey(4)) ? ViewType.VerticalGridFourColumns
                        : Equality.areEqual(cells, new ModeKey(5)) ? ViewType.VerticalGridFiveColumns : ViewType.VerticalGridAutoFit, grid.modifier);
                if (!inLazyList) {
                    CellSpec gridCells = grid.gridCells;
                    if (gridCells instanceof ModeKey) {
                        byte count = ((ModeKey) gridCells).count;
                        // A fixed count outside 1 to 5 is logged after the leaf view was built,
                        // and the grid gets no adapter.
                        if (1 > count || count >= 6) {
                            Logger3.error("Only counts from 1 to 5 are supported.");
                            return;
                        }
                    }
                    int viewId = layout.mainViewId;
                    remoteViews.setPendingIntentTemplate(viewId, PendingIntent.getActivity(context, 0, new Intent(), 184549384, null));
                    Logger2 items = new Logger2();
                    RemoteContext gridContext = RemoteContext.copy(remoteContext, 0, null, null, null, 0L, viewId, null, 64479);
                    ArrayList children = grid.children;
                    int size = children.size();
                    int i4 = 0;
                    boolean hasStableIds = false;
                    int position = 0;
                    while (i4 < size) {
                        Object o = children.get(i4);
                        i4++;
                        int next = position + 1;
                        if (position < 0) {
                            EncoderBase.throwIndexOverflow();
                            throw null;
                        }
                        RemoteViewsNodeCopy child = (RemoteViewsNodeCopy) o;
                        long itemId = ((LazyGridItem) child).itemId;
                        // Grid items are rendered exactly like list items: as separate roots with
                        // a fresh counter starting at 1048576, their position, and an id from
                        // idProvider.
                        RemoteViews itemViews = buildRemoteViewsFor(RemoteContext.copy(gridContext, 0, new AtomicInteger(1048576), null, null, 0L, position, null, 64447), Collections.singletonList(child), idProvider.idFor(child));
                        ((ArrayList) items.ids).add(Long.valueOf(itemId));
                        ((ArrayList) items.views).add(itemViews);
                        if (!hasStableIds && itemId <= -4611686018427387904L) {
                            hasStableIds = false;
                        } else {
                            hasStableIds = true;
                        }
                        position = next;
                    }
                    items.hasStableIds = hasStableIds;
                    items.viewTypeCount = ViewBuilder.VIEW_TYPE_COUNT;
                    CollectionItems collectionItems = items.build();
                    WidgetViews.setRemoteAdapter(remoteViews, remoteContext, viewId, formatSize(layoutSize), collectionItems);
                    // Adaptive cells set the minimum column width only on API 31 and above; below
                    // that the auto-fit grid keeps its default width.
                    if (Build.VERSION.SDK_INT >= 31 && gridCells instanceof AdaptiveCells) {
                        RemoteViewsApi31.setDimen(remoteViews, viewId, "setColumnWidth", ((AdaptiveCells) gridCells).minSize, 1);
                    }
                    ChannelUtil.applyModifiers(remoteContext, remoteViews, grid.modifier, layout);
                    return;
                }
                ErrorUtils.fail("Glance does not support nested list views.");
                return;
            }
            if (element instanceof LazyGridItem) {
                LazyGridItem item = (LazyGridItem) element;
                ArrayList children = item.children;
                // Grid items follow the list item rule: exactly one child aligned at CENTER_START,
                // rendered in place.
                if (children.size() == 1 && Equality.areEqual(item.alignment, centerStart)) {
                    applyElement(remoteViews, remoteContext, (RemoteViewsNodeCopy) CollectionUtils.single(children));
                    return;
                }
                Logger3.error("Lazy vertical grid items can only have a single child align at the center start of the view. The normalization of the composition tree failed.");
                return;
            }
            if (!(element instanceof SizeBoxElement)) {
                // Any element type not handled above is reported with its canonical class name.
                JavaCompat.failUnknown(element.getClass().getCanonicalName(), "Unknown element type ");
                return;
            }
            ArrayList children = ((SizeBoxElement) element).children;
            // A size box with more than one child throws IllegalArgumentException. An empty box
            // renders nothing, and a single child is rendered in place with the same context.
            if (children.size() > 1) {
                String s = "Size boxes can only have at most one child " + children.size()
                        + ". The normalization of the composition tree failed.";
                throw new IllegalArgumentException(s.toString());
            }
            RemoteViewsNodeCopy child = (RemoteViewsNodeCopy) CollectionUtils.firstOrNull(children);
            if (child != null) {
                applyElement(remoteViews, remoteContext, child);
            }
        }
    }
}
