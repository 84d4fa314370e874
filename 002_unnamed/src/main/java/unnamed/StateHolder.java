/*
 * Holds three untyped slots whose roles are fixed by the kind byte set in each constructor, and
 * methods cast those slots to whatever their role needs. Roles shown here include recording
 * operations into an op buffer and a value buffer for later replay onto an applier, a per-key
 * value slot table, styled-attribute lookups, window layout listener fan-out, upload job
 * scheduling through JobScheduler, RSA public key building, a linked name=value list for toString,
 * and pruning of empty directories. Each constructor prepares the slots for one role only. Calling
 * a method on a holder built for a different role fails with ClassCastException at its first cast.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.File;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.Adler32;

import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;
import kotlin.jvm.functions.Function2;

public final class StateHolder implements ContentInfoSource, OpContext, StartUpTimings, Holder, Dispatchable, AnimationLists {
    public static StateHolder instance;
    /**
     * Role selector: get() and toString() switch on it, while the other methods assume a role and
     * cast the slots directly.
     */
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Sets only the kind and leaves all three slots null; the boolean does nothing and just
     * separates this overload from the one below. The kind 8 constructor uses it to make its kind
     * 7 list head.
     */
    public StateHolder(byte kind, boolean _unused) {
        this.kind = kind;
    }

    public StateHolder(byte kind) {
        this.kind = kind;
        // Kind 22 gets a table reference plus a plain object that setValue and takeValue lock on.
        // Kind 28 gets three weak maps. Any other kind gets StateDefaults.create() in first.
        switch (kind) {
            case 22:
                this.first = new AtomicReference<>(EncoderBase.emptyFields);
                this.second = new Object();
                break;
            case 28:
                this.first = new WeakHashMap();
                this.second = new WeakHashMap();
                this.third = new WeakHashMap();
                break;
            default:
                this.first = StateDefaults.create();
                break;
        }
    }

    public StateHolder(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The String goes into first and the leading object into second, so for createPrintable first
     * holds the display text, second the key parameters and third the variant.
     */
    public StateHolder(Object first, String name, Object second, byte kind) {
        this.kind = kind;
        this.second = first;
        this.first = name;
        this.third = second;
    }

    public StateHolder(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * third keeps the parent's value as it was at construction, and isValidChain later compares
     * against that snapshot.
     */
    public StateHolder(AvailabilityCheck parent, StateHolder second) {
        this.kind = 27;
        this.first = parent;
        this.second = second;
        this.third = parent.getValue();
    }

    /**
     * Recorder role: first is the op stream and second the value stream that the record methods
     * fill and applyChanges replays.
     */
    public StateHolder(Object obj) {
        this.kind = 13;
        this.first = new OpBuffer();
        this.second = new ValueBuffer();
        this.third = obj;
    }

    public StateHolder(WorkSource source) {
        this.kind = 9;
        this.first = new CounterClock(0);
        this.second = new AppLauncher();
        // The runnable is given this holder, so it can reach the clock and launcher built on the
        // previous two lines.
        this.third = new CancelWorkRunnable(this, source, (byte) 29);
    }

    public StateHolder(Context context, LocationManager manager) {
        this.kind = 26;
        this.third = new ArrayRegistry();
        this.first = context;
        this.second = manager;
    }

    /**
     * second is the lock that updateActivityState holds while it reads and writes the weak map in
     * third, which maps each activity to its last layout info.
     */
    public StateHolder(InstanceHolder holder) {
        this.kind = 21;
        this.first = holder;
        this.second = new ReentrantLock();
        this.third = new WeakHashMap<>();
    }

    public StateHolder(WindowHost host) {
        this.kind = 2;
        this.first = host;
        // second is filled lazily: the initializer gets this holder and runs only when the factory
        // first needs the value.
        this.second = LazyFactory.create(3, new StateInitializer(this, (byte) 6));
        this.third = new TargetWrapper(host);
    }

    /**
     * first becomes a sealed set made of the built package-name set plus the localized directory
     * names, second keeps the caller's set, and third holds the external storage roots of the
     * host.
     */
    public StateHolder(androidx.fragment.app.FragmentActivity host, Set packageNames, File externalCacheDir) {
        this.kind = 23;
        this.second = packageNames;
        PackageNameSet packageSet = new PackageNameSet(null);
        Set builtSet = packageSet.toSet();

        // The localized directory names are created on first use, so the get() below never sees a
        // null holder.
        if (FolderNameLocalizer.directoryNames == null) {
            FolderNameLocalizer.initDirectoryNames();
        }

        Set baseNames = ((NameSource) FolderNameLocalizer.directoryNames.get()).getNames();
        ((CacheSet) builtSet).addAll(baseNames);
        // prepare runs before seal, so the set is complete before it is sealed and stored in
        // first.
        SetUtils.prepare(builtSet);
        SetUtils.seal(builtSet);
        this.first = builtSet;
        this.third = AesEaxUtils.getExternalStorageRoots(host);
    }

    public StateHolder(Context context, View view) {
        this.kind = 10;
        ActionMenu menu = new ActionMenu(context);
        this.first = menu;
        // The menu reports back through a wrapper around this holder.
        menu.callback = new ObjectWrapper(this);
        MenuPopup popup = new MenuPopup(context, menu, view, false, 2130969875, 0);
        this.second = popup;
        popup.gravity = 8388613;
        popup.dragListener = new DragListener();
    }

    /**
     * The handler targets the main looper, so frame callbacks queued by scheduleFrameCallback run
     * on the main thread.
     */
    public StateHolder(SystemForegroundService service) {
        this.kind = 18;
        this.first = new LifecycleRegistry(service, true);
        this.second = new Handler(Looper.getMainLooper());
    }

    public StateHolder(ViewHost host, View view) {
        int sdk = Build.VERSION.SDK_INT;

        this.kind = 6;
        // Picks the back helper by API level: one type from API 34, another on API 33, and null
        // below that, which turns updateView into a no-op.
        this.first = sdk >= 34
                   ? new BackCallbackFactory()
                   : sdk >= 33
                       ? new BackHelper()
                       : null;
        this.second = host;
        this.third = view;
    }

    /**
     * Builds a singly linked list whose head is an empty kind 7 node: second points at the head
     * and third at the tail, both the head at first. Nodes keep a name in first, a value in second
     * and the next node in third, as toString walks them.
     */
    public StateHolder(String name) {
        this.kind = 8;
        StateHolder root = new StateHolder((byte) 7, false);
        this.second = root;
        this.third = this.second;
        this.first = name;
    }

    /**
     * Splits a list of pairs into two lists in the same order, lefts in first and rights in
     * second, so index i in each comes from values[i]; third keeps the input. An empty input gives
     * two empty lists.
     */
    public StateHolder(List values) {
        this.kind = 5;
        this.third = values;
        this.first = new ArrayList(values.size());
        this.second = new ArrayList(values.size());

        for (int i = 0; i < values.size(); i++) {
            Object leftValue = ((ValuePair) values.get(i)).left.getValue();
            ((ArrayList<Object>)this.first).add(leftValue);
            ValueSpec right = ((ValuePair) values.get(i)).right;
            Object rightValue = right.getValue();
            ((ArrayList<Object>)this.second).add(rightValue);
        }
    }

    /**
     * Accepts only characters from '!' to '~', so the space and every control or non-ASCII
     * character is rejected. For "ab c" the loop throws on the space at index 2. Once the ASCII
     * bytes pass Metadata.validate, a kind 12 holder carries the text, parameters and variant.
     */
    public static StateHolder createPrintable(String display, KeyVariant variant, KeyParameters keyParams) {
        int i;

        try {
            int maxValue = AsciiRange.value;
            byte[] asciiBytes = new byte[display.length()];

            for (i = 0; i < display.length(); i++) {
                char c = display.charAt(i);
                if (c < '!' || c > '~') {
                    throw new GeneralSecurityException("Not a printable ASCII character: " + c);
                }
                asciiBytes[i] = (byte) c;
            }

            Metadata.validate(asciiBytes);
            return new StateHolder(keyParams, display, variant, (byte) 12);
        } catch (Throwable t) {
            // Rethrows the caught throwable unchanged, checked or not, instead of wrapping it.
            throw rethrow(t);
        }
    }

    /**
     * Same as fromStyledAttributes, but also resolves the default style attribute; a kind 24
     * holder keeps the context in first and the TypedArray in second for the getters below.
     */
    public static StateHolder fromStyledAttributesWithDefaults(
        Context context,
        AttributeSet attrs,
        int[] attrIds,
        int defStyleAttr
    ) {
        int shifted = 2 << 0;
        TypedArray array = context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, 0);
        return new StateHolder(context, array, (byte) 24);
    }

    public static StateHolder fromStyledAttributes(
        Context context,
        AttributeSet attrs,
        int[] attrIds
    ) {
        TypedArray array = context.obtainStyledAttributes(attrs, attrIds);
        return new StateHolder(context, array, (byte) 24);
    }

    /**
     * Generic erasure turns the cast into a no-op, so any Throwable, checked ones included,
     * propagates without being declared. The RuntimeException return type only lets call sites
     * write "throw rethrow(t)" and satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * A pending runnable in third is run synchronously before it is replaced, so the previous
     * callback is settled before the new one is queued. The new runnable goes to the front of the
     * main-thread queue and is stored for the next call.
     */
    public void scheduleFrameCallback(FrameListener callback) {
        FrameListenerRunnable existing = (FrameListenerRunnable) this.third;

        if (existing != null) {
            existing.run();
        }

        FrameListenerRunnable next = new FrameListenerRunnable((LifecycleRegistry) this.first, callback);
        this.third = next;
        ((Handler) this.second).postAtFrontOfQueue(next);
    }

    /**
     * Each record method appends an opcode and, for some ops, inline int operands to the op
     * buffer, plus any objects to the value buffer. applyChanges reads them back in exactly this
     * layout.
     */
    @Override
    public void clearOps() {
        ((OpBuffer) this.first).addOp(0);
    }

    /**
     * The function is stored before the object because the replay of opcode 7 reads the function
     * first and then its argument.
     */
    @Override
    public void recordFunction(Object obj, Function2 fn) {
        OpBuffer writer = (OpBuffer) this.first;
        writer.addOp(7);

        ValueBuffer buffer = (ValueBuffer) this.second;
        buffer.add(fn);
        buffer.add(obj);
    }

    @Override
    public void recordObject(Object obj) {
        ((OpBuffer) this.first).addOp(1);
        ((ValueBuffer) this.second).add(obj);
    }

    /**
     * recordValue(3, "x") appends ops [5, 3] and value ["x"]; replay reads the 3 inline and takes
     * the next value.
     */
    @Override
    public void recordValue(int key, Object value) {
        OpBuffer writer = (OpBuffer) this.first;
        writer.addOp(5);
        writer.addOp(key);

        ((ValueBuffer) this.second).add(value);
    }

    @Override
    public void recordIndexed(int key, Object value) {
        OpBuffer writer = (OpBuffer) this.first;
        writer.addOp(6);
        writer.addOp(key);

        ((ValueBuffer) this.second).add(value);
    }

    /**
     * Keys go inline in the op stream and no value is stored, so these ops do not advance the
     * value cursor on replay.
     */
    @Override
    public void recordPair(int key1, int key2) {
        OpBuffer writer = (OpBuffer) this.first;
        writer.addOp(2);
        writer.addOp(key1);
        writer.addOp(key2);
    }

    @Override
    public void recordTriple(int key1, int key2, int key3) {
        OpBuffer writer = (OpBuffer) this.first;

        writer.addOp(3);
        writer.addOp(key1);
        writer.addOp(key2);
        writer.addOp(key3);
    }

    @Override
    public void endGroup() {
        ((OpBuffer) this.first).addOp(8);
    }

    @Override
    public void noop() { }

    /**
     * The key comes from CardKt.nowNanos(). When it equals the NO_VALUE sentinel, the value lives
     * directly in third. Otherwise it goes into the slot table under the lock in second: an
     * existing slot is overwritten in place, and a missing key produces a new table from insert
     * that is published through the AtomicReference.
     */
    public void setValue(Object value) {
        long key = CardKt.nowNanos();

        if (key == TimeSentinels.NO_VALUE) {
            this.third = value;
        } else {
            synchronized (this.second) {
                SlotTable table = (SlotTable)((AtomicReference)this.first).get();
                int index = table.findIndex(key);
                boolean replaced = false;

                if (index >= 0) {
                    table.slots[index] = value;
                    replaced = true;
                }

                if (!replaced) {
                    SlotTable updated = table.insert(key, value);
                    ((AtomicReference)this.first).set(updated);
                }
            }
        }
    }

    /**
     * Kind 17 builds a kind 3 holder with context, backend and config in the order scheduleJob
     * reads them. Kind 20 builds a ConfigCache. Kind 22 reads the slot table. Every other kind
     * falls to the default branch and builds a CompositeConfig from the three providers.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 17: {
                Context context = (Context)((ObjectHolder)this.first).value;
                CompositeFuture backend = (CompositeFuture)((Holder)this.second).get();
                SchedulerConfig config = (SchedulerConfig)((ConfigProvider)this.third).get();
                return new StateHolder(context, backend, config, (byte) 3);
            }
            case 20: {
                BackendContext dynamicContext = (BackendContext)((InstanceHolder)this.first).value;
                EventStore logger = (EventStore)((Dispatchable)this.second).get();
                TimeSource clock = (TimeSource)((Dispatchable)this.third).get();
                return new ConfigCache(dynamicContext, logger, clock);
            }
            case 22: {
                long key = CardKt.nowNanos();
                Object value;

                // Reads take no lock: they use one snapshot of the table from the AtomicReference,
                // and a missing key gives null.
                if (key == TimeSentinels.NO_VALUE) {
                    value = this.third;
                } else {
                    SlotTable table = (SlotTable)((AtomicReference)this.first).get();
                    int index = table.findIndex(key);
                    Object[] slots = table.slots;
                    value = index >= 0 ? slots[index] : null;
                }

                return value;
            }
            default: {
                AdsPrefetchHelper prefetchConfig = new AdsPrefetchHelper((byte) 21);
                AdsPrefetchHelper dynamicConfig = new AdsPrefetchHelper((byte) 20);
                PrefsStore prefs = (PrefsStore)((AppLauncher)this.first).get();
                CallbackRegistry callbacks = (CallbackRegistry)((RegistryFactory)this.second).get();
                Holder2 scope = (Holder2)((Holder2)this.third).get();
                return new CompositeConfig(prefetchConfig, dynamicConfig, prefs, callbacks, scope);
            }
        }
    }

    /**
     * Both return the live lists built by the list constructor, not copies.
     */
    @Override
    public List getFirstItems() {
        return (ArrayList)this.first;
    }

    @Override
    public List getSecondItems() {
        return (ArrayList)this.second;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Walks the nodes after the empty head. A node with a null name prints only its value,
            // and separators come before every node but the first. With nodes ("a", 1) and ("b",
            // int[]{1,2}) under the name "P", this gives "P{a=1, b=[1, 2]}".
            case 8: {
                StringBuilder sb = new StringBuilder(32);
                sb.append((String)this.first).append('{');
                StateHolder current = (StateHolder)(((StateHolder)this.second).third);
                String prefix = "";

                while (current != null) {
                    Object value = current.second;
                    sb.append(prefix);
                    String name = (String)current.first;
                    if (name != null) {
                        sb.append(name).append('=');
                    }
                    if (value == null || !value.getClass().isArray()) {
                        sb.append(value);
                    } else {
                        // Wrapping the array in a one-element Object[] lets deepToString format
                        // any array type, primitive ones included. For int[]{1,2} it gives "[[1,
                        // 2]]", and dropping the first and last characters leaves "[1, 2]".
                        String arrayString = Arrays.deepToString(new Object[] { value });
                        sb.append(arrayString, 1, arrayString.length() - 1);
                    }
                    prefix = ", ";
                    current = (StateHolder)current.third;
                }

                sb.append('}');
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    // Replays the recorded operations onto the applier, then clears both buffers.
    public void applyChanges(StateHolder3 applier, Scope2 scope) {
        // Two cursors run in step: index through the op stream (opcodes and inline ints) and
        // valueIndex through the value stream. Each opcode consumes exactly what its record method
        // wrote.
        try {
            OpBuffer writer = (OpBuffer)this.first;
            int size = writer.opCount;
            ValueBuffer reader = (ValueBuffer)this.second;
            // Collects each node removed by opcode 8, so the error report can include them.
            ValueBuffer tempReader = new ValueBuffer();
            int index = 0;
            int valueIndex = 0;

            try {
                try {
                    while (index < size) {
                        int op = writer.opAt(index++);
                        int key;
                        switch (op) {
                            case 0:
                                applier.pop();
                                break;
                            // A push takes the next stored value, in the order the values were
                            // recorded.
                            case 1:
                                key = valueIndex++;
                                applier.push(reader.valueAt(key));
                                break;
                            case 2:
                                key = writer.opAt(index++);
                                int key1 = writer.opAt(index++);
                                applier.pairOp(key, key1);
                                break;
                            case 3:
                                key = writer.opAt(index++);
                                key1 = writer.opAt(index++);
                                int key2 = writer.opAt(index++);
                                applier.tripleOp(key, key1, key2);
                                break;
                            case 4:
                                applier.reset();
                                break;
                            // key holds the position of the inline operand, not the operand
                            // itself; opAt(key) reads the operand.
                            case 5:
                                key = index++;
                                int value1 = valueIndex++;
                                applier.valueOp(writer.opAt(key), reader.valueAt(value1));
                                break;
                            case 6:
                                key = index++;
                                int value2 = valueIndex++;
                                applier.indexedOp(writer.opAt(key), reader.valueAt(value2));
                                break;
                            case 7: {
                                int key3 = valueIndex++;
                                Object rawFunction = reader.valueAt(key3);
                                // Checks that the stored object takes two arguments before the
                                // cast, then reads the argument that recordFunction stored after
                                // the function.
                                FunctionArity.check(2, rawFunction);
                                Function2 function = (Function2)rawFunction;
                                int valueKey = valueIndex++;
                                Object functionArg = reader.valueAt(valueKey);
                                applier.functionOp(functionArg, function);
                                break;
                            }
                            // Before the current node is discarded, it gets onDismiss only if it
                            // is an AdEventListener registered in the scope's observers.
                            case 8: {
                                Object current = applier.current;
                                if (current instanceof AdEventListener) {
                                    Object wrapped = (AdEventListener) current;
                                    if (scope.observers.contains(wrapped)) {
                                        ((AdEventListener)wrapped).onDismiss();
                                    }
                                }

                                tempReader.add(current);
                                applier.discard();
                                break;
                            }
                        }
                    }

                    // Every recorded value must have been consumed; a leftover or overrun value
                    // means the two streams no longer match.
                    if (valueIndex != reader.size) {
                        ApplierErrors.fail("Applier operation size mismatch");
                    }

                    // Both buffers are cleared only after a complete replay, so a failed replay
                    // leaves the recorded ops in place for the error report.
                    reader.clear();
                    writer.opCount = 0;
                } catch (Exception e) {
                    // index has already moved past the last opcode or operand read, so index - 1
                    // points at the last word consumed when the failure happened.
                    throw new ApplyException(reader, tempReader, writer, index - 1, e);
                }
            } finally {
                // finish runs whether the replay completed or threw.
                applier.finish();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription)this.second;
    }

    @Override
    public Uri getUri() {
        return (Uri)this.third;
    }

    @Override
    public Uri getFirstUri() {
        return (Uri)this.first;
    }

    /**
     * Both timings come from the start-up result object held in third.
     */
    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return ((WebViewStartUpResultBoundaryInterface)this.third).getTotalTimeInUiThreadMillis();
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        return ((WebViewStartUpResultBoundaryInterface)this.third).getMaxTimePerTaskInUiThreadMillis();
    }

    /**
     * Does nothing when first is null, which the view constructor leaves below API 33.
     */
    public void updateView(boolean contentValid) {
        BackHelper controller = (BackHelper)this.first;
        if (controller != null) {
            controller.apply((ViewHost)this.second, (View)this.third, contentValid);
        }
    }

    public void recycleAttributes() {
        ((TypedArray)this.second).recycle();
    }

    /**
     * A non-zero resource id is loaded through ColorCompat first, and a null result from that
     * falls back to the TypedArray's own lookup.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray attrs = (TypedArray)this.second;

        if (attrs.hasValue(index)) {
            int resourceId = attrs.getResourceId(index, 0);
            if (resourceId != 0) {
                Context context = (Context)this.first;
                ColorStateList list = ColorCompat.loadColorStateList(context, resourceId);
                if (list != null) {
                    return  list;
                }
            }
        }

        return attrs.getColorStateList(index);
    }

    /**
     * Unlike getColorStateList, a resource reference returns the helper's drawable as is, even if
     * it is null, with no TypedArray fallback.
     */
    public Drawable getDrawableOrResource(int index) {
        TypedArray attributes = (TypedArray)this.second;

        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                Context context = (Context)this.first;
                Drawable drawable = AesEaxUtils.getDrawable(context, resourceId);
                return drawable;
            }
        }

        return attributes.getDrawable(index);
    }

    /**
     * Returns null when the attribute is missing or is not a resource reference. Cache access is
     * synchronized on the shared DrawableCache instance.
     */
    public Drawable loadDrawable(int index) {
        TypedArray attributes = (TypedArray)this.second;

        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableCache builder = DrawableCache.getInstance();
                Context context = (Context)this.first;
                synchronized (builder) {
                    Drawable drawable = builder.cache.load(context, resourceId, true);
                    return drawable;
                }
            }
        }

        return null;
    }

    /**
     * Returns null when the attribute has no font resource or the context is restricted. The
     * TypedValue in third is created on the first call and reused by later calls.
     */
    public Typeface loadFont(int fontIdKey, int typefaceStyle, FontCallback callback) {
        TypedArray fontAttrs = (TypedArray)this.second;
        int fontId = fontAttrs.getResourceId(fontIdKey, 0);
        if (fontId != 0) {
            TypedValue resolvedValue = (TypedValue)this.third;
            if (resolvedValue == null) {
                resolvedValue = new TypedValue();
                this.third = resolvedValue;
            }

            Context context = (Context)this.first;
            TypedValue value = resolvedValue;
            ThreadLocal typefaceCache = FontLoader.cache;

            if (!context.isRestricted()) {
                return FontLoader.loadFromResources(context, fontId, value, typefaceStyle, callback, true, false);
            }
        }

        return null;
    }

    /**
     * The first resolver's theme id is applied to the context, and a result of 0 stops everything.
     * Only when ColorContrastPrefs.ENABLED does the second resolver's style get layered on, forced
     * over existing values, onto the context theme and onto the theme of an existing decor view.
     */
    public void applyThemeOverlay(Context themedContext, boolean assumeThemed) {
        ThemeResIdResolver resolver = (ThemeResIdResolver)this.first;
        int resId = ((Number)resolver.invoke(themedContext, assumeThemed)).intValue();

        if (resId != 0) {
            themedContext.setTheme(resId);
            if (ColorContrastPrefs.ENABLED) {
                resolver = (ThemeResIdResolver)this.second;
                resId = ((Number)resolver.invoke(themedContext, assumeThemed)).intValue();
                if (resId != 0) {
                    int[] attributes = StyleableIds.DEFAULT_IDS;

                    if (resId != 0) {
                        themedContext.getTheme().applyStyle(resId, true);
                        if (themedContext instanceof Activity) {
                            Window window = ((Activity)themedContext).getWindow();
                            Resources.Theme windowTheme = null;
                            if (window != null) {
                                // peekDecorView returns null, and creates nothing, when no decor
                                // view exists yet; in that case only the context theme is styled.
                                View decor = window.peekDecorView();
                                if (decor != null) {
                                    Context decorContext = decor.getContext();
                                    if (decorContext != null) {
                                        windowTheme = decorContext.getTheme();
                                    }
                                }
                            }

                            if (windowTheme != null) {
                                windowTheme.applyStyle(resId, true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The compare and the put happen under the lock, so two updates can't both see the same old
     * value. An equal state returns early and notifies nobody. Listener calls run after the
     * unlock, so a consumer is never called while the lock is held.
     */
    public void updateActivityState(Activity activity, WindowLayoutInfo newState) {
        WeakHashMap data = (WeakHashMap)this.third;
        ReentrantLock lock = (ReentrantLock)this.second;
        lock.lock();

        try {
            WindowLayoutInfo lastInfo = (WindowLayoutInfo)data.get(activity);
            if (newState.equals(lastInfo)) {
                return;
            }

            lastInfo = (WindowLayoutInfo)data.put(activity, newState);
        } finally {
            lock.unlock();
        }

        ListenerHolder container = (ListenerHolder)((InstanceHolder)this.first).value;
        CopyOnWriteArrayList registry = container.listeners;
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
        // the callbacks don't break the loop.
        Iterator iterator = registry.iterator();

        while (iterator.hasNext()) {
            WindowEntry entry = (WindowEntry)iterator.next();
            Activity listenerActivity = entry.activity;
            // Only entries for the same activity are updated and notified; others keep their last
            // info.
            if (listenerActivity.equals(activity)) {
                entry.info = newState;
                entry.consumer.accept(newState);
            }
        }
    }

    /**
     * Uses the kind 3 layout: the context in first, the backend in second and the scheduler config
     * in third.
     */
    public void scheduleJob(UploadContext context, int attemptNumber, boolean shouldOverride) {
        CompositeFuture backend = (CompositeFuture)this.second;
        Context appContext = (Context)this.first;
        ComponentName component = new ComponentName(appContext, JobInfoSchedulerService.class);
        JobScheduler scheduler = (JobScheduler) appContext.getSystemService("jobscheduler");

        // The job id is an Adler-32 checksum over the package name, the backend name, the priority
        // as four bytes and any extras. The same upload context therefore maps to the same id, and
        // a later schedule replaces the earlier job.
        Adler32 checksum = new Adler32();
        Charset utf8 = Charset.forName("UTF-8");
        byte[] packageNameBytes = appContext.getPackageName().getBytes(utf8);
        checksum.update(packageNameBytes);

        Charset utf8Upload = Charset.forName("UTF-8");
        String uploadName = context.backendName;
        byte[] uploadData = uploadName.getBytes(utf8Upload);
        checksum.update(uploadData);

        // A fresh ByteBuffer is big-endian, so priority 1 adds the bytes 00 00 00 01 to the
        // checksum.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        Priority priority = context.priority;
        int priorityInt = PriorityCodec.toInt(priority);
        ByteBuffer priorityBuffer = buffer.putInt(priorityInt);
        byte[] priorityBytes = buffer.array();
        checksum.update(priorityBytes);

        byte[] extras = context.extras;
        if (extras != null) {
            checksum.update(extras);
        }

        // The cast keeps the low 32 bits of the checksum, so the id can come out negative.
        int jobId = (int) checksum.getValue();

        // Unless shouldOverride is set, an already pending job with this id and an attempt number
        // at least as high makes the call return without rescheduling. A pending job with a lower
        // attempt number is replaced.
        if (!shouldOverride) {
            Iterator<JobInfo> jobIterator = scheduler.getAllPendingJobs().iterator();
            while (jobIterator.hasNext()) {
                JobInfo info = jobIterator.next();
                PersistableBundle extrasBundle = info.getExtras();
                int attemptNumber2 = extrasBundle.getInt("attemptNumber");
                if (info.getId() == jobId) {
                    if (attemptNumber2 >= attemptNumber) {
                        CommonUtils.logWarning("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", context);
                        return;
                    }
                    break;
                }
            }
        }

        String query = "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?";
        String backendName = context.backendName;
        Priority priority2 = context.priority;
        int priorityInt2 = PriorityCodec.toInt(priority2);
        String priorityStr = String.valueOf(priorityInt2);
        String[] args = new String[] { backendName, priorityStr };
        // Reads the backend's next allowed request time for this backend and priority. With no
        // row, 0 is used.
        Cursor cursor = backend.getDatabase().rawQuery(query, args);
        Long nextRequestMs;

        try {
            boolean hasData = cursor.moveToNext();
            nextRequestMs = hasData ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }

        // The extended delay applies only when an override was requested and the backend reports
        // the context as eligible.
        boolean shouldExtend = shouldOverride && backend.isEligible(context);
        SchedulerConfig config = (SchedulerConfig)this.third;
        JobInfo.Builder jobBuilder = new JobInfo.Builder(jobId, component);
        Priority priority3 = context.priority;
        jobBuilder.setMinimumLatency(config.computeDelay(priority3, nextRequestMs, attemptNumber, shouldExtend));

        PriorityLimits limit = (PriorityLimits)config.values.get(priority3);
        Set limits = limit.constraints;

        // Network, charging and idle requirements come from the constraint set configured for this
        // priority.
        if (limits.contains(SchedulerFlag.NETWORK_UNMETERED)) {
            jobBuilder.setRequiredNetworkType(2);
        } else {
            jobBuilder.setRequiredNetworkType(1);
        }

        if (limits.contains(SchedulerFlag.DEVICE_CHARGING)) {
            jobBuilder.setRequiresCharging(true);
        }

        if (limits.contains(SchedulerFlag.DEVICE_IDLE)) {
            jobBuilder.setRequiresDeviceIdle(true);
        }

        // The extras bundle carries the attempt number, backend name, priority and Base64-encoded
        // extras, so the pending-job check above can read the attempt number back.
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putInt("attemptNumber", attemptNumber);
        persistableBundle.putString("backendName", backendName);
        int priorityInt3 = PriorityCodec.toInt(priority);
        persistableBundle.putInt("priority", priorityInt3);

        if (extras != null) {
            String encodedExtras = Base64.encodeToString(extras, 0);
            persistableBundle.putString("extras", encodedExtras);
        }

        jobBuilder.setExtras(persistableBundle);

        Priority priority4 = context.priority;
        Object[] paramsArray = new Object[] {
            context,
            Integer.valueOf(jobId),
            ((SchedulerConfig)this.third).computeDelay(priority4, nextRequestMs, attemptNumber, shouldExtend),
            nextRequestMs,
            attemptNumber
        };
        String logTag = CommonUtils.logTag("JobInfoScheduler");
        // The message is only formatted when the tag is loggable at the level passed.
        if (Log.isLoggable(logTag, 3)) {
            String fmt = "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d";
            String message = String.format(fmt, paramsArray);
            Log.d(logTag, message);
        }

        JobInfo jobInfo = jobBuilder.build();
        scheduler.schedule(jobInfo);
    }

    /**
     * Checks run in this order: parameters present, modulus present, modulus bit length equal to
     * the parameters' size, and ID presence matching the ID requirement. For 2048-bit parameters,
     * a modulus whose bitLength() is 2047 throws. The output prefix then comes from the variant:
     * NO_PREFIX gives an empty prefix, LEGACY or CRUNCHY a legacy prefix, TINK a Tink prefix, each
     * built from the ID in third.
     */
    public Pkcs1PublicKey buildPkcs1Key() throws GeneralSecurityException {
        if ((Pkcs1Parameters)this.first != null) {
            BigInteger modulus = (BigInteger)this.second;
            if (modulus != null) {
                int bitLength = modulus.bitLength();
                Pkcs1Parameters parameters = (Pkcs1Parameters)this.first;
                int expectedBits = parameters.modulusSizeBits;
                if (bitLength != expectedBits) {
                    throw new GeneralSecurityException(Messages.format(bitLength, expectedBits, "Got modulus size ",
                            ", but parameters requires modulus size "));
                }
                if (parameters.hasIdRequirement() && (Integer)this.third == null) {
                    KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                }
                if (!((Pkcs1Parameters)this.first).hasIdRequirement() && (Integer)this.third != null) {
                    KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                }
                Pkcs1Variant variant = ((Pkcs1Parameters)this.first).variant;
                Metadata prefix;
                if (variant == Pkcs1Variant.NO_PREFIX) {
                    prefix = OutputPrefixes.EMPTY;
                } else if (variant != Pkcs1Variant.LEGACY && variant != Pkcs1Variant.CRUNCHY) {
                    if (variant != Pkcs1Variant.TINK) {
                        VariantErrors.fail("Unknown RsaSsaPkcs1Parameters.Variant: ".concat(String.valueOf(variant)));
                        return null;
                    }
                    prefix = OutputPrefixes.tinkPrefix((Integer)this.third);
                } else {
                    prefix = OutputPrefixes.legacyPrefix((Integer)this.third);
                }
                return new Pkcs1PublicKey((Pkcs1Parameters)this.first, (BigInteger)this.second, prefix, (Integer)this.third);
            }
            KeyErrors.fail("Cannot build without modulus");
            return null;
        }
        KeyErrors.fail("Cannot build without parameters");
        return null;
    }

    /**
     * Same checks and prefix choice as buildPkcs1Key, applied to PSS parameters.
     */
    public PssPublicKey buildPssKey() throws GeneralSecurityException {
        if ((PssParameters)this.first != null) {
            BigInteger modulus = (BigInteger)this.second;
            if (modulus != null) {
                int bitLength = modulus.bitLength();
                PssParameters parameters = (PssParameters)this.first;
                int expectedBits = parameters.modulusSizeBits;
                if (bitLength != expectedBits) {
                    throw new GeneralSecurityException(Messages.format(bitLength, expectedBits, "Got modulus size ",
                            ", but parameters requires modulus size "));
                }
                if (parameters.hasIdRequirement() && (Integer)this.third == null) {
                    KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                }
                if (!((PssParameters)this.first).hasIdRequirement() && (Integer)this.third != null) {
                    KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                }
                PssVariant variant = ((PssParameters)this.first).variant;
                Metadata prefix;
                if (variant == PssVariant.NO_PREFIX) {
                    prefix = OutputPrefixes.EMPTY;
                } else if (variant != PssVariant.LEGACY && variant != PssVariant.CRUNCHY) {
                    if (variant != PssVariant.TINK) {
                        VariantErrors.fail("Unknown RsaSsaPssParameters.Variant: ".concat(String.valueOf(variant)));
                        return null;
                    }
                    prefix = OutputPrefixes.tinkPrefix((Integer)this.third);
                } else {
                    prefix = OutputPrefixes.legacyPrefix((Integer)this.third);
                }
                return new PssPublicKey((PssParameters)this.first, (BigInteger)this.second, prefix, (Integer)this.third);
            }
            KeyErrors.fail("Cannot build without modulus");
            return null;
        }
        KeyErrors.fail("Cannot build without parameters");
        return null;
    }

    /**
     * A link whose check now returns something other than its stored snapshot counts as valid
     * right away. Only a link whose value is unchanged defers to the next link and is invalid if
     * there is none. So for A→B, with A unchanged and B changed, the result is true, and with both
     * unchanged it is false.
     */
    public boolean isValidChain() {
        AvailabilityCheck check = (AvailabilityCheck)this.first;
        if (check.getValue() == this.third) {
            StateHolder next = (StateHolder)this.second;
            if (next == null || !next.isValidChain()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object getThird() {
        return this.third;
    }

    @Override
    public Object getEmptyValue() {
        return null;
    }

    /**
     * Returns the stored value and clears it. In the sentinel case, third is nulled. Otherwise,
     * under the lock, an existing slot is set to null, and a missing key gets a null entry
     * inserted into a new published table, while the value returned is null.
     */
    public Object takeValue() {
        long key = CardKt.nowNanos();
        if (key == TimeSentinels.NO_VALUE) {
            Object value = this.third;
            this.third = null;
            return value;
        }

        synchronized (this.second) {
            SlotTable table = (SlotTable)((AtomicReference)this.first).get();
            int index = table.findIndex(key);
            Object value = index >= 0 ? table.slots[index] : null;

            int removeIndex = table.findIndex(key);
            boolean removed = removeIndex >= 0;
            if (removed) {
                table.slots[removeIndex] = null;
            }

            boolean shouldReplace = !removed;
            if (shouldReplace) {
                SlotTable updated = table.insert(key, null);
                ((AtomicReference)this.first).set(updated);
            }

            return value;
        }
    }

    /**
     * Removes the value in third from the list stored under the key in first. The list is written
     * back only when it is still non-empty afterwards.
     */
    public void removeItem() {
        CacheBuilder entries = (CacheBuilder)this.second;
        String key = (String)this.first;
        List items = (List)entries.getList(key);

        if (items != null) {
            Object value = this.third;
            items.remove(value);
        }

        Collection collection = (Collection)items;
        if (collection != null && !collection.isEmpty()) {
            entries.put(key, items);
        }
    }

    /**
     * A directory counts as empty when it can't be listed, has no entries, or holds only empty
     * subdirectories and files named ".nomedia". When a directory is empty, its child directories
     * are taken out of the set and the directory itself is added, so the set keeps the topmost
     * empty directories. SizeRecorder gets the set size after each addition.
     */
    public boolean pruneEmptyDirs(File dir) {
        Set folders = (Set)this.second;
        File[] files = null;

        // A failure to list, like a null or empty listing, makes the directory count as empty.
        try {
            files = dir.listFiles();
        } catch (Throwable ignored) {
        }

        if (files == null || files.length == 0) {
            folders.add(dir);
            int size = folders.size();
            SizeRecorder.record(size);
            return true;
        }

        int length = files.length;
        boolean empty = true;
        int index = 0;

        while (index < length) {
            File child = files[index++];
            boolean shouldCheckChildren = child.isDirectory();
            // Every child is visited even after a non-empty one is found, so empty subdirectories
            // of a non-empty parent are still recorded. If a/ holds an empty b/ and c.txt, the set
            // ends as {b}; if a/ holds an empty b/ and .nomedia, it ends as {a}.
            boolean childEmpty = shouldCheckChildren
                   ? pruneEmptyDirs(child)
                   : child.getName().equals(".nomedia");

            if (!childEmpty) {
                empty = false;
            }
        }

        if (empty) {
            index = files.length;
            for (int i = 0; i < index; i++) {
                File child = files[i];
                if (child.isDirectory()) {
                    folders.remove(child);
                }
            }

            folders.add(dir);
            int totalSize = folders.size();
            SizeRecorder.record(totalSize);
        }

        return empty;
    }
}
