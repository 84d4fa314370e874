/*
 * Bundles many small, unrelated behaviours into one holder. A byte type tag, fixed by each
 * constructor, decides what the two untyped slots primary and secondary contain and which methods
 * make sense for that instance. Instance methods cast the slots back to the types their tag
 * implies, so calling a method on an instance built for another tag ends in a ClassCastException.
 * The interface methods get, provide and toString switch on the tag to pick a branch. Some slots
 * are filled lazily and cached under double-checked locking, and the static singleton is built the
 * same way.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.WindowInsetsAnimation;
import android.widget.AbsSeekBar;
import android.widget.EditText;

import com.lorsaza.gphone.base.gab.widget.blAutoResizeTextView;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.cert.Certificate;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several small interfaces at once. Each instance gives a meaningful result only for
 * the interface that matches its tag; the other interface methods still compile but cast the slots
 * to unrelated types.
 */
public class ChecklistRepository implements Dispatchable, ValueFactory, ConfigTransform, BlockInvoker, LazySupplier {
    public static ChecklistRepository sharedInstance;
    /**
     * Holds the lazily created tag-0 singleton. It is volatile so that the double-checked locking
     * in getInstance publishes a fully constructed object to other threads.
     */
    public static volatile ChecklistRepository volatileInstance;
    /**
     * Fallback result of getAppCertificate when no signature or certificate can be read. The same
     * array instance is returned to every caller that hits a fallback.
     */
    public static final byte[] EMPTY_BYTES = new byte[]{0, 0, 0, 0};
    /**
     * Order matters here: applyStyledDrawables reads index 0 as the indeterminate drawable and
     * index 1 as the progress drawable.
     */
    public static final int[] ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Set once by the constructor. get, provide and toString switch on it, and every other method
     * assumes the tag of the constructor that fills the slots it casts.
     */
    public final byte type;
    public Object secondary;
    public Object primary;


    /**
     * Tag 2 captures the calling thread's Choreographer and Looper, which are per-thread, so the
     * instance is tied to the thread that builds it. Tags 14 and 20 allocate fresh containers. Any
     * other tag leaves primary null and puts a plain Object in secondary, which getAppCertificate
     * uses as its lock.
     */
    public ChecklistRepository(byte b) {
        this.type = b;
        switch (b) {
            case 2:
                this.primary = Choreographer.getInstance();
                this.secondary = Looper.myLooper();
                return;
            case 14:
                this.primary = StateFactory.create();
                this.secondary = StateFactory.create();
                return;
            case 20:
                this.primary = new HolderMap(0);
                this.secondary = new Host2(null);
                return;
            default:
                this.secondary = new Object();
                return;
        }
    }

    /**
     * Sets only the tag and leaves both slots null, unlike the single-argument constructor, which
     * may fill them depending on the tag.
     */
    public ChecklistRepository(byte b, boolean bl) {
        this.type = b;
    }

    /**
     * Keeps only the second and fourth component names; the first and third are accepted but
     * dropped.
     */
    public ChecklistRepository(ComponentName componentName, ComponentName componentName2, ComponentName componentName3, ComponentName componentName4) {
        this.type = 10;
        this.primary = componentName2;
        this.secondary = componentName4;
    }

    /**
     * Caches the Resources and the package name that owns a fixed resource id. getStringResource
     * later looks strings up by name in that package.
     */
    public ChecklistRepository(Context context) {
        this.type = 19;
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.primary = resources;
        this.secondary = resources.getResourcePackageName(2131886385);
    }

    /**
     * Stores the lower and upper limits of an animation's bounds; toString for tag 21 prints them.
     */
    public ChecklistRepository(WindowInsetsAnimation.Bounds bounds) {
        this.type = 21;
        this.primary = InsetsCompat.lowerBound(bounds);
        this.secondary = InsetsCompat.upperBound(bounds);
    }

    /**
     * Tag 1 keeps the seek bar in primary. Secondary stays null until tintDrawable records the
     * first bitmap it meets.
     */
    public ChecklistRepository(AbsSeekBar absSeekBar) {
        this.type = 1;
        this.primary = absSeekBar;
    }

    /**
     * Attaches a selection watcher to the text field and installs a shared editable factory, so
     * every editable the field creates afterwards comes from that factory.
     */
    public ChecklistRepository(EditText editText) {
        TextSelectionWatcher object;
        this.type = 8;
        this.primary = editText;
        this.secondary = object = new TextSelectionWatcher(editText);
        editText.addTextChangedListener(object);
        // the shared factory is created lazily, once per process
        if (SpanEditableFactory.instance == null) {
            Object lock = SpanEditableFactory.LOCK;
            synchronized (lock) {
                if (SpanEditableFactory.instance == null) {
                    SpanEditableFactory factory = new SpanEditableFactory();
                    try {
                        // Looks up a framework-internal nested class by name without initializing
                        // it. If the lookup fails, the throwable is swallowed and the factory is
                        // still published with watcherClass left unset.
                        SpanEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                SpanEditableFactory.class.getClassLoader());
                    } catch (Throwable throwable) {
                    }
                    // Assigned only after the lookup has been attempted and while holding the
                    // lock, so at most one factory is created even if several text fields are set
                    // up at once.
                    SpanEditableFactory.instance = factory;
                }
            }
        }
        // Every text field passed to this constructor shares this one factory instance.
        editText.setEditableFactory(SpanEditableFactory.instance);
    }

    /**
     * The RectF in primary is allocated once per instance; the auto-resizing view is kept in
     * secondary.
     */
    public ChecklistRepository(blAutoResizeTextView blAutoResizeTextView) {
        this.type = 22;
        this.secondary = blAutoResizeTextView;
        this.primary = new RectF();
    }

    /**
     * Registers a listener that wraps this instance with the measurement SDK. Primary starts as an
     * empty set, and secondary holds the callback.
     */
    public ChecklistRepository(AppMeasurementSdk appMeasurementSdk, MeasurementCallback callback) {
        this.type = 26;
        this.secondary = callback;
        appMeasurementSdk.registerOnMeasurementEventListener(new MeasurementEventListener(this, (byte) 0));
        this.primary = new HashSet();
    }

    /**
     * Holds the activity only through a WeakReference, so this step does not keep it alive;
     * continueStartup copes with it having been collected.
     */
    public ChecklistRepository(MainActivityBase mainActivityBase, StartupFlowStep startupFlowStep) {
        this.type = 13;
        this.primary = startupFlowStep;
        secondary = new WeakReference<>(mainActivityBase);
    }

    /**
     * Generic form: the caller picks the tag and what secondary holds, and primary stays null.
     */
    public ChecklistRepository(Object object, byte by) {
        this.type = by;
        this.secondary = object;
    }

    /**
     * Generic two-slot form; ofJsonStrings uses it with tag 11 to pair the raw strings with the
     * encoded options.
     */
    public ChecklistRepository(Object object, Object object2, byte by) {
        this.type = by;
        this.primary = object;
        this.secondary = object2;
    }

    /**
     * Indexes the requirements by key in a LinkedHashMap, so iteration follows list order. A later
     * requirement with the same key replaces the earlier one in the map, while the list keeps
     * both.
     */
    public ChecklistRepository(List list) {
        this.type = 23;
        this.primary = list;
        // Sizes the map from the list's size, or from 10 when no size can be read. Any capacity
        // the helper returns below 16 is raised to 16.
        int n = MapSizing.capacityFor(IterableSizes.sizeOrDefault(list, 10));
        if (n < 16) {
            n = 16;
        }
        Map map = new LinkedHashMap(n);
        for (Object t : (Iterable<Object>) list) {
            // Each element must be a Requirement, or the cast throws before the map is stored.
            map.put(((Requirement) t).getKey(), t);
        }
        this.secondary = map;
    }

    /**
     * Tag 16 pairs the profile store in primary with an initially empty HashMap in secondary.
     */
    public ChecklistRepository(ProfileStoreBoundaryInterface profileStoreBoundaryInterface) {
        this.type = (byte) 16;
        this.secondary = new HashMap();
        this.primary = profileStoreBoundaryInterface;
    }

    /**
     * Process-wide cache of whether the app-details settings screen resolves. After the first
     * check, openAppSettings skips the PackageManager query, and the cached answer is reused even
     * for a different package name.
     */
    public static Boolean cachedFlag;

    /**
     * Returns an explanatory message only for interfaces and abstract classes, which reflection
     * cannot instantiate. For a concrete class it returns null, which getConstructor takes as no
     * reason to fail. The interface test comes first because interfaces also carry the abstract
     * modifier, so this order picks the more specific message.
     */
    public static String describeInstantiationFailure(Class c) {
        int n = c.getModifiers();
        if (Modifier.isInterface(n)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + c.getName();
        }
        if (Modifier.isAbstract(n)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + c.getName() + "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#r8-abstract-class";
        }
        return null;
    }

    /**
     * The unlocked read avoids taking the class monitor once the instance exists. The second read
     * inside the lock stops two racing threads from each creating one.
     */
    public static ChecklistRepository getInstance() {
        if (volatileInstance == null) {
            synchronized (ChecklistRepository.class) {
                if (volatileInstance == null) {
                    volatileInstance = new ChecklistRepository((byte) 0);
                }
            }
        }
        return volatileInstance;
    }

    /**
     * A requirement counts as satisfied when it is granted right now or when its key is in the
     * given set. The granted check runs first, so the set is consulted only for requirements that
     * are not granted.
     */
    public static boolean isSatisfied(Requirement requirement, Context context, Set set) {
        return requirement.isGranted(context) || set.contains(requirement.getKey());
    }

    /**
     * Tries the standard app-details settings screen, then an explicit settings component named by
     * class, then shows a toast. Returns true only when an activity was started.
     */
    public static boolean openAppSettings(Activity activity, String string) {
        boolean bl;
        PackageManager packageManager = activity.getPackageManager();
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", string, null));
            Boolean bl2 = cachedFlag;
            if (bl2 == null) {
                bl2 = intent.resolveActivityInfo(packageManager, 0) != null;
                cachedFlag = bl2;
            }
            bl = bl2;
            if (bl) {
                // Request code 100 is passed with the intent, so the calling activity's result
                // handler sees that code when the user returns.
                activity.startActivityForResult(intent, 100);
                return true;
            }
            // Throwing here jumps to the fallback branch, as does any exception raised while
            // resolving or starting the first intent.
            throw new Exception();
        } catch (Exception exception) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", string);
                intent.putExtra("pkg", string);
                // The fallback's resolution is checked on every call; only the first intent's
                // answer is cached.
                bl = intent.resolveActivityInfo(packageManager, 0) != null;
                if (bl) {
                    activity.startActivityForResult(intent, 100);
                    return true;
                }
                throw new Exception();
            } catch (Exception exception2) {
                // Reached when neither intent resolves or when starting either one throws; a fixed
                // string resource is shown as a toast.
                CommonUtils.showToast(activity, 2131886776, 1);
                return false;
            }
        }
    }

    /**
     * Encodes each string as a double-quoted JSON string. Characters below 0x80 that have an entry
     * in the escape table are escaped, and U+2028 and U+2029 become unicode escapes. The encoded
     * forms become okio Options, and a copy of the raw strings is kept beside them under tag 11.
     * For the input ab, with no escapes, the result is the four characters quote, a, b, quote.
     */
    public static ChecklistRepository ofJsonStrings(String... string) {
        try {
            ByteString[] byteStringArray = new ByteString[string.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < string.length; ++i) {
                String value = string[i];
                String[] stringArray = JsonEscapes.escapeTable;
                // 34 is the double-quote character, written before and after each value.
                buffer.籦(34);
                int n = value.length();
                int n2 = 0;
                for (int j = 0; j < n; ++j) {
                    String string2;
                    char c = value.charAt(j);
                    if (c < '\u0080') {
                        string2 = stringArray[c];
                        // Characters without a table entry are left in place and copied later as
                        // part of an unescaped run.
                        if (string2 == null) continue;
                    } else if (c == '\u2028') {
                        string2 = "\\u2028";
                    } else {
                        if (c != '\u2029') continue;
                        string2 = "\\u2029";
                    }
                    // Flushes the unescaped run since the last escape before writing the escape,
                    // so the output keeps the input order; n2 marks where that run starts.
                    if (n2 < j) {
                        buffer.驩(n2, value, j);
                    }
                    buffer.驩(0, string2, string2.length());
                    n2 = j + 1;
                }
                // Copies any trailing unescaped run; for a string with no escapes, this single
                // write copies the whole value.
                if (n2 < n) {
                    buffer.驩(n2, value, n);
                }
                buffer.籦(34);
                buffer.鑢();
                ByteString byteString;
                // Turns the whole buffer, which holds only this value, into a ByteString and
                // empties it so the next string starts fresh. Values of 4096 bytes or more take a
                // separate path that snapshots and then skips the bytes.
                long l = buffer.蠨;
                if (l >= 0L && l <= Integer.MAX_VALUE) {
                    if (buffer.蠨 < l) {
                        throw new EOFException();
                    }
                    if (l >= 4096L) {
                        byteString = buffer.鼜((int) l);
                        buffer.ఆ(l);
                    } else {
                        byteString = new ByteString(buffer.欗(l));
                    }
                } else {
                    Logger3.failWithValue(l, "byteCount: ");
                    byteString = null;
                }
                byteStringArray[i] = byteString;
            }
            return new ChecklistRepository((String[]) string.clone(), Options.ఆ(byteStringArray), (byte) 11);
        } catch (IOException iOException) {
            Logger3.rethrow(iOException);
            return null;
        }
    }


    /**
     * Tag 9 builds a data store from the context and coroutine holders in the two slots. Every
     * other tag takes the default branch: it hashes the package name in secondary with 128-bit
     * MurmurHash3 (x64 variant) and passes the 16 resulting bytes to the sink held by primary.
     */
    @Override
    public final Object get() {
        switch (this.type) {
            default: {
                MultiTypeHolder4 multiTypeHolder4 = (MultiTypeHolder4) this.primary;
                String pkgName = (String) this.secondary;

                // The hash input is the name's bytes in the platform default charset followed by
                // one zero byte; appending the empty string's bytes adds nothing.
                Murmur3Hasher murmurHashCode = new Murmur3Hasher().putBytes(pkgName.getBytes());
                ByteBuffer byteBuffer = (ByteBuffer) murmurHashCode.buffer;
                byteBuffer.put((byte) 0);
                // When fewer than 8 bytes of room remain after the separator, the buffered data is
                // processed through munch before more is added.
                if (byteBuffer.remaining() < 8) murmurHashCode.munch();
                murmurHashCode = murmurHashCode.putBytes("".getBytes());
                murmurHashCode.munch();
                ByteBuffer byteBuffer2 = (ByteBuffer) murmurHashCode.buffer;
                // After the last munch, flip exposes the leftover tail of 0 to 15 bytes that did
                // not fill a full block; an empty tail skips the tail mixing.
                byteBuffer2.flip();
                if (byteBuffer2.remaining() > 0) {
                    int i2 = murmurHashCode.length;
                    // The tail counts toward the total length that the finalization mixes in.
                    murmurHashCode.length = i2 + byteBuffer2.remaining();
                    i2 = byteBuffer2.remaining();
                    long ky = 0L, lp = 0L;
                    // The cases fall through on purpose. Tail bytes 8 and up build lp, and case 8
                    // then reads the first eight bytes as one long, while tails shorter than 8
                    // build ky byte by byte. For a 10-byte tail, lp takes bytes 9 and 8, then ky
                    // takes bytes 0 to 7 in one read.
                    switch (i2) {
                        case 15:
                            lp = ((long) (byteBuffer2.get(14) & 255)) << 48;
                        case 14:
                            lp ^= ((long) (byteBuffer2.get(13) & 255)) << 40;
                        case 13:
                            lp ^= ((long) (byteBuffer2.get(12) & 255)) << 32;
                        case 12:
                            lp ^= ((long) (byteBuffer2.get(11) & 255)) << 24;
                        case 11:
                            lp ^= ((long) (byteBuffer2.get(10) & 255)) << 16;
                        case 10:
                            lp ^= ((long) (byteBuffer2.get(9) & 255)) << 8;
                        case 9:
                            lp ^= (long) (byteBuffer2.get(8) & 255);
                        case 8:
                            ky = byteBuffer2.getLong();
                            break;
                        case 7:
                            ky ^= ((long) (byteBuffer2.get(6) & 255)) << 48;
                        case 6:
                            ky ^= ((long) (byteBuffer2.get(5) & 255)) << 40;
                        case 5:
                            ky ^= ((long) (byteBuffer2.get(4) & 255)) << 32;
                        case 4:
                            ky ^= ((long) (byteBuffer2.get(3) & 255)) << 24;
                        case 3:
                            ky ^= ((long) (byteBuffer2.get(2) & 255)) << 16;
                        case 2:
                            ky ^= ((long) (byteBuffer2.get(1) & 255)) << 8;
                        case 1:
                            ky ^= (long) (byteBuffer2.get(0) & 255);
                            break;
                        default:
                            Logger3.failUnreachable("Should never get here.");
                            return null;
                    }
                    // Mixes the two tail words into the halves with the MurmurHash3 x64 128-bit
                    // multipliers and rotations of 31 and 33.
                    murmurHashCode.h1 ^= Long.rotateLeft(ky * -8663945395140668459L, 31) * 5545529020109919103L;
                    murmurHashCode.h2 ^= Long.rotateLeft(lp * 5545529020109919103L, 33) * -8663945395140668459L;
                    // Marks the tail as consumed.
                    byteBuffer2.position(byteBuffer2.limit());
                }
                // finalization: mix in the length, then fmix64 both halves
                long k0Mur = murmurHashCode.h1;
                // This is the total byte count fed to the hasher, not a count of blocks.
                long k1Mur = murmurHashCode.length;
                long h0Mur = murmurHashCode.h2 ^ k1Mur;
                long h1Mur = (k0Mur ^ k1Mur) + h0Mur;
                long sumMur = h0Mur + h1Mur;
                long mixFirst = (h1Mur ^ h1Mur >>> 33) * -49064778989728563L;
                long mixFirst2 = (mixFirst ^ mixFirst >>> 33) * -4265267296055464877L;
                long mixSecond = (sumMur ^ sumMur >>> 33) * -49064778989728563L;
                long mixSecond2 = (mixSecond ^ mixSecond >>> 33) * -4265267296055464877L;
                long finalSecond = mixSecond2 ^ mixSecond2 >>> 33;
                murmurHashCode.h2 = finalSecond + (murmurHashCode.h1 = (mixFirst2 ^ mixFirst2 >>> 33) + finalSecond);
                // Packs h1 and then h2 little-endian into 16 bytes; the clone gives the sink its
                // own array.
                byte[] byArray = ByteBuffer.wrap(new byte[16]).order(ByteOrder.LITTLE_ENDIAN).putLong(murmurHashCode.h1).putLong(murmurHashCode.h2).array();
                byArray = (byte[]) byArray.clone();
                return ((HashSink) multiTypeHolder4.target).accept(byArray);
            }
            case 9:
        }
        // Tag 9: both slots are holder objects whose value fields carry the context and the
        // coroutine context used to build the store's scope.
        Context context = (Context) ((ObjectHolder2) this.primary).value;
        CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) ((ObjectHolder2) this.secondary).value;
        return StoreFactory.create(ValuePolicy.instance, new Wrapper(new RetryPolicy((byte) 6), (byte) 20), AppUtils4.createDefaultScope(coroutineContextHolder), new CacheTaskSupplier(context, (byte) 6));
    }

    @Override
    public final Object invoke(CallContext callContext, Object object) {
        return ((SuspendBlock) this.primary).invoke(callContext, object);
    }

    /**
     * Tag 25 builds a frame monitor from the frame source, the main-thread handler and a config.
     * Every other tag takes the default branch, building a lifecycle tracker from the adapter's
     * application and a frame tracker from secondary. Each call creates a new object.
     */
    @Override
    public final Object provide() {
        switch (this.type) {
            default: {
                Application application = (Application) ((CallbackAdapter) this.primary).application;
                FrameTracker frameTracker = (FrameTracker) ((ProviderRef) this.secondary).provide();
                return new LifecycleTracker(application, frameTracker);
            }
            case 25:
        }
        ProviderRef providerRef = (ProviderRef) this.primary;
        FrameSource frameSource = (FrameSource) providerRef.provide();
        Handler handler = MainHandlers.main;
        AppUtils.checkNotNull(handler);
        FrameConfig frameConfig = ((ConfigProvider) this.secondary).provide();
        return new FrameMonitor(frameSource, handler, frameConfig);
    }

    /**
     * Returns a modified copy and leaves the base in primary untouched. The key named by secondary
     * is set to the given value and also flagged true in the copy's flags map, so the same
     * instance can be applied again to the same base.
     */
    @Override
    public final ConfigBuilder withEntry(ConfigValue configValue) {
        ConfigBuilder configBuilder = ((ConfigBuilder) this.primary).copy();
        String string = (String) this.secondary;
        configBuilder.put(string, configValue);
        ((HashMap) configBuilder.flags).put(string, Boolean.TRUE);
        return configBuilder;
    }

    /**
     * Tag 6 prints the map in primary, and tag 21 prints both bounds; any other tag falls back to
     * Object's class-name-and-hash form.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 6: {
                return ((Map) primary).toString();
            }
            case 21: {
                SpacingRequest lowerRequest = (SpacingRequest) this.primary;
                return "Bounds{lower=" + lowerRequest + " upper=" + (SpacingRequest) this.secondary + "}";
            }
            default:
        }
        return super.toString();
    }

    /**
     * Reads the whole persisted JSON file into memory and rebuilds an entry from it. A missing or
     * malformed file yields an empty object, so every field takes its default: null strings,
     * status 0 and zero times.
     */
    public final InstallationEntry readInstallationEntry() {
        JSONObject jSONObjectJank3;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] byArray = new byte[16384];
        try (FileInputStream fileInputStream2 = new FileInputStream(getPersistedFile())) {
            int n;
            // Reads in 16 KB chunks until read returns a negative count at end of file.
            while ((n = fileInputStream2.read(byArray, 0, 16384)) >= 0) {
                byteArrayOutputStream.write(byArray, 0, n);
            }
            jSONObjectJank3 = new JSONObject(byteArrayOutputStream.toString());
        } catch (IOException | JSONException exception) {
            jSONObjectJank3 = new JSONObject();
        }
        String string = jSONObjectJank3.optString("Fid", null);
        int n = jSONObjectJank3.optInt("Status", 0);
        String string2 = jSONObjectJank3.optString("AuthToken", null);
        String string3 = jSONObjectJank3.optString("RefreshToken", null);
        long l = jSONObjectJank3.optLong("TokenCreationEpochInSecs", 0L);
        long l2 = jSONObjectJank3.optLong("ExpiresInSecs", 0L);
        String string4 = jSONObjectJank3.optString("FisError", null);
        // Both bits, 1 and 2, are set here, giving 3, because both time fields were read with
        // defaults and so always count as present.
        byte by = (byte) ((byte) (0 | 2) | 1);
        // The stored ordinal indexes a five-value table, so a stored status outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException here.
        int n2 = IntEnums.values(5)[n];
        if (n2 != 0) {
            byte setFlags = (byte) ((byte) (by | 2) | 1);
            // The entry receives ExpiresInSecs before TokenCreationEpochInSecs in its argument
            // list, matching the constructor's parameter order.
            if (setFlags == 3 && n2 != 0) {
                return new InstallationEntry(string, n2, string2, string3, l2, l, string4);
            }
            StringBuilder stringBuilder = new StringBuilder();
            if (n2 == 0) {
                stringBuilder.append(" registrationStatus");
            }
            if ((setFlags & 1) == 0) {
                stringBuilder.append(" expiresInSecs");
            }
            if ((setFlags & 2) == 0) {
                stringBuilder.append(" tokenCreationEpochInSecs");
            }
            Failures.illegalState(IntEnums.concat("Missing required properties:", stringBuilder));
            return null;
        }
        // A looked-up status value of 0 ends here: the helper raises a null-pointer failure, and
        // null is returned if it returns.
        Checks.nullPointer("Null registrationStatus");
        return null;
    }

    /**
     * Stores the raw bounds, then applies them grown by the insets, with each inset added to the
     * matching edge. Bounds (0,0,100,50) with insets left 4, top 2, right 6 and bottom 8 are
     * applied as (4,2,106,58).
     */
    public final void setBoundsWithInsets(int n, int n2, int n3, int n4) {
        PaddedBounds paddedBounds = (PaddedBounds) this.secondary;
        paddedBounds.bounds.set(n, n2, n3, n4);
        Rect rect = paddedBounds.insets;
        PaddedBounds.applyBounds(paddedBounds, rect.left + n, rect.top + n2, rect.right + n3, rect.bottom + n4);
    }

    /**
     * Validates the private scalar in secondary against the public key in primary before building
     * the key. The scalar must lie in 1 to order-1, the curve must be NIST P-256, P-384 or P-521,
     * and multiplying the generator by the scalar must give exactly the stored public point. Any
     * failure goes through the fail helper and returns null.
     */
    public final EcdsaPrivateKey buildEcdsaPrivateKey() {
        EcdsaPublicKey publicKey = (EcdsaPublicKey) this.primary;
        if (publicKey == null) {
            JavaCompat.fail("Cannot build without a ecdsa public key");
            return null;
        }
        MultiTypeHolder privateHolder = (MultiTypeHolder) this.secondary;
        if (privateHolder == null) {
            JavaCompat.fail("Cannot build without a private value");
            return null;
        }
        BigInteger s2 = (BigInteger) privateHolder.value;
        ECPoint eCPoint2 = publicKey.publicPoint;
        CurveSpec curveSpec = publicKey.parameters.curveSpec;
        BigInteger bigInteger = curveSpec.spec.getOrder();
        // This first range check uses the order from the key's own parameters; the checks below
        // repeat it against the spec that was matched to a NIST curve.
        if (s2.signum() > 0 && s2.compareTo(bigInteger) < 0) {
            ECParameterSpec eCParameterSpec3 = curveSpec.spec;
            if (EllipticCurves.isSameSpec(eCParameterSpec3, EllipticCurves.NIST_P256) || EllipticCurves.isSameSpec(eCParameterSpec3, EllipticCurves.NIST_P384) || EllipticCurves.isSameSpec(eCParameterSpec3, EllipticCurves.NIST_P521)) {
                if (s2.signum() == 1) {
                    BigInteger bigInteger2 = eCParameterSpec3.getOrder();
                    if (s2.compareTo(bigInteger2) < 0) {
                        EllipticCurve ellipticCurve = eCParameterSpec3.getCurve();
                        ECPoint eCPoint3 = eCParameterSpec3.getGenerator();
                        // Confirms the generator lies on the curve before it enters the ladder.
                        EllipticCurves.checkPointOnCurve(eCPoint3, ellipticCurve);
                        BigInteger bigInteger3 = eCParameterSpec3.getCurve().getA();
                        BigInteger bigInteger4 = EllipticCurves.modulus(ellipticCurve);
                        // R0 starts at infinity and R1 at the generator, in projective form modulo
                        // the field prime; R1 equals R0 plus the generator after every step.
                        ProjectivePoint hrrVar = EllipticCurves.toProjective(ECPoint.POINT_INFINITY, bigInteger4);
                        ProjectivePoint hrrVar2 = EllipticCurves.toProjective(eCPoint3, bigInteger4);
                        // Montgomery ladder: multiply the generator by the private value
                        int n = s2.bitLength();
                        // Starting at bitLength tests a bit that is always zero, which leaves R0
                        // at infinity and R1 at the generator, so the result is unchanged. For k =
                        // 3 (binary 11), the two set bits take R0 to G and then to 3G.
                        while (n >= 0) {
                            // Both branches do one addition and one doubling, so zero bits and one
                            // bits cost the same work.
                            if (s2.testBit(n)) {
                                hrrVar = EllipticCurves.addPoints(hrrVar, hrrVar2, bigInteger3, bigInteger4);
                                hrrVar2 = EllipticCurves.doublePoint(hrrVar2, bigInteger3, bigInteger4);
                            } else {
                                hrrVar2 = EllipticCurves.addPoints(hrrVar, hrrVar2, bigInteger3, bigInteger4);
                                hrrVar = EllipticCurves.doublePoint(hrrVar, bigInteger3, bigInteger4);
                            }
                            --n;
                        }
                        ECPoint ecPoint;
                        // A zero z stands for the point at infinity. Otherwise the Jacobian
                        // coordinates convert back as x/z² and y/z³ modulo the prime.
                        if (hrrVar.z.equals(BigInteger.ZERO)) {
                            ecPoint = ECPoint.POINT_INFINITY;
                        } else {
                            BigInteger zInverse = hrrVar.z.modInverse(bigInteger4);
                            BigInteger zInverseSquared = zInverse.multiply(zInverse).mod(bigInteger4);
                            ecPoint = new ECPoint(hrrVar.x.multiply(zInverseSquared).mod(bigInteger4),
                                    hrrVar.y.multiply(zInverseSquared).mod(bigInteger4).multiply(zInverse).mod(bigInteger4));
                        }
                        EllipticCurves.checkPointOnCurve(ecPoint, ellipticCurve);
                        // ECPoint equality compares the affine coordinates, so a scalar that does
                        // not reproduce the stored public point is rejected.
                        if (!ecPoint.equals(eCPoint2)) {
                            JavaCompat.fail("Invalid private value");
                            return null;
                        }
                        // The built key keeps the same public key and private holder objects that
                        // were just validated.
                        return new EcdsaPrivateKey((EcdsaPublicKey) this.primary, (MultiTypeHolder) this.secondary);
                    }
                    JavaCompat.fail("k must be smaller than the order of the generator");
                    return null;
                }
                JavaCompat.fail("k must be positive");
                return null;
            }
            JavaCompat.fail("spec must be NIST P256, P384 or P521");
            return null;
        }
        JavaCompat.fail("Invalid private value");
        return null;
    }

    /**
     * True when no required item in primary's list is unsatisfied. Optional items are ignored, and
     * an empty list gives true. This agrees with findUnsatisfied returning null.
     */
    public final boolean allSatisfied(Context context, Set set) {
        for (Object item : (List) primary) {
            Requirement requirement = (Requirement) item;
            if (requirement.isRequired() && !isSatisfied(requirement, context, set)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the indeterminate and progress drawables from the styled attributes and replaces them
     * with tiled copies. It needs primary to hold the seek bar, as tag 1 sets up.
     */
    public void applyStyledDrawables(AttributeSet attributeSet, int n) {
        AbsSeekBar absSeekBar = (AbsSeekBar) primary;
        StateHolder stateHolder = StateHolder.obtain(absSeekBar.getContext(), attributeSet, ATTRS, n);
        Drawable drawable = stateHolder.getDrawable(0);
        if (drawable != null) {
            // Animated indeterminate drawables are rebuilt frame by frame, so each frame is tiled
            // and clipped while the one-shot setting and the frame durations are kept.
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                int n2 = animationDrawable.getNumberOfFrames();
                AnimationDrawable drawable2 = new AnimationDrawable();
                drawable2.setOneShot(animationDrawable.isOneShot());
                // The loop reuses the style argument n as its counter, which is safe because n is
                // no longer needed once the attributes are obtained.
                for (n = 0; n < n2; ++n) {
                    Drawable drawable3 = tintDrawable(animationDrawable.getFrame(n), true);
                    // Level 10000 is the top of the drawable level range, so a clipped frame shows
                    // in full.
                    drawable3.setLevel(10000);
                    drawable2.addFrame(drawable3, animationDrawable.getDuration(n));
                }
                drawable2.setLevel(10000);
                drawable = drawable2;
            }
            absSeekBar.setIndeterminateDrawable(drawable);
        }
        if ((drawable = stateHolder.getDrawable(1)) != null) {
            absSeekBar.setProgressDrawable(tintDrawable(drawable, false));
        }
        // The attribute holder is recycled only after both drawables have been read.
        stateHolder.recycle();
    }


    /**
     * Rebuilds drawables so that bitmaps draw as horizontally repeating tiles with 5-pixel rounded
     * corners. Layer lists are copied layer by layer, bitmap drawables become shape drawables with
     * a bitmap shader, and any other drawable is returned unchanged.
     */
    public final Drawable tintDrawable(Drawable drawable, boolean bl) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int n = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArray = new Drawable[n];
            for (int i = 0; i < n; ++i) {
                int n2 = layerDrawable.getId(i);
                // Layers whose id matches one of the two listed ids are clipped; all other layers
                // are tiled but not clipped.
                boolean bl2 = n2 == 16908301 || n2 == 16908303;
                drawableArray[i] = tintDrawable(layerDrawable.getDrawable(i), bl2);
            }
            LayerDrawable drawable2 = new LayerDrawable(drawableArray);
            // Copies each layer's id, gravity, size and insets, so the new layer list lays out
            // like the original.
            for (int i = 0; i < n; ++i) {
                drawable2.setId(i, layerDrawable.getId(i));
                drawable2.setLayerGravity(i, layerDrawable.getLayerGravity(i));
                drawable2.setLayerWidth(i, layerDrawable.getLayerWidth(i));
                drawable2.setLayerHeight(i, layerDrawable.getLayerHeight(i));
                drawable2.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
                drawable2.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
                drawable2.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
                drawable2.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
                drawable2.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
                drawable2.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
            }
            return drawable2;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Remembers only the first bitmap seen, in secondary, across all calls on this
            // instance.
            if ((Bitmap) this.secondary == null) {
                this.secondary = bitmap;
            }
            RoundRectShape roundRectShape = new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null);
            drawable = new ShapeDrawable(roundRectShape);
            // REPEAT tiles the bitmap across the width, and CLAMP extends its edge pixels
            // vertically.
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            ((ShapeDrawable) drawable).getPaint().setShader((Shader) bitmapShader);
            ((ShapeDrawable) drawable).getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if (bl) {
                // The clip wrapper shows a part of the shape that follows the drawable level,
                // which applyStyledDrawables sets to 10000 for animation frames.
                return new ClipDrawable(drawable, 3, 1);
            }
            return drawable;
        }
        return drawable;
    }

    /**
     * Builds the file name from the app handle's persistence key and caches the File in primary,
     * using double-checked locking on this instance. The file lives in the no-backup directory,
     * and a copy in the regular files directory is moved there once. When neither file exists, the
     * no-backup path is still returned.
     */
    public final File getPersistedFile() {
        if ((File) this.primary == null) {
            synchronized (this) {
                if ((File) this.primary == null) {
                    String string = "PersistedInstallation." + ((AppHandle) this.secondary).getPersistenceKey() + ".json";
                    AppHandle appHandle = (AppHandle) this.secondary;
                    appHandle.checkNotDeleted();
                    File file = new File(appHandle.context.getNoBackupFilesDir(), string);
                    this.primary = file;
                    if (file.exists()) {
                        return (File) this.primary;
                    }
                    AppHandle appHandle2 = (AppHandle) this.secondary;
                    appHandle2.checkNotDeleted();
                    File legacyFile = new File(appHandle2.context.getFilesDir(), string);
                    // If the rename fails, the old file is returned for this call only. Primary
                    // already points at the no-backup path, so later calls return that path
                    // instead.
                    if (legacyFile.exists() && !legacyFile.renameTo((File) this.primary)) {
                        // the exception is created but never thrown; the old location is used instead
                        new IOException("Unable to move the file from back up to non back up directory");
                        return legacyFile;
                    }
                }
            }
        }
        return (File) this.primary;
    }

    /**
     * Writes the entry as JSON to a temporary file in the regular files directory, then renames it
     * onto the persisted path. Any JSON or I/O failure is swallowed, and the previous file stays
     * in place.
     */
    public final void writeInstallationEntry(InstallationEntry entry) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("Fid", entry.fid);
            // Status is stored as the enum's ordinal, which readInstallationEntry turns back into
            // a value by indexing a table.
            jSONObject.put("Status", IntEnums.ordinalOf(entry.registrationStatus));
            jSONObject.put("AuthToken", entry.authToken);
            jSONObject.put("RefreshToken", entry.refreshToken);
            jSONObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jSONObject.put("ExpiresInSecs", entry.expiresInSecs);
            jSONObject.put("FisError", entry.fisError);

            AppHandle appHandle = (AppHandle) this.secondary;
            appHandle.checkNotDeleted();
            File file = File.createTempFile("PersistedInstallation", "tmp", appHandle.context.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // The stream is closed by try-with-resources before the rename is attempted.
                fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
            }
            if (file.renameTo(this.getPersistedFile())) return;
            throw new IOException("unable to rename the tmpfile to PersistedInstallation");
        } catch (JSONException | IOException exception) {
            // write failures are ignored
        }
    }


    /**
     * Returns the app's signing certificate bytes, computed once and cached in primary. Secondary
     * is the lock, the plain Object the byte constructor's default case creates.
     */
    public final byte[] getAppCertificate(Context context) {
        byte[] cached = (byte[]) this.primary;
        if (cached == null) {
            synchronized (this.secondary) {
                byte[] result = (byte[]) this.primary;
                if (result == null) {
                    // On API level 24 and above the platform's signing signature is used, and a
                    // null signature falls back to the placeholder.
                    if (PlatformInfo.apiLevel(context) >= 24) {
                        Signature signature = PackageUtils.getSigningSignature(context);

                        byte[] byArray = (signature == null) ? EMPTY_BYTES
                            : signature.toByteArray();
                        this.primary = byArray;
                        return byArray;
                    }
                    // On older levels, one entry of the installed package file is read as a JAR
                    // and its certificate taken; the placeholder stays if anything fails.
                    result = EMPTY_BYTES;
                    JarFile jarFile = null;
                    try {
                        String string = Delays.decodeString("AgsWBgYPDS4AGgwlAAEARx4EDw", "Certificate");
                        // The entry name comes from a string helper; a null result skips the JAR
                        // lookup entirely.
                        if (string != null) {
                            jarFile = new JarFile(context.getPackageCodePath());
                            JarEntry jarEntry = jarFile.getJarEntry(string);
                            if (jarEntry != null) {
                                byte[] byArray = new byte[2048];
                                Certificate[] certificateArray = null;
                                InputStream inputStream = null;
                                try {
                                    inputStream = new BufferedInputStream(jarFile.getInputStream(jarEntry), 2048);
                                    // the entry must be read completely before its certificates are known
                                    while (inputStream.read(byArray, 0, 2048) != -1) {
                                    }
                                    certificateArray = jarEntry.getCertificates();
                                } catch (Throwable throwable) {
                                }
                                if (inputStream != null) {
                                    CacheCleaner2.closeQuietly(inputStream);
                                }
                                // Only an entry signed by exactly one certificate is accepted;
                                // zero or several certificates keep the placeholder.
                                if (certificateArray != null && certificateArray.length == 1 && certificateArray[0] != null) {
                                    result = certificateArray[0].getEncoded();
                                }
                            }
                        }
                    } catch (Throwable throwable) {
                    }
                    if (jarFile != null) {
                        CacheCleaner2.closeQuietly(jarFile);
                    }
                    // The placeholder is cached too, so a failed lookup is not retried for the
                    // life of this instance.
                    this.primary = result;
                }
                return result;
            }
        }
        return cached;
    }

    /**
     * Returns the first required item, in list order, that is neither granted nor in the set; null
     * means every required item is satisfied.
     */
    public final Requirement findUnsatisfied(Context context, Set set) {
        Iterator iterator = ((Iterable) (List) primary).iterator();
        while (iterator.hasNext()) {
            Requirement requirement = (Requirement) iterator.next();
            if (requirement.isRequired() && !isSatisfied(requirement, context, set)) {
                return requirement;
            }
        }
        return null;
    }

    /**
     * getIdentifier returns 0 when the package has no string resource of that name, and that case
     * becomes null instead of an exception from getString.
     */
    public final String getStringResource(String name) {
        String packageName = (String) this.secondary;
        Resources resources = (Resources) this.primary;
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * A live activity that needs attention and has not handled it gets its tracker refreshed and
     * its startup state set to 1, and the step does not advance. A collected activity, or one with
     * nothing pending, lets the step proceed. Passing true only adds an earlier refresh, so the
     * tracker can be refreshed twice.
     */
    public final void continueStartup(boolean refresh) {
        MainActivityBase activity = (MainActivityBase) ((WeakReference) this.secondary).get();
        if (activity != null) {
            if (refresh) {
                activity.getTracker().refresh();
            }
            if (ActivityChecks.needsAttention(activity) && !ActivityChecks.isHandled(activity)) {
                activity.getTracker().refresh();
                activity.setStartupState(1);
                return;
            }
        }
        ((StartupFlowStep) this.primary).proceed();
    }


    /**
     * Chooses how to create instances of a type. If primary's map already has an entry for the
     * exact type or its raw class, the method goes to the fail helper. Otherwise it tries, in
     * order, enum set and map factories, a zero-argument constructor, built-in collection and map
     * types, and finally a failure factory or a last-resort factory.
     */
    public final ObjectFactory getConstructor(TypeDescriptor descriptor, boolean z) {
        Type type = descriptor.type;
        Class c = descriptor.rawType;
        Map map = (Map) this.primary;
        Object existing = map.get(type);
        ObjectFactory object = null;
        if (existing == null) {
            if (map.get(c) == null) {
                EnumContainerFactory enumFactory;
                // EnumSet and EnumMap are handled before constructors because neither has a public
                // zero-argument constructor.
                if (EnumSet.class.isAssignableFrom(c)) {
                    enumFactory = new EnumContainerFactory(type, (byte) 0);
                } else if (c == EnumMap.class) {
                    enumFactory = new EnumContainerFactory(type, (byte) 1);
                } else {
                    enumFactory = null;
                }
                if (enumFactory != null) {
                    return enumFactory;
                }
                ChannelUtil.checkFilters((List) secondary);
                ObjectFactory constructorFactory = null;
                if (!Modifier.isAbstract(c.getModifiers())) {
                    Constructor constructor = null;
                    try {
                        // Passing null asks for the zero-parameter constructor. Its absence is not
                        // an error; the code simply moves on to the collection defaults.
                        constructor = c.getDeclaredConstructor(null);
                    } catch (NoSuchMethodException noSuchMethodException) {
                    }
                    if (constructor != null) {
                        String string;
                        try {
                            // If the constructor cannot be made accessible, no exception is thrown
                            // here; the message is wrapped in a factory and returned instead.
                            constructor.setAccessible(true);
                            string = null;
                        } catch (Exception exception) {
                            string = "Failed making constructor '" + ReflectionHelper.describeConstructor(constructor)
                                    + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                                    + exception.getMessage() + ReflectionHelper.troubleshootingSuffix(exception);
                        }
                        if (string != null) {
                            constructorFactory = new FailingFactory(string, (byte) 0);
                        } else {
                            constructorFactory = new ObserverLambda(constructor, (byte) 4);
                        }
                    }
                }
                if (constructorFactory != null) {
                    return constructorFactory;
                }
                block30: {
                    // Picks the first listed concrete type that the declared class accepts. A List
                    // or Collection gets ArrayList, a Set gets LinkedHashSet, a SortedSet gets
                    // TreeSet and a Queue gets ArrayDeque.
                    if (Collection.class.isAssignableFrom(c)) {
                        if (c.isAssignableFrom(ArrayList.class)) {
                            object = new ContainerFactory((byte) 1);
                        } else if (c.isAssignableFrom(LinkedHashSet.class)) {
                            object = new ContainerFactory((byte) 2);
                        } else if (c.isAssignableFrom(TreeSet.class)) {
                            object = new ContainerFactory((byte) 3);
                        } else if (c.isAssignableFrom(ArrayDeque.class)) {
                            object = new ContainerFactory((byte) 4);
                        }
                    } else if (Map.class.isAssignableFrom(c)) {
                        block31: {
                            // StringKeyMap is used only when the key type is String or the map is
                            // raw or has no type arguments. A parameterized map with another key
                            // type breaks out to the chain below.
                            if (c.isAssignableFrom(StringKeyMap.class)) {
                                if (type instanceof ParameterizedType) {
                                    Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
                                    if (typeArguments.length == 0 || WorkTagger.rawTypeOf(typeArguments[0]) != String.class) {
                                        break block31;
                                    }
                                }
                                object = new Logger3((byte) 26);
                                break block30;
                            }
                        }
                        // The order is LinkedHashMap, TreeMap, ConcurrentHashMap, then
                        // ConcurrentSkipListMap. So Map gets LinkedHashMap, SortedMap gets
                        // TreeMap, ConcurrentMap gets ConcurrentHashMap and ConcurrentNavigableMap
                        // gets the skip-list factory.
                        if (c.isAssignableFrom(LinkedHashMap.class)) {
                            object = new Logger3((byte) 27);
                        } else if (c.isAssignableFrom(TreeMap.class)) {
                            object = new Logger3((byte) 28);
                        } else if (c.isAssignableFrom(ConcurrentHashMap.class)) {
                            object = new Logger3((byte) 29);
                        } else if (c.isAssignableFrom(ConcurrentSkipListMap.class)) {
                            object = new ContainerFactory((byte) 0);
                        }
                    }
                }
                if (object != null) {
                    return object;
                }
                // Interfaces and abstract classes that reach this point get a factory carrying the
                // explanatory message.
                String failure = ChecklistRepository.describeInstantiationFailure(c);
                if (failure != null) {
                    return new FailingFactory(failure, (byte) 1);
                }
                // z decides the last resort: false returns an error factory naming the class, and
                // true returns a factory built from the class itself.
                if (!z) {
                    String message = "Unable to create instance of " + c
                            + "; Register an InstanceCreator or a TypeAdapter for this type.";
                    return new FailingFactory(message, (byte) 2);
                }
                return new ObserverLambda(c, (byte) 5);
            }
            // Reached when an entry already exists for the raw class.
            Checks.fail();
            return null;
        }
        // Reached when an entry already exists for the exact type.
        Checks.fail();
        return null;
    }

    /**
     * Clears bit n (4 for pre-layout info, 8 for post-layout info) from the holder's record and
     * returns the matching info. Returns null if the holder has no record or the bit is not set.
     * With flags 12 and n = 4, flags become 8, the pre info is returned and the record stays; a
     * later call with 8 leaves 0, and the record is removed.
     */
    public final BoundsScrollHelper consumeCallback(RecyclerViewHolder recyclerViewHolder, int n) {
        HolderMap holderMap = (HolderMap) this.primary;
        int index = holderMap.indexOfKey(recyclerViewHolder);
        if (index >= 0) {
            InfoRecord record = (InfoRecord) holderMap.valueAt(index);
            if (record != null) {
                int flags = record.flags;
                if ((flags & n) != 0) {
                    int remaining = record.flags = flags & ~n;
                    BoundsScrollHelper info;
                    if (n == 4) {
                        info = record.preInfo;
                    } else {
                        if (n != 8) {
                            Logger3.failWithMessage("Must provide flag PRE or POST");
                            return null;
                        }
                        info = record.postInfo;
                    }
                    // Other bits, such as 1, do not keep the record alive; it is released once
                    // both 4 and 8 are gone.
                    if ((remaining & 12) == 0) {
                        holderMap.removeAt(index);
                        // The fields are reset before release so that a pooled record carries no
                        // stale infos into its next use.
                        record.flags = 0;
                        record.preInfo = null;
                        record.postInfo = null;
                        InfoRecord.pool.release(record);
                    }
                    return info;
                }
            }
        }
        return null;
    }


    /**
     * Clears bit 1 only. The record stays in the map even if no bits remain, and a holder with no
     * record is ignored.
     */
    public final void clearPreFlag(RecyclerViewHolder recyclerViewHolder) {
        HolderMap holderMap = (HolderMap) this.primary;
        InfoRecord record = (InfoRecord) holderMap.get(recyclerViewHolder);
        if (record == null) {
            return;
        }
        record.flags &= ~1;
    }


    /**
     * Looks the item up in secondary, and only a ValueList result is processed further; any other
     * result reaches the fail helper. For each slot, it removes from primary's null-key entry
     * every value that the item's predicate matches.
     */
    public final void removeMatchingElements(TrackedItem trackedItem) {
        MultiValueMap entries = (MultiValueMap) this.primary;
        Object object = ((MultiValueMap) this.secondary).lookup(trackedItem);
        if (object == null) {
            return;
        }
        if (object instanceof ValueList) {
            ValueList valueList = (ValueList) object;
            Object[] objectArray = valueList.items;
            int n = valueList.size;
            for (int n2 = 0; n2 < n; ++n2) {
                if (objectArray[n2] != null) {
                    Checks.fail();
                    return;
                }
                ItemPredicate predicate = new DispatchFunction5(trackedItem, (byte) 5);
                Object value = entries.lookup(null);
                if (value != null) {
                    if (value instanceof ValueList) {
                        ValueList list = (ValueList) value;
                        int size = list.size;
                        Object[] items = list.items;
                        // first and last bound the index range, and when first exceeds last the
                        // compaction loop is skipped.
                        IndexRange range = Numbers.until(0, size);
                        int n3 = range.first;
                        int n4 = range.last;
                        int removed = 0;
                        // Compacts the list in place: each element is copied down by the number
                        // removed so far, then counted if it matches, so survivors keep their
                        // order. For [a,x,b] with x matching, the array becomes [a,b,b], and the
                        // tail fill turns it into [a,b,null] with size 2.
                        if (n3 <= n4) {
                            while (true) {
                                items[n3 - removed] = items[n3];
                                if ((Boolean) predicate.invoke(items[n3])) {
                                    ++removed;
                                }
                                if (n3 == n4) break;
                                ++n3;
                            }
                        }
                        Arrays.fill(items, size - removed, size, null);
                        list.size -= removed;
                        // An emptied list removes the key, and a list left with one element is
                        // replaced by that element stored directly.
                        if (list.isEmpty()) {
                            entries.removeKey(null);
                        }
                        if (list.size == 1) {
                            entries.putValue(null, list.singleValue());
                        }
                    } else if ((Boolean) predicate.invoke(value)) {
                        entries.removeKey(null);
                    }
                }
            }
        } else {
            Checks.fail();
        }
    }

    /**
     * Creates a pooled record on first use and sets bit 8 with the post-layout info, which
     * consumeCallback with 8 later hands back.
     */
    public final void addPostCallback(RecyclerViewHolder recyclerViewHolder, BoundsScrollHelper boundsScrollHelper) {
        HolderMap holderMap = (HolderMap) this.primary;
        InfoRecord record = (InfoRecord) holderMap.get(recyclerViewHolder);
        if (record == null) {
            record = InfoRecord.obtain();
            holderMap.put(recyclerViewHolder, record);
        }
        record.postInfo = boundsScrollHelper;
        record.flags |= 8;
    }

    /**
     * Removes the holder from both structures. In secondary it scans from the end and marks the
     * first matching slot with the shared deleted marker, setting garbage so compaction happens
     * later. In primary it removes the record, resets it and returns it to the pool.
     */
    public final void removeObserver(RecyclerViewHolder recyclerViewHolder) {
        Host2 host2 = (Host2) this.secondary;
        int n = host2.size() - 1;
        for (int i = n; i >= 0; --i) {
            if (recyclerViewHolder != host2.valueAt(i)) continue;
            Object[] objectArray = host2.values;
            Object deleted = EncoderBase.lock;
            if (objectArray[i] != deleted) {
                objectArray[i] = deleted;
                host2.garbage = true;
            }
            // Stops at the first match found from the end, so each call clears at most one slot.
            break;
        }
        HolderMap map = (HolderMap) primary;
        InfoRecord entry = (InfoRecord) map.remove(recyclerViewHolder);
        if (entry != null) {
            entry.flags = 0;
            entry.preInfo = null;
            entry.postInfo = null;
            InfoRecord.pool.release(entry);
        }
    }
}
