/*
 * Holds one untyped `target` object and plays one of many roles, picked by the byte `type` fixed
 * at construction. Each callback or helper method casts `target` to the object its role needs: a
 * sorted node set, an action bar, a progress drawable, a billing holder, a parcel, a reflective
 * method, a concurrent map or a cache builder. Constructors decide what `target` holds, either by
 * building it from `type` or by wrapping an argument. Static helpers parse SVG path data into
 * drawing commands, print logging failures to standard error, and choose or open promoted app
 * listings. A method called on an instance built for another role fails its cast with
 * ClassCastException.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.view.Window;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.wnd.WndUpdater;
import com.lorsaza.gphone.playbilling.BillingManager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

/**
 * Implements many callback interfaces at once, but each callback only works on an instance whose
 * `target` holds the object that callback casts to.
 */
public final class MultiTypeHolder implements TaskCallback, ProgressListener, MenuCallback, CompletionListener,
        BillingCallback, SizeProvider, Disposable {

    /**
     * Filled on the first pickPromoApp call and shared by every instance afterwards; each entry
     * also caches its installed flag and its PromoAd there.
     */
    public static ArrayList promoApps;
    public static volatile MultiTypeHolder sInstance;
    public static final MultiTypeHolder sSvgPathParser;
    public static final MultiTypeHolder sTimeFormatter;
    public static final MultiTypeHolder sFlagCache;
    public static final MultiTypeHolder sDefaultLoader;
    public static final MultiTypeHolder sSharedTimer;
    public static final NoOpResult sLock;

    static {
        // These shared instances all use type 1 with a prebuilt object, so no constructor switch
        // runs and `target` is just that object.
        sSvgPathParser = new MultiTypeHolder(new ConfigKey((byte) 4), (byte) 1);
        sTimeFormatter = new MultiTypeHolder(new AdsHelper(), (byte) 1);
        sFlagCache = new MultiTypeHolder(new SettingsHelper((byte) 5), (byte) 1);
        sDefaultLoader = new MultiTypeHolder(new AdsPrefetchHelper((byte) 5), (byte) 1);
        sSharedTimer = new MultiTypeHolder(new ClearCacheWidgetUpdater((byte) 4), (byte) 1);
        sLock = new NoOpResult();
    }
    /**
     * Role selector. Values used in the code include 5, 9, 11, 13, 16, 19, 21, 24, 26 and 29;
     * toString and stopScroll branch on it.
     */
    public final byte type;
    /**
     * Not final: parsePathData swaps in a larger float array when its buffer fills, and
     * getOrCreateEntry locks on this reference.
     */
    public Object target;

    /**
     * Type 9 builds a set ordered by ItemComparator, 19 an insertion-ordered map, and 29 a cache
     * builder plus periodic storage maintenance. Every other type gets an empty
     * CopyOnWriteArrayList.
     */
    public MultiTypeHolder(byte type) {
        this.type = type;
        switch (type) {
            case 9:
                this.target = new SortedItemSet(ItemComparator.INSTANCE);
                break;
            case 19:
                this.target = new LinkedHashMap<>();
                break;
            case 29:
                this.target = new CacheBuilder(null);
                final BaseApplication context = BaseApplication.instance;

                // Maintenance only runs when the encoder instance exists and is enabled. Entry "1"
                // stores the time of the last trim under key "t".
                if (EncoderBase.getInstance() != null && EncoderBase.getInstance().enabled) {
                    // This call needs `target` to be the CacheBuilder assigned just above, so the
                    // order of these two steps matters.
                    JsonStore cache = this.getOrCreateEntry("1");
                    final long highest = cache.getLong("t");
                    final long now = System.currentTimeMillis();
                    // A missing timestamp reads as 0. On the first run the code only records the
                    // current time, so the first trim waits a full 30 days.
                    if (highest == 0) {
                        StatsEditor editor = new StatsEditor(cache);
                        editor.putLong(now, "t");
                        editor.commit(true);
                    } else if (now >= highest + TimeUnit.DAYS.toMillis(30)) {
                        // Example: stamped on day 0, a run on day 29 does nothing, while a run on
                        // day 31 passes the 30-day check, trims and restamps.
                        if (cache.storage != null) {
                            // The trim runs under the entry's lock. A failure goes to reportError
                            // instead of propagating, so the constructor still finishes and the
                            // timestamp below is still rewritten.
                            synchronized (cache.lock) {
                                MmkvStorage storage = cache.storage;
                                try {
                                    storage.mmkv.trim();
                                } catch (Throwable e) {
                                    storage.reportError("Trim()", e);
                                }
                            }
                        }
                        // Restamping after the trim starts the next 30-day window from now.
                        StatsEditor editor = new StatsEditor(cache);
                        editor.putLong(now, "t");
                        editor.commit(true);
                    }
                }
                break;
            default:
                this.target = new CopyOnWriteArrayList<>();
                break;
        }
    }

    /**
     * Builds the type 13 interning table. The builder must not have key equivalence set yet; this
     * constructor sets equals-based matching itself, then picks the value policy from the
     * reference strength.
     */
    public MultiTypeHolder(MultiTypeHolder2 builder) {
        this.type = 13;
        KeyMatcher current = (KeyMatcher) builder.second;
        if (current != null) {
            CoroutineErrors.throwIllegalState(AppUtils2.formatMessage("key equivalence was already set to %s", current));
            throw null;
        }
        builder.second = EqualsKeyMatcher.INSTANCE;

        final int nsegs = HashMapBase.SEGMENT_COUNT;
        // An unset strength counts as STRONG. Any strength other than STRONG or WEAK reaches the
        // AssertionError.
        if ((RefStrength) PrefStateKt.orDefault(builder.first, RefStrength.STRONG) == RefStrength.STRONG) {
            this.target = new HashMapBase(builder, ValuePolicy.INSTANCE);
        } else if ((RefStrength) PrefStateKt.orDefault(builder.first, RefStrength.STRONG) == RefStrength.WEAK) {
            this.target = new HashMapBase(builder, PreferencesSerializer.TYPE_8);
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Leaves `target` null; the boolean has no effect.
     */
    public MultiTypeHolder(byte type, boolean flag) {
        this.type = type;
    }

    /**
     * Wraps the given object unchanged, as the shared static instances do.
     */
    public MultiTypeHolder(Object value, byte type) {
        this.type = type;
        this.target = value;
    }

    /**
     * Type 5 holds a mutable flag in an AtomicBoolean, seeded with the argument.
     */
    public MultiTypeHolder(boolean flag) {
        this.type = 5;
        this.target = new AtomicBoolean(flag);
    }

    /**
     * Type 21 holds a LongList that gets a copy of the array, so later changes to the caller's
     * array are not seen. A null array gives an empty list with capacity 16.
     */
    public MultiTypeHolder(long[] array) {
        this.type = 21;
        LongList b;
        if (array != null) {
            long[] copy = Arrays.copyOf(array, array.length);
            b = new LongList(copy.length);
            // The insert position is the current size, so the values are appended; for a new list
            // it is 0.
            int i = b.size;
            if (i < 0) {
                DelegateBase.throwOutOfRange("");
                throw null;
            }
            if (copy.length != 0) {
                // When capacity is too small, it grows to whichever is larger: the exact need or
                // 1.5 times the current length. Example: length 4, size 0 and 10 values give
                // max(10, 6) = 10.
                int newlen = b.size + copy.length;
                if (b.content.length < newlen) {
                    b.content = Arrays.copyOf(b.content, Math.max(newlen, b.content.length * 3 / 2));
                }
                long[] elements = b.content;
                int s = b.size;
                // The tail is shifted right only when inserting before the end. Here i equals the
                // size, so no shift happens.
                if (i != s)
                    ArrayCopy.copyInto(elements, elements, i + copy.length, i, s);
                System.arraycopy(copy, 0, elements, i, copy.length);
                b.size += copy.length;
            }
        } else {
            b = new LongList(16);
        }
        this.target = b;
    }

    /**
     * Type 26 holds the activity through a WeakReference, so this holder does not keep it
     * reachable.
     */
    public MultiTypeHolder(LifecycleActivity activity) {
        this.type = 26;
        this.target = new WeakReference<>(activity);
    }

    /**
     * Type 11 keeps the action bar as `target`; setFavoriteState works on it.
     */
    public MultiTypeHolder(NavigationView adapter, ActionBarCompat actionBar) {
        this.type = 11;
        this.target = actionBar;

        int viewportWidth = adapter.getLayoutParams().width;

        int animTime = adapter.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        int appearingTime = adapter.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    /**
     * Trims whitespace, then repeats two steps: find the next command letter, collect the numbers
     * after it into the float buffer in extractor.target (which must be a float[]), and turn them
     * into command objects in fixed-size groups. Example: "M10 20 L30 40" gives MoveTo(10,20) and
     * LineTo(30,40).
     */
    public static ArrayList parsePathData(MultiTypeHolder extractor, String pathData) {
        ArrayList result = new ArrayList<>();
        int length = pathData.length();
        int start;
        // trim leading and trailing whitespace
        for (start = 0; start < length && pathData.charAt(start) <= ' '; start++) {}
        for (; length > start && pathData.charAt(length - 1) <= ' '; length--) {}
        int count = 0;
        while (start < length) {
            int end;
            char cmd;
            // look for the next command letter; 'e' belongs to number exponents
            while (true) {
                end = start + 1;
                cmd = pathData.charAt(start);
                // OR-ing with 0x20 lowercases an ASCII letter, and the product is at most 0 only
                // when lower lies in 'a'..'z'. Example: 'M' becomes 'm', and ('m'-'z')*('m'-'a') =
                // -13*12 < 0, so it is a command. For '1' both factors are negative and the
                // product is positive, so it is skipped.
                int lower = cmd | 0x20;
                if ((lower - 'z') * (lower - 'a') <= 0 && lower != 'e') {
                    break;
                }
                // If the string ends before a letter is found, cmd becomes '\0' and the remaining
                // characters are dropped.
                if (end >= length) {
                    cmd = '\0';
                    break;
                }
                start = end;
            }
            if (cmd != '\0') {
                int lower = cmd | 0x20;
                // Close-path commands take no numbers, so the number scan is skipped for them.
                if (lower != 'z') {
                    for (; end < length && pathData.charAt(end) <= ' '; end++) {}
                    boolean isArc = lower == 'a';
                    // The count restarts for each command, so its values always begin at index 0
                    // of the buffer.
                    count = 0;
                    numbers:
                    while (true) {
                        long packed;
                        // arc flags are single digits that may be written without separators
                        if (isArc && 3 <= count && count < 5) {
                            packed = FloatScanner.nextFloat(end, pathData, Math.min(end + 1, length));
                        } else {
                            packed = FloatScanner.nextFloat(end, pathData, length);
                        }
                        // nextFloat packs two results into one long: the next index in the high 32
                        // bits and the float's bits in the low 32. NaN means no number was read.
                        end = (int) (packed >>> 32);
                        float value = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                        if (!Float.isNaN(value)) {
                            float[] buffer = (float[]) extractor.target;
                            int next = count + 1;
                            buffer[count] = value;
                            // Once the last slot is used, the buffer doubles to twice the count,
                            // so the next write always has room. Example: length 8, writing index
                            // 7 gives next 8 and a new array of 16.
                            if (next >= buffer.length) {
                                System.arraycopy(buffer, 0, extractor.target = new float[next << 1], 0, buffer.length);
                            }
                            count = next;
                        }
                        // Skips whitespace and commas between numbers. The number loop ends at the
                        // end of the string or after a failed parse, and otherwise reads the next
                        // number.
                        while (true) {
                            if (end < length) {
                                if (pathData.charAt(end) <= ' ' || pathData.charAt(end) == ',') {
                                    end++;
                                    continue;
                                }
                                if (!Float.isNaN(value)) {
                                    break;
                                }
                            }
                            break numbers;
                        }
                    }
                }

                // Reads the buffer again from `target` because growth may have replaced the array
                // during the scan.
                float[] values = (float[]) extractor.target;
                switch (cmd) {
                case 'A': {
                    // Values are taken in groups of seven. A partial group at the end is dropped:
                    // with 9 values, one ArcTo is made and the last two are ignored. A flag is
                    // true for any nonzero value.
                    for (int i = 0; i <= count - 7; i += 7) {
                        result.add(new ArcTo(values[i + 0], values[i + 1],
                                values[i + 2],
                                Float.compare(values[i + 3], 0.0F) != 0,
                                Float.compare(values[i + 4], 0.0F) != 0,
                                values[i + 5],
                                values[i + 6]));
                    }
                    break;
                }
                case 'C': {
                    for (int i = 0; i <= count - 6; i += 6) {
                        result.add(new CurveTo(
                                values[i + 0], values[i + 1],
                                values[i + 2], values[i + 3],
                                values[i + 4], values[i + 5]));
                    }
                    break;
                }
                case 'H': {
                    for (int i = 0; i <= count - 1; i++) {
                        result.add(new HorizontalToOffset(values[i]));
                    }
                    break;
                }
                case 'L': {
                    for (int i = 0; i <= count - 2; i += 2) {
                        result.add(new LineTo(values[i + 0], values[i + 1]));
                    }
                    break;
                }
                // The first pair becomes a MoveTo and each later pair an implicit LineTo, as SVG
                // path data defines. With fewer than two values, nothing is added.
                case 'M': {
                    if (count - 2 >= 0) {
                        result.add(new MoveTo(values[0], values[1]));
                        for (int i = 2; i <= count - 2; i += 2) {
                            result.add(new LineTo(values[i + 0], values[i + 1]));
                        }
                    }
                    break;
                }
                case 'Q': {
                    for (int i = 0; i <= count - 4; i += 4) {
                        result.add(new QuadTo(values[i + 0], values[i + 1], values[i + 2], values[i + 3]));
                    }
                    break;
                }
                case 'S': {
                    for (int i = 0; i <= count - 4; i += 4) {
                        result.add(new ReflectiveCurveTo(values[i + 0], values[i + 1], values[i + 2], values[i + 3]));
                    }
                    break;
                }
                case 'T': {
                    for (int i = 0; i <= count - 2; i += 2) {
                        result.add(new ReflectiveQuadTo(values[i + 0], values[i + 1]));
                    }
                    break;
                }
                case 'V': {
                    for (int i = 0; i <= count - 1; i++) {
                        result.add(new VerticalTo(values[i]));
                    }
                    break;
                }
                case 'Z':
                case 'z': {
                    // Both close-path letters add the same shared DEFAULT object, with no values.
                    result.add(IntHolder.DEFAULT);
                    break;
                }
                case 'a': {
                    for (int i = 0; i <= count - 7; i += 7) {
                        result.add(new RelativeArcTo(values[i + 0], values[i + 1],
                                values[i + 2],
                                Float.compare(values[i + 3], 0.0F) != 0,
                                Float.compare(values[i + 4], 0.0F) != 0,
                                values[i + 5],
                                values[i + 6]));
                    }
                    break;
                }
                case 'c': {
                    for (int i = 0; i <= count - 6; i += 6) {
                        result.add(new RelativeCurveTo(
                                values[i + 0], values[i + 1],
                                values[i + 2], values[i + 3],
                                values[i + 4], values[i + 5]));
                    }
                    break;
                }
                case 'h': {
                    for (int i = 0; i <= count - 1; i++) {
                        result.add(new RelativeHorizontalTo(values[i]));
                    }
                    break;
                }
                case 'l': {
                    for (int i = 0; i <= count - 2; i += 2) {
                        result.add(new RelativeLineTo(values[i + 0], values[i + 1]));
                    }
                    break;
                }
                // Same as 'M', but the first pair becomes a relative move and later pairs become
                // relative lines.
                case 'm': {
                    if (count - 2 >= 0) {
                        result.add(new RelativeMoveTo(values[0], values[1]));
                        for (int i = 2; i <= count - 2; i += 2) {
                            result.add(new RelativeLineTo(values[i + 0], values[i + 1]));
                        }
                    }
                    break;
                }
                case 'q': {
                    for (int i = 0; i <= count - 4; i += 4) {
                        result.add(new RelativeQuadTo(values[i + 0], values[i + 1], values[i + 2], values[i + 3]));
                    }
                    break;
                }
                case 's': {
                    for (int i = 0; i <= count - 4; i += 4) {
                        result.add(new RelativeReflectiveCurveTo(values[i + 0], values[i + 1], values[i + 2], values[i + 3]));
                    }
                    break;
                }
                case 't': {
                    for (int i = 0; i <= count - 2; i += 2) {
                        result.add(new RelativeReflectiveQuadTo(values[i + 0], values[i + 1]));
                    }
                    break;
                }
                case 'v': {
                    for (int i = 0; i <= count - 1; i++) {
                        result.add(new RelativeVerticalTo(values[i]));
                    }
                    break;
                }
                // Any other letter, for example 'B', ends parsing with IllegalArgumentException;
                // 'e' never gets here because the letter search skips it.
                default: {
                    throw new IllegalArgumentException("Unknown command for: " + cmd);
                }
                }
                // The next search starts right after the consumed numbers.
                start = end;
            } else {
                start = end;
            }
        }
        return result;
    }

    /**
     * Prints a timestamped line with the log site and message to standard error and flushes it. A
     * record without a log site goes to the illegal-state helper and prints nothing.
     */
    public static void logError(final String str, LogRecordData record) {
        StringBuilder builder = new StringBuilder();
        // Nanoseconds are divided by one million to get the milliseconds Date expects:
        // 1,500,000,000 ns becomes 1500 ms.
        Date date = new Date(record.timestampNanos / 1000000L);
        builder.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date));
        builder.append(": logging error [");
        SiteInfo site = record.logSite;
        if (site != null) {
            Launcher.appendLogSite(1, site, builder);
            builder.append("]: ").append(str);
            System.err.println(builder);
            System.err.flush();
        } else {
            CoroutineErrors.throwIllegalState("cannot request log site information prior to postProcess()");
        }
    }

    /**
     * The "sponsored" and "big_image" types open a fixed web page in a custom tab. For any other
     * type, the store listing for promotePkgName opens with a referrer, and nothing happens if
     * that name is null.
     */
    public static void openPromoApp(Context context, String sourcePkgName, String utmMedium, String type, final String promotePkgName) {
        if ("sponsored".equals(type) || "big_image".equals(type)) {
            AppUtils2.openCustomTab(context, Uri.parse("https://promo.example/more_apps.htm"));
            return;
        }

        if (promotePkgName != null) {
            try {
                // UTF-8 is a charset every Java runtime must support, so the catch is not expected
                // to run. If it did, the values would stay unencoded.
                String utmSource = URLEncoder.encode(sourcePkgName, "UTF-8");
                utmMedium = URLEncoder.encode(utmMedium, "UTF-8");
                sourcePkgName = utmSource;
            } catch (UnsupportedEncodingException ignored) {
            }
            // The referrer is percent-encoded inside the URL (%3D is '=', %26 is '&'), so the
            // store gets utm_source, utm_medium and utm_campaign as one referrer value.
            final Uri uri = Uri.parse(HashUtils.newBuilder("market://details?id=", promotePkgName, "&referrer=utm_source%3D", sourcePkgName, "%26utm_medium%3D")
                    .append(utmMedium).append("%26utm_campaign%3DHouseNativeAd").toString());
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no app handles market links, the exception is swallowed and the call does
            // nothing.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /**
     * Example: seq 3, pkg "a.b", type 2 give "3-2-a.b".
     */
    public static String formatKey(int seq, String pkg, int type) {
        return seq + "-" + type + '-' + pkg;
    }

    /**
     * Skips the running app itself. The installed flag and the ad start as null, and pickPromoApp
     * fills them the first time the entry is considered. The minimum API level is stored as a
     * byte.
     */
    public static void addPromoApp(ArrayList list, String currentPkgName, androidx.fragment.app.FragmentActivity activity, String promoPkgName, int minApiLevel, String promoText, final int icon) {
        if (currentPkgName.equals(promoPkgName))
            return;

        PromoApp entry = new PromoApp();
        entry.packageName = promoPkgName;
        entry.minSdk = (byte) minApiLevel;
        entry.title = promoText;
        entry.iconRes = icon;
        activity.getString(2131886235);
        entry.installed = null;
        entry.ad = null;
        list.add(entry);
    }

    @Override
    public final String toString() {
        // Type 9 shows the set's contents, type 24 wraps `target` in a parameter label, and any
        // other type uses the default identity form.
        switch (type) {
            case 9:
                return ((SortedItemSet) target).toString();
            case 24:
                return "TintColorFilterParams(colorProvider=" + this.target + "))";
            default:
                return super.toString();
        }
    }

    /**
     * Needs a type 11 holder. The icon and title show the opposite action: a favorite offers
     * removal, and a non-favorite offers adding.
     */
    public final void setFavoriteState(final boolean favorite) {
        ActionBarCompat activity = (ActionBarCompat) target;
        if (favorite) {
            activity.setIcon(R.drawable.ads_ready);
            activity.setTitle(R.string.remove_from_favorite);
        } else {
            activity.setIcon(R.drawable.ads_end);
            activity.setTitle(R.string.add_to_favorite_apps);
        }
    }

    @Override
    public final void setProgress(float progress) {
        Completion circle = (Completion) target;

        // val stays 0 for the first half and rises from 0 to 1 over the second half. Example:
        // progress 0.75 gives val 0.5, a ring radius of 1.5 times the base, and alpha (int)127.5 =
        // 127.
        final float val = progress < 0.5f ? 0f : (progress - 0.5f) / 0.5f;
        final float radius = circle.baseRadius;
        circle.ringRadius = (1.0f + val) * radius;
        circle.ringAlpha = (int) ((1.0f - val) * 255);
        // The dot grows to base plus delta at 0.5 and shrinks back by 1.0. Example: at both 0.25
        // and 0.75 the factor is 0.5, giving base plus half the delta.
        circle.dotRadius = radius + circle.radiusDelta * (progress < 0.5f ? progress / 0.5f : (1.0f - progress) / 0.5f);
        if (circle.currentLevel != circle.targetLevel)
            circle.currentLevel = circle.targetLevel;
        // Bounds are recomputed before the dirty area is invalidated, so the redraw covers the new
        // ring size.
        circle.updateBounds();
        circle.invalidate(circle.dirtyBounds);
        if (circle.outline != null)
            circle.invalidateOutline();
    }

    /**
     * Starts at a random entry and scans the list in a circle. It returns the first app that the
     * device's API level allows, that is not the running app and that is not installed. If no
     * entry qualifies, it falls back to the random start entry.
     */
    public final PromoAd pickPromoApp() {
        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) target;
        if (promoApps == null) {
            final String packageName = activity.getPackageName();
            promoApps = new ArrayList<>(7);
            addPromoApp(promoApps, packageName, activity,
                    "com.lorsaza.gphone.app2sd", 9,
                    "AppMgr III (Move apps to SD)",  R.drawable.app_ic_app2sd);
            addPromoApp(promoApps, packageName, activity,
                    "com.lorsaza.gphone.acc.free", 9,
                    "1Tap Cleaner (Cache/SD cleaner)",  R.drawable.app_ic_1tap);
            addPromoApp(promoApps, packageName, activity,
                    "com.lorsaza.gphone.aprofile", 16,
                    "aProfiles - Auto tasks, schedule profiles",  R.drawable.app_ic_aprofile);
            addPromoApp(promoApps, packageName, activity,
                    "com.lorsaza.gphone.aCompassPlus", 9,
                    "3D Compass+ (AR, map, more)",  R.drawable.app_icon_compass2);
            addPromoApp(promoApps, packageName, activity,
                    "com.lorsaza.gphone.bfont", 9,
                    "Big Font (change font size)",  R.drawable.app_ic_bfont);
            addPromoApp(promoApps, packageName, activity,
                    "com.lorsaza.gphone.uninstaller", 9,
                    "App Usage - Manage/Track Usage",  R.drawable.app_ic_apptrap);
            addPromoApp(promoApps, packageName, activity,
                    "com.lorsaza.gphone.aCurrency", 9,
                    "aCurrency (exchange rate)",  R.drawable.app_ic_acurrency);
        }
        final ArrayList arr = promoApps;
        final int size = arr.size();
        // Math.random() is below 1, so the start index lies in 0..size-1.
        final int startIdx = (int) (Math.random() * size);
        final int apiLevel = Build.VERSION.SDK_INT;
        final String packageName = activity.getPackageName();
        PackageManager packageManager = null;
        int idx = startIdx;
        do {
            PromoApp obj = (PromoApp) arr.get(idx);
            byte curApiLevel = obj.minSdk;
            String pkgName = obj.packageName;
            if (apiLevel >= curApiLevel && !packageName.equals(pkgName)) {
                Boolean installed = obj.installed;
                if (installed == null) {
                    // The PackageManager is fetched at most once per call, and only when some
                    // entry's install state is still unknown. The lookup result is stored on the
                    // entry and reused on later calls.
                    if (packageManager == null)
                        packageManager = activity.getPackageManager();

                    installed = PackageHelper2.getPackageInfo(packageManager, pkgName, PackageHelper2.LARGE_FILE_LIMIT) != null;
                    obj.installed = installed;
                }
                if (!installed) {
                    PromoAd promo = obj.ad;
                    // The PromoAd is created once per entry and cached there, so repeated picks of
                    // the same app return the same object.
                    if (promo == null) {
                        promo = new PromoAd(obj);
                        obj.ad = promo;
                    }
                    return promo;
                }
            }
            // Wraps past the end. Example: size 6 and start 4 visit 4, 5, 0, 1, 2, 3, then stop on
            // returning to 4.
            idx++;
            if (idx >= size)
                idx = 0;
        } while (idx != startIdx);

        // Reached only when every entry was rejected, so this ad may be for an app that is already
        // installed.
        PromoApp obj = (PromoApp) arr.get(startIdx);
        PromoAd promo = obj.ad;
        if (promo == null) {
            promo = new PromoAd(obj);
            obj.ad = promo;
        }
        return promo;
    }

    @Override
    public final void onComplete(Resolver task) {
        PendingContinuation cont = (PendingContinuation) target;
        if (!JobUtils.isActive(cont.context)) {
            InAppReviewHelper.reviewInProgress = false;
            cont.resumeWith(Boolean.FALSE);
            return;
        }
        if (task.isSuccessful()) {
            final InAppReviewHelper instance = InAppReviewHelper.INSTANCE;
            InAppReviewHelper.reviewInfo = (ReviewInfo) task.getResult();
            InAppReviewHelper.reviewInProgress = false;
            cont.resumeWith(Boolean.TRUE);
        } else {
            InAppReviewHelper.reviewInProgress = false;
            cont.resumeWith(Boolean.FALSE);
        }
    }

    @Override
    public final void onResult(ResponseDetails responseDetails, List purchases) {
        if (EventFilter.isOk(responseDetails)) {
            Source cache = (Source) ((WindowRunnable) target).first;
            if (purchases != null) {
                synchronized (cache.skuCache) {
                    cache.loaded = true;
                    // Clearing before refilling, under the cache's lock, drops products missing
                    // from the new list, and no other code locking on skuCache sees a half-filled
                    // map.
                    cache.skuCache.clear();
                    for (ProductDetail newSku : (List<ProductDetail>) purchases) {
                        cache.skuCache.put(newSku.productId, newSku);
                    }
                }
            }
        }
        WndUpdater listener = (WndUpdater) ((WindowRunnable) target).second;
        listener.onEvent(responseDetails);
    }

    public final void stopScroll() {
        // Type 16 stops a NestedScrollView's fling through its scroller. Any other type is treated
        // as a RecyclerView.
        switch (type) {
            case 16:
                ((NestedScrollView) target).mScroller.abortAnimation();
                break;
            default:
                ((RecyclerView) target).stopScroll();
        }
    }

    /**
     * Needs a Parcel as `target`; writeLong uses this and writeByte2.
     */
    public final void writeFloat2(float v) {
        ((Parcel) target).writeFloat(v);
    }

    public final void writeByte2(byte v) {
        ((Parcel) target).writeByte(v);
    }

    /**
     * Reports disabled for every instance, whatever its type.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * An unattached node is reported, but removal is still attempted; the set's remove result is
     * returned.
     */
    public final boolean removeNode(TreeNode node) {
        if (!node.isAttached())
            Logger3.reportError("DepthSortedSet.remove called on an unattached node");
        return ((SortedItemSet) target).remove(node);
    }

    /**
     * Tries the named security providers in order and returns the first instance the factory
     * creates. Non-Android runtimes have an empty list and go straight to the default provider
     * (null).
     */
    public final Object getInstanceFromProviders(final String algorithm) throws GeneralSecurityException {
        List providers = Collections.EMPTY_LIST;
        CryptoFactory fac = (CryptoFactory) target;
        GeneralSecurityException toThrow = null;
        if (PlatformCheck.isAndroid()) {
            providers = new ArrayList<>();
            for (String prov : new String[]{"AndroidOpenSSL",
                    "GmsCore_OpenSSL",
                    "Conscrypt"
            }) {
                // A provider that is not installed gives null and is left out of the list.
                final Provider p = Security.getProvider(prov);
                if (p != null)
                    providers.add(p);
            }
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            providers = new ArrayList<>();
            for (String prov : new String[]{"AndroidOpenSSL", "GmsCore_OpenSSL"}) {
                final Provider p = Security.getProvider(prov);
                if (p != null)
                    providers.add(p);
            }
        }

        for (Object oprovider : providers) {
            Provider provider = (Provider) oprovider;
            try {
                return fac.create(algorithm, provider);
            } catch (GeneralSecurityException e) {
                // keep the first failure as the cause
                if (toThrow == null)
                    toThrow = e;
            }
        }

        // On Android, failure with every listed provider is an error, with the first failure as
        // the cause (null if none was found). Runtimes matched only by the vendor string fall back
        // to the default provider instead.
        if (PlatformCheck.isAndroid())
            throw new GeneralSecurityException("No good Provider found.", toThrow);

        // fall back to the default provider
        return fac.create(algorithm, null);
    }

    /**
     * An unattached node is reported but still added to the set.
     */
    public final void addNode(TreeNode node) {
        if (!node.isAttached())
            Logger3.reportError("DepthSortedSet.add called on an unattached node");
        ((SortedItemSet) target).add(node);
    }

    /**
     * Writes a type byte and then, for any unit type other than 0, the float value. 4294967296 is
     * 1L << 32 and 8589934592 is 1L << 33, so the unit types at 0, 1 << 32 and 1 << 33 map to
     * bytes 0, 1 and 2.
     */
    public final void writeLong(long value) {
        int curType = 0;
        final long packed = value;
        if (UnitTypes.isSame(TextUnitUtils.getUnitType(packed), 0L)) {
            curType = 0;
        } else if (UnitTypes.isSame(TextUnitUtils.getUnitType(packed), 4294967296L)) {
            curType = 1;
        } else if (UnitTypes.isSame(TextUnitUtils.getUnitType(packed), 8589934592L)) {
            curType = 2;
        }

        // A reader has to take the byte first and then read a float only when the unit type was
        // not 0.
        writeByte2((byte) curType);
        if (!UnitTypes.isSame(TextUnitUtils.getUnitType(packed), 0L)) {
            float v0 = TextUnitUtils.getValue(packed);
            writeFloat2(v0);
        }
    }

    @Override
    public final boolean onMenuItemSelected(ActionMenu menu) {
        ActivityDelegate activity = (ActivityDelegate) target;
        if (menu == menu.getRootMenu()) {
            if (activity.hasActionBar) {
                Window.Callback cb = activity.window.getCallback();
                if (cb != null && !activity.destroyed)
                    cb.onMenuOpened(108, menu);

                return true;
            }
        }
        return true;
    }

    @Override
    public final void updateMenuItemState(ActionMenu menu, boolean valid) {
        ActivityDelegate activity = (ActivityDelegate) target;
        ActionMenu root = menu.getRootMenu();
        boolean isSubmenu = root != menu;
        if (isSubmenu)
            menu = root; // panels are looked up by their root menu

        final PanelState[] panels = activity.panels;
        // A null panel array counts as empty, so no panel is found and nothing is closed.
        final int N = panels != null ? panels.length : 0;
        PanelState panel = null;
        for (int i = 0; i < N; i++) {
            PanelState candidate = panels[i];
            if (candidate != null && candidate.menu == menu) {
                panel = candidate;
                break;
            }
        }
        if (panel != null) {
            if (isSubmenu) {
                activity.callOnPanelClosed(panel.featureId, panel, root);
                activity.closePanel(panel, true);
                return;
            }

            activity.closePanel(panel, valid);
        }
    }

    @Override
    public final int computeMaxSize(Density2 density, int remainingCount) {
        ObserverLambda observerLambda = (ObserverLambda) target;
        TraceSpan invokeScope = WidgetCacheWorkerHelper.currentSnapshot();
        ReadObserver observerHandle = null;
        if (invokeScope != null) {
            observerHandle = invokeScope.getReadObserver();
        }
        TraceSpan originalScope = WidgetCacheWorkerHelper.unwrapSnapshot(invokeScope);

        int expandedMaxLines;
        try {
            expandedMaxLines = MeasureUtils.toInt(((DispatcherHolder) observerLambda.holder).current());
        } finally {
            // Restoring in finally puts the original snapshot back even when reading the value
            // throws.
            WidgetCacheWorkerHelper.applySnapshot(invokeScope, originalScope, observerHandle);
        }
        if (expandedMaxLines == 0) {
            return 0;
        }
        return Numbers.coerceIn(expandedMaxLines, remainingCount * 10 / 100, remainingCount / 2);
    }

    @Override
    public final void addSuppressed(Closeable stream, Throwable thrown, Throwable suppressed) {
        if (thrown == suppressed) {
            return;
        }
        try {
            Method addSuppressed = (Method) target;
            Object[] args = new Object[1];
            args[0] = suppressed;
            addSuppressed.invoke(thrown, args);
        } catch (Throwable suppressThrowable) {
            SuppressorLog.logger.log(Level.WARNING, "Suppressing exception thrown when closing "
                    + stream, suppressed);
        }
    }

    @Override
    public final void onPurchasesUpdated(ResponseDetails billingResult, List skus) {
        final WindowRunnable holder = (WindowRunnable) this.target;
        final PurchasesListener listener = (PurchasesListener) holder.second;
        ArrayList purchases = (ArrayList) holder.third;
        final BillingManager manager = (BillingManager) holder.first;

        if (EventFilter.isOk(billingResult)) {
            // The OK branch needs a non-null list, because isEmpty is called on it directly.
            if (!skus.isEmpty()) {
                purchases.addAll(skus);
                for (PurchaseRecord purchase : (List<PurchaseRecord>) skus) {
                    String purchaseKey = EventFilter.purchaseKey(purchase);
                    manager.purchaseCache.put(purchaseKey, "subs");
                }
            }

            // A new OK result (code 0) goes to the listener instead of the incoming one.
            ResponseDetails responseDetails = EventFilter.buildResult(0, manager.appContext, "okay");

            manager.logBillingResult(responseDetails, 6);

            listener.onPurchasesLoaded(responseDetails, purchases);
        } else {
            manager.logBillingResult(billingResult, 6);

            listener.onPurchasesLoaded(billingResult, purchases);
        }
    }

    /**
     * Returns the equal string already in the table, or inserts `name` and returns it. If
     * putIfAbsent finds an entry already there, for example one added by another thread in
     * between, the loop looks it up again and returns that one.
     */
    public final Object intern(String name) {
        HashMapBase hashMapBase = (HashMapBase) target;
        InternEntry ele;
        do {
            if (name == null) {
                ele = null;
            } else {
                final int k = hashMapBase.hash(name);
                ele = hashMapBase.segmentFor(k).getEntry(k, name);
            }
            if (ele != null) {
                final Object result = ele.getKey();
                // A null key (possible when the table holds keys weakly) falls through to
                // putIfAbsent and another pass.
                if (result != null) {
                    return result;
                }
            }
        } while ((PresenceMarker) hashMapBase.putIfAbsent(name, PresenceMarker.VALUE) != null);
        return name;
    }

    /**
     * Needs a type 29 holder. Returns the cached entry for `pref`, or opens the shared "_comm"
     * storage and caches a new entry. The lock on `target` makes concurrent callers asking for one
     * name share a single entry.
     */
    public final CacheJsonStore getOrCreateEntry(String pref) {
        CacheJsonStore newEntry;
        //noinspection SynchronizeOnNonFinalField
        synchronized (target) {
            newEntry = (CacheJsonStore) ((CacheBuilder) target).get(pref);
            if (newEntry == null) {
                MmkvStorage source = MmkvStore.open("_comm", 2, null);
                newEntry = new CacheJsonStore(source, pref);
                ((CacheBuilder) target).put(pref, newEntry);
            }
        }
        return newEntry;
    }
}
