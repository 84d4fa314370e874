/*
 * Collects the static helpers that the encoders share: conversion between AES-GCM-SIV key and
 * parameter objects and their proto form, small list, set and map factories, theme attribute
 * lookups, main-thread and application-instance access, a dependency-cycle check, a Myers diff, a
 * semantics-tree walk and a composable web view pane. The instance part is an abstract encoder.
 * Subclasses supply getTypeUrl and writeValue, and encodeObject and encodeIterable open a writer
 * under that URL, call writeValue, and close the writer on both success and failure. The
 * compare-and-set and swap helpers apply the shared field updaters to sync nodes. Static state
 * (the lazily created main Handler, the cached main Thread and the registration objects) is shared
 * by every caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.system.Os;
import android.util.TypedValue;
import android.view.View;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

import java.io.EOFException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Subclasses must return a stable type URL from getTypeUrl, because every encode call opens its
 * writer under that key before writeValue runs.
 */
public abstract class EncoderBase implements Encoder {
    /**
     * Volatile so that the double-checked creation in getMainHandler publishes a fully built
     * Handler to other threads.
     */
    public static volatile Handler mainHandler;

    /**
     * Cache filled by isMainThread. It is not volatile, and a racing thread simply recomputes the
     * same main looper thread.
     */
    public static Thread mainThread;

    public static StateStore stateStore;

    public static ConfigCache configCache;

    public static EventHub eventHub;

    /**
     * Each of these four registration objects pairs the AES-GCM-SIV key or parameter class, or its
     * type URL, with its own VariantFactory tag.
     */
    public static final ParamsCodec parametersParser = new ParamsCodec(KeyParams.class,
            new VariantFactory((byte) 17));

    public static final KeyUrlParser keyParser = new KeyUrlParser("type.googleapis.com/google.crypto.tink.AesGcmSivKey",
            new VariantFactory((byte) 18));

    public static final KeyFormatParser keyFormatParser = new KeyFormatParser(SivKey.class,
            new VariantFactory((byte) 19));

    public static final KeyDeriver keyDeriver = new KeyDeriver("type.googleapis.com/google.crypto.tink.AesGcmSivKey",
            new VariantFactory((byte) 20));

    public static final ByteTagged keySerializer = new ByteTagged((byte) 20);

    public static final Object lock = new Object();

    /**
     * Shared zero-entry table, so that empty field sets need no new allocation.
     */
    public static final PackedTable emptyFields = new PackedTable(0, new long[0], new Object[0]);

    public static final TaggedFactory defaultFactory = new TaggedFactory((byte) 14);

    public static final Object mainLock = new Object();

    /**
     * On API 28 and later the long version code is read, which can carry more than the 32-bit
     * legacy versionCode. Older platforms only have the int field.
     */
    public static long getVersionCode(PackageInfo info) {
        if (Build.VERSION.SDK_INT >= 28) {
            return PackageInfoApi28.getLongVersionCode(info);
        }
        return info.versionCode;
    }

    /**
     * A non-empty result is a fixed-size view backed by the varargs array. No arguments yields the
     * shared empty list, so callers must not add to either.
     */
    public static List listOf(Object... elements) {
        if (elements.length > 0) {
            return Arrays.asList(elements);
        }
        return EmptyLists.EMPTY;
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    // Works on 3-bit groups: the middle bit moves into the high bit only where the high bit is set,
    // and the high bit is folded down into the middle bit.
    public static final int foldBitTriplets(int value) {
        // Worked example on the lowest triplet. 0b110 gives middle 0b010 and high 0b100, and the
        // result is 0 | 0b010 | 0b100 = 0b110. 0b100 gives 0b010, because the high bit only folds
        // down. 0b010 stays 0b010.
        int middle = 0x12492492 & value;
        int high = 0x24924924 & value;
        return value & 0xc9249249 | (high >> 1 | middle) | middle << 1 & high;
    }

    public static KeyParams parseParameters(final StateHolder stateHolder) throws GeneralSecurityException {
        // stateHolder.first carries the type URL, second the serialized parameter bytes and third
        // the proto output-prefix variant. A mismatched URL is logged and yields null rather than
        // an exception.
        final String value = (String) stateHolder.first;
        if (!value.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            Logger3.log(HashUtils.concatStrings(
                    "Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: ", value));
            return null;
        }
        final AesGcmSivParams aesGcmSivParams;
        try {
            aesGcmSivParams = AesGcmSivParams.parseFrom((ProtoBytes) stateHolder.second,
                    ProtoRegistry.getInstance());
        } catch (ProtoFormatException cause) {
            throw new GeneralSecurityException("Parsing AesGcmSivParameters failed: ", cause);
        }
        // A version other than 0 is rejected through the security helper. The null return is only
        // reached if that helper returns.
        if (aesGcmSivParams.getVersion() != 0) {
            JavaCompat.throwGeneralSecurity("Only version 0 parameters are accepted");
            return null;
        }
        final MultiTypeHolder2 builder = KeyParams.builder();
        builder.setKeySize(aesGcmSivParams.getKeySize());
        // The proto prefix enum is mapped to the key variant, and unknown prefixes throw
        // GeneralSecurityException.
        builder.variant = toOutputPrefixType((KeyVariant) stateHolder.third);
        return builder.build();
    }

    public static int binarySearch(ArrayList list, Comparable key) {
        // toIndex is the list size, so the search covers the whole list.
        int toIndex = list.size();
        int size = list.size();
        int low = 0;
        if (toIndex >= 0) {
            if (toIndex <= size) {
                int high = toIndex - 1;
                while (low <= high) {
                    // The unsigned shift halves the sum without overflowing into a negative index.
                    final int mid = (low + high) >>> 1;
                    final int cmp = AppUtils2.compareNullable((Comparable) list.get(mid), key);
                    if (cmp < 0) {
                        low = mid + 1;
                    } else if (cmp > 0) {
                        high = mid - 1;
                    } else {
                        return mid;
                    }
                }
                // A miss returns -(insertion point + 1). For [1,3,5] and key 4, low moves to 2 and
                // high falls to 1, so the result is -3.
                return -(low + 1);
            }
            IndexErrors.throwIndexOutOfBounds(
                    Messages.build(toIndex, "toIndex (", size, ") is greater than size (", ")."));
            return 0;
        }
        Logger3.log(Messages.wrap("fromIndex (0) is greater than toIndex (", toIndex, ")."));
        return 0;
    }

    /**
     * Size 0 gives the shared empty list and size 1 a singleton copy. Larger lists are returned
     * unchanged, not copied.
     */
    public static final List optimizeReadOnlyList(List list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return list;
            }
            return Collections.singletonList(list.get(0));
        }
        return EmptyLists.EMPTY;
    }

    public static List newListWithCapacity(int capacity) {
        // Capacity 0 returns the immutable Collections.EMPTY_LIST, so callers must not add to the
        // result in that case.
        if (capacity == 0) {
            return Collections.EMPTY_LIST;
        }
        return new ArrayList<>(capacity);
    }

    /**
     * Resolves through references (the true flag) and returns null, not an empty TypedValue, when
     * the theme lacks the attribute.
     */
    public static TypedValue resolveThemeAttribute(Resources.Theme theme, int attr) {
        final TypedValue typedValue = new TypedValue();
        final boolean resolved = theme.resolveAttribute(attr, typedValue, true);
        return resolved ? typedValue : null;
    }

    public static ArrayList mutableListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ArrayCollection(elements, true));
    }

    public static boolean resolveBoolean(Resources.Theme theme, int attr, boolean defaultValue) {
        TypedValue value = resolveThemeAttribute(theme, attr);
        // Type 18 is TypedValue's boolean data type. Any other type, or a missing attribute, falls
        // back to defaultValue.
        if (value != null && value.type == 18) {
            return value.data != 0;
        }
        return defaultValue;
    }

    public static KeyVariant toOutputPrefixType(
            final KeyVariant keyVariant) throws GeneralSecurityException {
        // TINK_PROTO maps to TINK, and both CRUNCHY_PROTO and LEGACY_PROTO map to CRUNCHY.
        // RAW_PROTO maps to NO_PREFIX, and anything else throws. A LEGACY prefix therefore comes
        // back as CRUNCHY after a round trip through serializeOutputPrefix.
        KeyVariant crunchy = KeyVariant.CRUNCHY;
        if (keyVariant == KeyVariant.TINK_PROTO) {
            return KeyVariant.TINK;
        }
        if (keyVariant != KeyVariant.CRUNCHY_PROTO && keyVariant != KeyVariant.LEGACY_PROTO) {
            if (keyVariant != KeyVariant.RAW_PROTO) {
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + keyVariant);
            }
            return KeyVariant.NO_PREFIX;
        }
        return crunchy;
    }

    public static final boolean longsEqual(long first, long second) {
        return first == second;
    }

    public static void initAppContext(Context context) {
        // Set only once. The application context is preferred because it outlives the given
        // context, with the given context as the fallback when the application context is null.
        if (BaseApplication.appContext == null && context != null) {
            Context applicationContext = context.getApplicationContext();
            BaseApplication.appContext = applicationContext != null ? applicationContext : context;
        }
    }

    public static HashSetBuilder buildSet(HashSetBuilder builder) {
        // After checkMutable the builder is frozen. An empty builder is replaced by the shared
        // EMPTY set, so callers must use the returned object.
        builder.checkMutable();
        builder.readOnly = true;
        if (builder.length > 0) {
            return builder;
        }
        return HashSetBuilder.EMPTY;
    }

    public static StateHolder serializeParameters(
            final KeyParams parameters) {
        // Unsupported variants fail here, before any proto is built.
        final KeyVariant outputPrefixType = serializeOutputPrefix(parameters.variant);
        final BaseNode parametersProto = AesGcmSivParams.newBuilder();
        final int keySize = parameters.keySize;
        parametersProto.clear();
        ((AesGcmSivParams) parametersProto.message).setKeySize(keySize);
        // The type URL, the proto prefix variant and the serialized parameter bytes are bundled in
        // the same form that parseParameters reads back.
        return StateHolder.createPrintable("type.googleapis.com/google.crypto.tink.AesGcmSivKey", outputPrefixType,
                ((AesGcmSivParams) parametersProto.build()).toByteString());
    }

    public static AppLauncher serializeKey(
            final SivKey key) {
        final BaseNode keyProtoBuilder = AesGcmSivKeyProto.newBuilder();
        // The raw key bytes are copied into the proto's key value field. The record is tagged as
        // symmetric key material and keeps the key's ID requirement.
        final byte[] bytes = ((Metadata) key.keyMaterial.value).getValue();
        final ByteStringWrapper keyBytes = ProtoBytes.copyFrom(bytes, 0, bytes.length);
        keyProtoBuilder.clear();
        ((AesGcmSivKeyProto) keyProtoBuilder.message).setKeyValue(keyBytes);
        return AppLauncher.create("type.googleapis.com/google.crypto.tink.AesGcmSivKey",
                ((AesGcmSivKeyProto) keyProtoBuilder.build()).toByteString(), TaggedName.symmetric,
                serializeOutputPrefix(key.keyInfo.variant), key.idRequirement);
    }

    // Looks up (or registers) the current thread's record, reads the stack frames and rethrows.
    public static final void rethrowWithTrace(TraceSession session, Throwable e) {
        try {
            // The table keeps two slots, current and previous, so alternating between two threads
            // does not create records again and again.
            ThreadTable table = session.threads;
            Thread thread = Thread.currentThread();
            long id = thread.getId();
            ThreadRecord record = table.current;
            ThreadRecord previous = table.previous;
            if (record == null || record.threadId != id) {
                if (previous != null && previous.threadId == id) {
                    record = previous;
                } else {
                    // A new record stores the Java thread id, its name and the kernel thread id
                    // from Os.gettid. The old current record is shifted into the previous slot.
                    long tid = Os.gettid();
                    record = table.newRecord(id, thread.getName(), tid);
                    table.previous = table.current;
                    table.current = record;
                }
            }
            FrameStack frames = record.frames;
            for (StackTraceElement element : e.getStackTrace()) {
                element.getClassName();
                element.getMethodName();
                element.getFileName();
                element.getLineNumber();
            }
            // The original throwable is rethrown after the frames are read. The outer catch passes
            // it through sneakyThrow so that checked exceptions need no throws clause.
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final String identityHex(Object o) {
        // Uses the identity hash, so the text does not depend on any hashCode override.
        return Integer.toHexString(System.identityHashCode(o));
    }

    // Builds the dependency graph of the components and fails when it contains a cycle.
    public static void detectCycles(ArrayList components) {
        // Components are keyed by provided type plus the multi-binding flag. Only multi-binding
        // keys may collect more than one provider, and a second plain provider fails at once.
        HashMap map = new HashMap<>(components.size());
        int size = components.size();
        int processed = 0;
        int index = 0;
        while (index < size) {
            Object o = components.get(index);
            index++;
            ComponentSpec component = (ComponentSpec) o;
            ComponentNode node = new ComponentNode(component);
            for (QualifiedType type : (Set<QualifiedType>) component.providedTypes) {
                boolean multi;
                DependencyKey key = new DependencyKey(type, multi = component.multiBinding);
                if (!map.containsKey(key)) {
                    map.put(key, new HashSet<>());
                }
                Set set = (Set) map.get(key);
                if (!set.isEmpty() && !multi) {
                    // The return only matters if the failure helper returns instead of throwing.
                    Failures.illegalArgument("Multiple components provide ", type, ".");
                    return;
                }
                set.add(node);
            }
        }
        Iterator iterator = map.values().iterator();
        while (iterator.hasNext()) {
            for (ComponentNode node : (Set<ComponentNode>) iterator.next()) {
                for (DependencySpec dependency : (Set<DependencySpec>) node.component.dependencies) {
                    // Only dependencies with injection 0 become graph edges. Kind 2 looks up the
                    // multi-binding key for the target.
                    if (dependency.injection == 0) {
                        Set set = (Set) map.get(new DependencyKey(dependency.target, dependency.kind == 2));
                        if (set != null) {
                            for (ComponentNode provider : (Set<ComponentNode>) set) {
                                node.dependencies.add(provider);
                                provider.dependents.add(node);
                            }
                        }
                    }
                }
            }
        }
        // A component that provides several types sits in several sets, and this HashSet reduces
        // it to one node.
        HashSet nodes = new HashSet<>();
        for (Set set : (Collection<Set>) map.values()) {
            nodes.addAll(set);
        }
        // This is Kahn's algorithm. Nodes that no other node depends on start the queue, and
        // removing a node frees the providers it depended on.
        HashSet roots = new HashSet<>();
        for (ComponentNode node : (HashSet<ComponentNode>) nodes) {
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }
        while (!roots.isEmpty()) {
            ComponentNode node = (ComponentNode) roots.iterator().next();
            roots.remove(node);
            processed++;
            for (ComponentNode dependency : (HashSet<ComponentNode>) node.dependencies) {
                dependency.dependents.remove(node);
                if (dependency.dependents.isEmpty()) {
                    roots.add(dependency);
                }
            }
        }
        // Every component was removed, so the graph has no cycle.
        if (processed == components.size()) {
            return;
        }
        ArrayList cyclic = new ArrayList<>();
        // Nodes still having both dependents and dependencies after the removal pass are reported
        // as the cycle members.
        for (ComponentNode node : (HashSet<ComponentNode>) nodes) {
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                cyclic.add(node.component);
            }
        }
        throw new DependencyException("Dependency cycle detected: " + Arrays.toString(cyclic.toArray()), (byte) 1);
    }

    public static Handler getMainHandler() {
        // Double-checked locking. The first null check avoids taking mainLock once the handler
        // exists, and the second prevents two threads from each creating one.
        if (mainHandler == null) {
            synchronized (mainLock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static boolean resolveThemeBoolean(Context context, int attr, boolean defaultValue) {
        return resolveBoolean(context.getTheme(), attr, defaultValue);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static SivKey parseKey(
            final AppLauncher launcher) {
        try {
            if (!((String) launcher.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                Logger3.log("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
                return null;
            }
            try {
                final AesGcmSivKeyProto keyProto = AesGcmSivKeyProto.parseFrom((ProtoBytes) launcher.value,
                        ProtoRegistry.getInstance());
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                final MultiTypeHolder2 builder = KeyParams.builder();
                builder.setKeySize(keyProto.getKeyValue().size());
                builder.variant = toOutputPrefixType((KeyVariant) launcher.outputPrefixType);
                final KeyParams oneKey = builder.build();
                final WindowRunnable2 keyBuilder = new WindowRunnable2((byte) 6, false);
                keyBuilder.keyMaterial = null;
                keyBuilder.idRequirement = null;
                keyBuilder.parameters = oneKey;
                final byte[] bytes = keyProto.getKeyValue().toByteArray();
                keyBuilder.keyMaterial = new Wrapper(Metadata.wrap(bytes), (byte) 21);
                keyBuilder.idRequirement = (Integer) launcher.idRequirement;
                return keyBuilder.build();
            } catch (ProtoFormatException cause) {
                JavaCompat.throwGeneralSecurity("Parsing AesGcmSivKey failed");
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean isMainThread(Thread thread) {
        Thread mainThread = EncoderBase.mainThread;
        if (mainThread == null) {
            // The main looper's thread is looked up once and cached for later calls.
            mainThread = Looper.getMainLooper().getThread();
            EncoderBase.mainThread = mainThread;
        }
        return thread == mainThread;
    }

    public static LinkedHashMap newLinkedHashMap(int expectedSize) {
        // Sizes the table so that expectedSize entries fit under the default 0.75 load factor
        // without a rehash. For example, 12 gives 12 / 0.75 + 1 = 17, sizes below 3 get one extra
        // slot, and sizes of 2^30 or more use Integer.MAX_VALUE.
        return new LinkedHashMap<>(expectedSize < 3 ? expectedSize + 1
                : expectedSize < 1073741824 ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE);
    }

    public static int lastIndex(List list) {
        // Returns -1 for an empty list.
        return list.size() - 1;
    }

    public static BaseApplication getInstance() {
        // Returns null while no application instance is set, which is why logError checks
        // isInitialized first.
        BaseApplication instance = BaseApplication.instance;
        if (instance == null) {
            synchronized (BaseApplication.class) {
                instance = BaseApplication.instance;
                if (instance == null) {
                    instance = BaseApplication.instance;
                }
            }
        }
        return instance;
    }

    public static DtoMessage parseFromStream(JsonTokenReader reader) {
        boolean isEmpty = true;
        try {
            // Peeking first separates an empty stream from a truncated one. EOF before any token
            // yields the default message, and EOF after the first token is a parse failure.
            reader.peek();
            isEmpty = false;
            final DtoMessage message = ProtoParser.PARSER.parse(reader);
            return message;
        } catch (EOFException e) {
            if (isEmpty) {
                return ProtoDefaults.DEFAULT;
            }
            throw new ProtoParseFailure(e);
        } catch (ProtoSyntaxException e) {
            throw new ProtoParseFailure(e);
        } catch (IOException e) {
            throw new ProtoIoException(e);
        } catch (NumberFormatException e) {
            throw new ProtoParseFailure(e);
        }
    }

    public static int resolveThemeInteger(Context context, int attr, int defaultValue) {
        TypedValue value = resolveThemeAttribute(context.getTheme(), attr);
        // Only type 16, TypedValue's decimal integer type, is accepted. Hex integers or other
        // types return defaultValue.
        if (value != null && value.type == 16) {
            return value.data;
        }
        return defaultValue;
    }

    public static void launchAppOptions(Activity activity, String packageName, View view) {
        Intent intent = new Intent(activity, AppOptsWnd.class);
        intent.putExtra(AppOptsWnd.EXTRA_PACKAGE_NAME, packageName);
        // The shared-element transition is used only when a source view is given and the boolean
        // resource is false. The extra tells the opened window that a transition is running.
        if (view != null && !activity.getResources().getBoolean(2131034115)) {
            intent.putExtra(AppOptsWnd.EXTRA_WITH_TRANSITION, true);
            SharedElementPair[] pairs = new SharedElementPair[1];
            String transitionName = activity.getString(2131886944);
            pairs[0] = new SharedElementPair(view, transitionName);
            activity.startActivity(intent, TransitionOptions.makeSceneTransition(activity, pairs).options.toBundle());
            return;
        }
        activity.startActivity(intent);
    }

    public static final byte[] deriveSha1Prefix(byte[] concat, final byte[] array) throws NoSuchAlgorithmException {
        // The SHA-1 input is the four bytes 0,0,0,16, then concat, then array, in that order. The
        // result is five bytes: a zero followed by the first four digest bytes.
        final MessageDigest instance = MessageDigest.getInstance("SHA-1");
        instance.update(new byte[]{0, 0, 0, 16});
        instance.update(concat);
        instance.update(array);
        concat = instance.digest();
        if (concat.length < 4) {
            return null;
        }
        return new byte[]{0, concat[0], concat[1], concat[2], concat[3]};
    }

    // Depth-first walk over the semantics tree reporting visible, vertically scrollable nodes.
    public static final void visitScrollCandidates(SemanticNode node, int depth, NodeVisitor onCandidate) {
        // The stack replaces recursion for ordinary nodes. Children are pushed and the last one is
        // popped, so siblings are visited in reverse order.
        NodeStack stack = new NodeStack(new SemanticNode[16]);
        List children = node.children(false, false);
        while (true) {
            stack.addAll(children, stack.size);
            while (true) {
                int index = stack.size;
                if (index == 0) {
                    return;
                }
                index--;
                SemanticNode child = (SemanticNode) stack.removeAt(index);
                boolean transparent = NodeChecks.isTransparent(child);
                NodeLayout layout = child.layout;
                SemanticConfig config = layout.config;
                // Transparent or invisible nodes are skipped together with their whole subtree,
                // because their children are never pushed.
                if (!transparent && !config.contains(SemanticProps.invisible)) {
                    Coordinator coordinator = child.findCoordinator();
                    if (coordinator == null) {
                        throw StateErrors.illegalState("Expected semantics node to have a coordinator.");
                    }
                    IntBounds bounds = BoundsMath.roundToIntBounds(Coordinates.boundsInRoot(coordinator, true));
                    // Nodes with zero width or height are also skipped along with their subtree.
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        SemanticKey scrollKey = ScrollActions.scrollByOffset;
                        SuspendBlock scrollBy = (SuspendBlock) layout.config.getOrNull(scrollKey);
                        ScrollRange scrollRange = (ScrollRange) config.getOrNull(SemanticProps.verticalScrollRange);
                        // A candidate needs a scroll-by action and a vertical range whose max
                        // value is positive, meaning it can actually scroll.
                        if (scrollBy != null && scrollRange != null
                                && ((Number) scrollRange.maxValue.invoke()).floatValue() > 0.0F) {
                            int childDepth = 1 + depth;
                            onCandidate.invoke(new ScrollCandidate(child, childDepth, bounds, coordinator));
                            // A candidate's subtree is walked by recursion with the deeper depth,
                            // and the stack walk continues with its siblings.
                            visitScrollCandidates(child, childDepth, onCandidate);
                            continue;
                        }
                        // A visible, non-scrollable node contributes its children. The break
                        // returns to the outer loop, which pushes them at the current depth.
                        children = child.children(false, false);
                        break;
                    }
                }
            }
        }
    }

    // Myers diff: splits the ranges around middle snakes found from both ends.
    public static DiffOutcome myersDiff(final AttrUtil diffInput) {
        // x runs over the first sequence (top to bottom of a range) and y over the second (left to
        // right).
        final int n = diffInput.size1();
        final int m = diffInput.size2();
        final ArrayList<DiffStep> snakes = new ArrayList<>();
        final ArrayList<Bounds> queue = new ArrayList<>();
        final Bounds range = new Bounds();
        range.top = 0;
        range.bottom = n;
        range.left = 0;
        range.right = m;
        queue.add(range);
        // The arrays hold one slot per diagonal k from -maxDepth to maxDepth, offset by mid. For n
        // = 3 and m = 4, maxDepth is 4, vSize is 9 and mid is 4.
        final int maxDepth = (m + n + 1) / 2;
        final int vSize = 1 + 2 * maxDepth;
        final int[] forward = new int[vSize];
        final int mid = vSize / 2;
        final int[] backward = new int[vSize];
        final ArrayList<Bounds> buffer = new ArrayList<>();
        while (!queue.isEmpty()) {
            // Ranges are processed as a stack. Each range found to have a middle snake is split
            // into the part before the snake and the part after it.
            final Bounds range2 = queue.remove(queue.size() - 1);
            MutableBounds snake = null;
            search:
            if (range2.getHeight() >= 1 && range2.getWidth() >= 1) {
                final int maxDepth2 = (range2.getHeight() + range2.getWidth() + 1) / 2;
                // Seeding slot mid+1 lets the d = 0 step start on diagonal 0 at the range's top x,
                // and at its bottom x for the backward pass.
                forward[mid + 1] = range2.top;
                backward[mid + 1] = range2.bottom;
                for (int d = 0; d < maxDepth2; ++d) {
                    // When the range's size difference is odd, the paths can only meet during a
                    // forward step. When it is even, they meet during a backward step, which lastX
                    // checks below.
                    final boolean forwardCheck = Math.abs(range2.getHeight() - range2.getWidth()) % 2 == 1;
                    final int backwardOffset = range2.getHeight() - range2.getWidth();
                    for (int k = -d; k <= d; k += 2) {
                        int x = 0;
                        final int fPrevX;
                        // Moving right from diagonal k-1 is chosen when it reaches further than
                        // moving down from k+1. The edges -d and d each have only one neighbour to
                        // extend from.
                        if (k != -d && (k == d || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                            fPrevX = forward[k - 1 + mid];
                            x = fPrevX + 1;
                        } else {
                            fPrevX = forward[k + 1 + mid];
                            x = fPrevX;
                        }
                        int y = x - range2.top + range2.left - k;
                        final int fPrevY = (d != 0 && x == fPrevX) ? (y - 1) : y;
                        // Slides along matching elements, which is the snake, as far as both
                        // sequences allow.
                        while (x < range2.bottom && y < range2.right && diffInput.elementsEqual(x, y)) {
                            x = x + 1;
                            y = y + 1;
                        }
                        forward[k + mid] = x;
                        if (forwardCheck) {
                            final int backwardK = backwardOffset - k;
                            if (backwardK >= -d + 1 && backwardK <= d - 1) {
                                final int backX = backward[backwardK + mid];
                                if (backX <= x) {
                                    snake = new MutableBounds();
                                    // The snake fields hold the start x and y in left and top, and
                                    // the end x and y in right and bottom. dirty marks that the
                                    // backward pass found the snake.
                                    snake.left = fPrevX;
                                    snake.top = fPrevY;
                                    snake.right = x;
                                    snake.bottom = y;
                                    snake.dirty = false;
                                    break search;
                                }
                            }
                        }
                    }

                    int x2 = 0;
                    boolean lastX = (range2.getHeight() - range2.getWidth()) % 2 == 0;
                    final int lastBackwardOffset = range2.getHeight() - range2.getWidth();
                    for (int k2 = -d; k2 <= d; k2 += 2) {
                        final int forwardX;
                        if (k2 != -d && (k2 == d || backward[k2 + 1 + mid] >= backward[k2 - 1 + mid])) {
                            forwardX = backward[k2 - 1 + mid];
                            x2 = forwardX - 1;
                        } else {
                            forwardX = backward[k2 + 1 + mid];
                            x2 = forwardX;
                        }
                        // The backward diagonal is measured from the range's bottom-right corner,
                        // so y is derived from the distance to bottom and right.
                        int y2 = range2.right - (range2.bottom - x2 - k2);
                        final int fPrevY = (d != 0 && x2 == forwardX) ? (y2 + 1) : y2;
                        while (x2 > range2.top && y2 > range2.left && diffInput.elementsEqual(x2 - 1, y2 - 1)) {
                            x2 = x2 - 1;
                            y2 = y2 - 1;
                        }
                        backward[k2 + mid] = x2;
                        if (lastX) {
                            final int forwardK = lastBackwardOffset - k2;
                            if (forwardK >= -d && forwardK <= d) {
                                final int a = forward[forwardK + mid];
                                if (a >= x2) {
                                    snake = new MutableBounds();
                                    snake.left = x2;
                                    snake.top = y2;
                                    snake.right = forwardX;
                                    snake.bottom = fPrevY;
                                    snake.dirty = true;
                                    break search;
                                }
                            }
                        }
                    }
                }
            }
            if (snake != null) {
                // Snakes with a zero minimum dimension carry no matching run and are not recorded.
                if (snake.getMinDimension() > 0) {
                    final int dh = snake.bottom - snake.top;
                    final int dw = snake.right - snake.left;
                    // Equal spans are a pure diagonal of length dw. Otherwise one insertion or
                    // deletion step is cut off: a backward snake has it at the end, and a forward
                    // snake has it at the start, in y when dh > dw and in x otherwise.
                    snakes.add(dh != dw ? (snake.dirty ? new DiffStep(snake.left, snake.top, snake.getMinDimension()) : ((dh > dw) ? new DiffStep(snake.left, snake.top + 1, snake.getMinDimension()) : new DiffStep(snake.left + 1, snake.top, snake.getMinDimension()))) : new DiffStep(snake.left, snake.top, dw));
                }
                // Bounds objects of finished ranges are recycled from buffer to avoid allocating
                // one per split.
                final Bounds nextRange = buffer.isEmpty() ? new Bounds() : buffer.remove(buffer.size() - 1);
                nextRange.top = range2.top;
                nextRange.left = range2.left;
                nextRange.bottom = snake.left;
                nextRange.right = snake.top;
                queue.add(nextRange);
                // The current range object is reused for the part after the snake's end.
                final Bounds nextRange2 = range2;
                nextRange2.bottom = range2.bottom;
                nextRange2.right = range2.right;
                nextRange2.top = snake.right;
                nextRange2.left = snake.bottom;
                queue.add(nextRange2);
            } else {
                // A range with no snake (empty in one dimension) needs no further splitting, and
                // its object is kept for reuse.
                buffer.add(range2);
            }
        }
        // keySerializer serves as the comparator that orders the collected steps.
        Collections.sort(snakes, EncoderBase.keySerializer);
        return new DiffOutcome(diffInput, snakes, forward, backward);
    }

    public static KeyVariant serializeOutputPrefix(
            final KeyVariant variant) {
        try {
            // This is the inverse of toOutputPrefixType for TINK, CRUNCHY and NO_PREFIX. Any other
            // variant throws, and sneakyThrow passes that checked exception through undeclared.
            if (variant.equals(KeyVariant.TINK)) {
                return KeyVariant.TINK_PROTO;
            }
            if (variant != KeyVariant.CRUNCHY) {
                if (variant != KeyVariant.NO_PREFIX) {
                    throw new GeneralSecurityException("Unable to serialize variant: " + variant);
                }
                return KeyVariant.RAW_PROTO;
            }
            return KeyVariant.CRUNCHY_PROTO;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static HashSetBuilder newSetBuilder() {
        // Each call creates a fresh builder with an initial capacity of 10.
        return new HashSetBuilder(10);
    }

    public static TypedValue resolveOrThrow(int attr, Context context, String componentName) {
        TypedValue value = resolveThemeAttribute(context.getTheme(), attr);
        // The message names the calling component and the attribute's resource name, so a theme
        // missing the attribute can be found.
        if (value == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.getResources().getResourceName(attr)));
        }
        return value;
    }

    public static void logError(String message, Throwable e) {
        // Nothing is reported before the application instance exists.
        if (isInitialized()) {
            BaseApplication app = getInstance();
            try {
                if (message != null) {
                    // With a message, the message and cause are wrapped in a new Throwable for the
                    // crash reporter and also written to the error log. Without a message, only
                    // the throwable is recorded.
                    CrashReporter.record(new Throwable(message, e));
                    ErrorLog.write(app, message, e, true);
                    return;
                }
                CrashReporter.record(e);
            } catch (Throwable ignored) {
            }
        }
    }

    public static ArrayList arrayListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ArrayCollection(elements, true));
    }

    public static final void webViewPane(WebContent content, UiModifier modifier, boolean enabled, String url,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-589053035);
        // Each parameter gets a two-bit change flag: content 4 or 2, modifier 32 or 16, url 2048
        // or 1024. The 0x180 bits mark enabled as unchanged.
        int dirty = changed | (composer.changedInstance(content) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | 0x180 | (composer.changed(url) ? 2048 : 1024);
        // When nothing changed and skipping is allowed, the body is skipped and the previous
        // output is kept.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The load-URL effect is rebuilt when url or content changed. Effects.launched is
            // keyed by both, so a change restarts it.
            boolean invalid = composer.changedBoolean(false) | (dirty & 0x1c00) == 2048
                    | composer.changedInstance(content);
            Object effect = composer.rememberedValue();
            EmptySentinel empty = Composers.empty;
            if (invalid || effect == empty) {
                effect = new LoadUrlEffect(url, content, null, (byte) 9);
                composer.updateRememberedValue(effect);
            }
            Effects.launched(url, content, (SuspendBlock) effect, composer);
            composer.consume(CompositionKeys.inspectionMode);
            // Without content, a placeholder box with a background and a fixed text label is
            // emitted in place of the view.
            if (content == null) {
                composer.startReplaceGroup(758318909);
                UiModifier background = Backgrounds.background(modifier, -72056498821267456L, Shapes.rectangle);
                MeasureRule measureRule = BoxLayouts.measurePolicy(Alignments.topStart, false);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap = composer.currentLocalMap();
                UiModifier materialized = FocusUtils.materializeModifier(composer, background);
                composer.startReusableNode();
                // While inserting, a new layout node is created. On recomposition the existing
                // node is reused and its measure policy, locals, key hash and modifier are
                // updated.
                if (composer.inserting) {
                    composer.createNode(NodeFactories.constructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(NodeSetters.measurePolicy, composer, measureRule);
                Updaters.set(NodeSetters.localMap, composer, localMap);
                Integer keyHash = hashCode;
                Updaters.set(NodeSetters.keyHash, composer, keyHash);
                Updaters.applyKeyHash(composer);
                Updaters.set(NodeSetters.modifier, composer, materialized);
                TextViews.text("blWebView", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142);
                composer.finishGroup(true);
                composer.finishGroup(false);
            } else {
                composer.startReplaceGroup(758510768);
                // The factory callback is remembered and rebuilt only when content changes. The
                // update and release callbacks are no-ops created once.
                boolean factoryInvalid = composer.changedBoolean(false) | composer.changedInstance(content);
                Object factory = composer.rememberedValue();
                if (factoryInvalid || factory == empty) {
                    factory = new WebViewFactory(content, (byte) 23);
                    composer.updateRememberedValue(factory);
                }
                ViewCallback factoryCallback = (ViewCallback) factory;
                boolean updateInvalid = composer.changedBoolean(false);
                Object update = composer.rememberedValue();
                if (updateInvalid || update == empty) {
                    update = new NoOpCallback((byte) 10);
                    composer.updateRememberedValue(update);
                }
                ViewCallback updateCallback = (ViewCallback) update;
                boolean releaseInvalid = composer.changedBoolean(false);
                Object release = composer.rememberedValue();
                if (releaseInvalid || release == empty) {
                    release = new NoOpCallback((byte) 11);
                    composer.updateRememberedValue(release);
                }
                AndroidViews.host(factoryCallback, modifier, updateCallback, (ViewCallback) release, composer,
                        dirty & 0x70);
                composer.finishGroup(false);
            }
            // After the body runs, enabled is set to true, and the restart block below captures
            // that value.
            enabled = true;
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart scope reruns this pane with the same arguments when it is invalidated.
            scope.updateBlock = new WebViewPaneRestart(content, modifier, enabled, url, changed);
        }
    }

    public static boolean isInitialized() {
        return BaseApplication.instance != null;
    }

    public static final String toDebugString(DebugTarget target) {
        // Types that describe themselves use their own toString. Any other target gets its
        // toString followed by @ and the identity hash.
        if (target instanceof DescribedTarget) {
            return ((DescribedTarget) target).toString();
        }
        Object result;
        try {
            result = target + "@" + identityHex(target);
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        // If the target's toString threw, the text falls back to the class name and identity hash,
        // so this method does not throw for a misbehaving toString.
        return (String) (Results.exceptionOrNull(result) != null
                ? new StringBuilder(target.getClass().getName()).append('@').append(identityHex(target)).toString()
                : result);
    }

    public abstract void writeValue(Cursor3 cursor, Object value);

    public boolean casObject(SyncNode node, Object expect, Object update) {
        // Each of these three compare-and-set helpers atomically swaps one field of the node
        // through its shared field updater, and succeeds only when the field still holds expect.
        return UpdaterCompat.compareAndSet(FieldUpdaters.saveBitmap, node, expect, update);
    }

    public boolean casWaiter(SyncNode node, WaiterNode expect, WaiterNode update) {
        return UpdaterCompat.compareAndSet(FieldUpdaters.localeCurrentJavaFallback, node, expect, update);
    }

    public boolean casState(SyncState state, CallbackNode expect, CallbackNode update) {
        return UpdaterCompat.compareAndSet(FieldUpdaters.asyncPtrGet, state, expect, update);
    }

    public void setOwner(WaiterNode waiterNode, Thread thread) {
        // lazySet is an ordered write without a full fence. It is enough for fields that are set
        // before the node is published by a compare-and-set.
        FieldUpdaters.internalOverlap.lazySet(waiterNode, thread);
    }

    public void setNext(WaiterNode waiterNode, WaiterNode next) {
        FieldUpdaters.originalCurrentThread.lazySet(waiterNode, next);
    }

    public CallbackNode getAndClearState(SyncState syncState) {
        final CallbackNode emptyNode = CallbackNode.EMPTY_NODE;
        // Atomically takes the current callback list and leaves EMPTY_NODE behind, so each
        // registered callback is handed out only once.
        return (CallbackNode) FieldUpdaters.asyncPtrGet.getAndSet(syncState, emptyNode);
    }

    public final int encodeIterable(Database database, Iterable collection) {
        int count = 0;
        // A null collection writes nothing and returns 0.
        if (collection == null) {
            return 0;
        }
        final Cursor3 writer = database.openWriter(this.getTypeUrl());
        try {
            for (Object next : collection) {
                // Null elements are skipped. Every other element is written as one record, and the
                // writer is reset before the next element.
                if (next != null) {
                    this.writeValue(writer, next);
                    writer.endRecord();
                    writer.reset();
                    // After each record, the database's current size from ChannelFactory.sizeOf is
                    // added to the count.
                    count += ChannelFactory.sizeOf(database);
                }
            }
        } catch (Throwable t) {
            // On failure the writer is closed with the cause before the exception is rethrown. On
            // success it is closed with null.
            FocusUtils.closeWriter(writer, t);
            throw t;
        }
        FocusUtils.closeWriter(writer, null);
        return count;
    }

    public abstract String getTypeUrl();

    public final int encodeObject(Database database, Object value) {
        // A null value opens no writer and returns 0.
        if (value == null) {
            return 0;
        }
        final Cursor3 writer = database.openWriter(this.getTypeUrl());
        try {
            this.writeValue(writer, value);
            writer.endRecord();
        } catch (Throwable t) {
            FocusUtils.closeWriter(writer, t);
            throw t;
        }
        FocusUtils.closeWriter(writer, null);
        // The database size is read only after the writer is closed.
        return ChannelFactory.sizeOf(database);
    }

    public WaiterNode getAndClearWaiter(SyncState syncState) {
        final WaiterNode sentinel = WaiterNode.SENTINEL;
        // Atomically takes the waiter list and leaves SENTINEL in its place.
        return (WaiterNode) FieldUpdaters.localeCurrentJavaFallback.getAndSet(syncState, sentinel);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type lets callers write "throw sneakyThrow(e)", so the compiler knows the
        // call never completes normally.
        throw (T) thrown;
    }
}
