/*
 * Holds a set of tag-numbered singleton objects that implement several small callback interfaces,
 * plus static helpers. Only toString reads the tag, so every instance behaves the same in every
 * other method. The static helpers parse unknown protobuf-style fields into an UnknownFieldSet,
 * fetch a lazily cached ExtensionRegistry, and wire up an app-open ad load. They also finish an
 * activity through reflection on its token. The four Message handlers all pass an IBinder to
 * finishActivityByToken and swallow any Throwable, so a failed finish leaves the activity running
 * and raises no error.
 */
package unnamed;

import dramerex.j23;
import dramerex.ma3;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.concurrent.Executor;

public final class ProtoHelper implements FinishHandler, WindowMetricsSource, LifecycleListener, ExecutorResolver, CloseHandler, ByteRangeCopier, ReferenceComparator, DensityProvider {
    public static ProtoHelper lastInstance;
    public static final ProtoHelper tag3Instance;
    public static final ProtoHelper tag4Instance;
    public static final ProtoHelper tag5Instance;
    public static final ProtoHelper tag6Instance;
    public static final ProtoHelper tag7Instance;
    public static final ProtoHelper tag8Instance;
    public static final ProtoHelper tag9Instance;
    public static final ProtoHelper referentialEqualityPolicy;
    public static final ProtoHelper tag11Instance;
    public static final Logger2 logger;
    public static final EmptyHolder emptyHolder;
    public static final ProtoHelper tag16Instance;
    public static final ProtoHelper tag17Instance;
    public static final ProtoHelper tag18Instance;
    public static final ProtoHelper tag19Instance;
    public static final ProtoHelper tag20Instance;
    public static final ProtoHelper tag21Instance;
    public static final ProtoHelper tag22Instance;
    public static final ProtoHelper tag23Instance;
    public final byte tag;

    public ProtoHelper(byte b) {
        this.tag = b;
    }

    /**
     * Reads one field whose tag is already in fieldReader.tag, stores it in target, and returns
     * true. It returns false only when an end-group tag closes a nested group. The tag splits into
     * field number and wire type; for example tag 26 gives field 3 (26 >>> 3) and wire type 2 (26
     * & 7).
     */
    public static boolean parseUnknownField(int depth, FieldReader fieldReader, Object target) throws IOException {
        Reader input = (Reader) fieldReader.input;
        int tag = fieldReader.tag;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType == 3) {
                        // A start-group tag (wire type 3) collects its inner fields into a fresh
                        // set of its own, which is stored in target once the group is closed.
                        UnknownFieldSet unknownFieldSet = new UnknownFieldSet(0, new int[8], new Object[8], true);
                        int groupTag = fieldNumber << 3;
                        int nextDepth = depth + 1;
                        // Nesting is capped at 100 levels, so deeply nested groups raise an
                        // exception instead of exhausting the stack through recursion.
                        if (nextDepth >= 100) {
                            JavaCompat.throwCustomException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                            return false;
                        }
                        while (true) {
                            // Reading stops when readTag returns Integer.MAX_VALUE or when a
                            // nested call returns false on reaching an end-group tag.
                            if (fieldReader.readTag() == Integer.MAX_VALUE || !parseUnknownField(nextDepth, fieldReader, unknownFieldSet)) {
                                break;
                            }
                        }
                        // The tag that ended the loop must be the end-group tag for the same field
                        // number (fieldNumber << 3 | 4); input that ends without it or closes a
                        // different group is rejected.
                        if ((groupTag | 4) != fieldReader.tag) {
                            JavaCompat.throwCustomException("Protocol message end-group tag did not match expected tag.");
                            return false;
                        }
                        // The group's set is frozen before it is stored, so it is no longer marked
                        // mutable once it sits inside target.
                        if (unknownFieldSet.mutable) {
                            unknownFieldSet.mutable = false;
                        }
                        ((UnknownFieldSet) target).storeField(groupTag | 3, unknownFieldSet);
                        return true;
                    }
                    int unusedShift = 4 >> 4;
                    if (wireType == 4) {
                        // An end-group tag inside a group returns false so the enclosing loop can
                        // stop. At depth 0 there is no open group, so the tag is an error.
                        if (depth != 0) {
                            return false;
                        }
                        JavaCompat.throwCustomException("Protocol message end-group tag did not match expected tag.");
                        return false;
                    } else if (wireType == 5) {
                        fieldReader.expectWireType(5);
                        ((UnknownFieldSet) target).storeField((fieldNumber << 3) | 5, input.readFixed32());
                        return true;
                    } else {
                        // Wire types 6 and 7 match no case and raise the default exception.
                        ExceptionThrower.throwDefault();
                        return false;
                    }
                }
                ((UnknownFieldSet) target).storeField((fieldNumber << 3) | 2, fieldReader.readBytes());
                return true;
            }
            fieldReader.expectWireType(1);
            ((UnknownFieldSet) target).storeField((fieldNumber << 3) | 1, input.readFixed64());
            return true;
        }
        // Each scalar branch first checks the wire type through expectWireType, then stores the
        // value under a tag rebuilt from the field number and that same wire type.
        fieldReader.expectWireType(0);
        ((UnknownFieldSet) target).storeField(fieldNumber << 3, input.readVarint64());
        return true;
    }

    /**
     * Looks the registry up in a two-level cache: the outer cache maps REGISTRY_KEY to an inner
     * CacheBuilder, and the inner one maps the policy to the registry. Each missing level is
     * created and stored on first use, so later calls return the same instance.
     */
    public static ExtensionRegistry getDefaultRegistry() {
        Policy policy = TagConstants.CENTER_START;
        Scope scope = Scopes.DEFAULT;
        CacheBuilder cacheBuilder = Scopes.CACHE;
        ConfigKey configKey = CacheKeys.REGISTRY_KEY;
        Object obj = cacheBuilder.get(configKey);
        if (obj == null) {
            obj = new CacheBuilder(null);
            cacheBuilder.put(configKey, obj);
        }
        CacheBuilder cacheBuilder2 = (CacheBuilder) obj;
        Object obj2 = cacheBuilder2.get(policy);
        if (obj2 == null) {
            obj2 = new ExtensionRegistry(policy);
            cacheBuilder2.put(policy, obj2);
        }
        return (ExtensionRegistry) obj2;
    }

    public static UnknownFieldSet getUnknownFields(Object obj) {
        GeneratedMessage generatedMessage = (GeneratedMessage) obj;
        UnknownFieldSet unknownFieldSet = generatedMessage.unknownFields;
        // A message that still points at the shared EMPTY set gets its own new set, so later
        // writes go to a set owned by this message instead of the shared sentinel.
        if (unknownFieldSet == UnknownFieldSet.EMPTY) {
            UnknownFieldSet unknownFieldSet2 = new UnknownFieldSet(0, new int[8], new Object[8], true);
            generatedMessage.unknownFields = unknownFieldSet2;
            return unknownFieldSet2;
        }
        return unknownFieldSet;
    }

    /**
     * Assembles a provider graph for the APP_OPEN format with both flag options set to FALSE and
     * the given holder. It then takes the loader from the coordinator provider and hands it, with
     * the callback, to the requester inside an il wrapper.
     */
    public static void requestAppOpenAd(NamedBundleHolder namedBundleHolder, AdLoadCallback adLoadCallback) {
        dramerex.nl.d.getClass();
        AdSettings.INSTANCE.getClass();
        dramerex.dp1 adRequester = (dramerex.dp1) ((dramerex.vh0) dramerex.d21.a()).D3.get();
        dramerex.vh0 inner = ((dramerex.vh0) dramerex.d21.a()).c;
        ma3 format = ma3.APP_OPEN;
        Boolean disabled = Boolean.FALSE;
        dramerex.ok1 none = Defaults.NONE;
        dramerex.gq0 defaultsProvider = new dramerex.gq0(new dramerex.an1(none, none, none, (byte) 9));
        dramerex.gq0 resultProvider = new dramerex.gq0(new dramerex.xq(inner.D0, (byte) 3));
        dramerex.ok1 formatOption = dramerex.ok1.a(format);
        dramerex.ok1 flagOption = dramerex.ok1.a(disabled);
        dramerex.lf0 holderValue = new dramerex.lf0(dramerex.ok1.a(namedBundleHolder));
        dramerex.ok1 paramsFlagOption = dramerex.ok1.a(disabled);
        dramerex.gq0 paramsProvider = new dramerex.gq0(new dramerex.jx(inner.V0, formatOption, holderValue, resultProvider, paramsFlagOption, inner.h, inner.s, none));
        dramerex.ok1 holderOption = dramerex.ok1.a(namedBundleHolder);
        dramerex.gq0 taggerProvider = new dramerex.gq0(WorkTagger.INSTANCE);
        dramerex.gq0 taskProvider = new dramerex.gq0(new dramerex.tq(taggerProvider, (byte) 14));
        dramerex.zq coordinator = new dramerex.zq(inner.r4, inner.t, defaultsProvider, inner.s, inner.G, resultProvider, formatOption, inner.d, flagOption, paramsProvider, holderOption, inner.r1, taskProvider, inner.i0, (byte) 3);
        dramerex.gq0 coordinatorProvider = new dramerex.gq0(coordinator);
        new dramerex.tq(taggerProvider, (byte) 7);
        j23 adLoader = (j23) coordinatorProvider.get();
        adRequester.a((Callback3) new dramerex.il(adLoader, adLoadCallback, null, (byte) 0));
    }

    // Finishes the activity behind the token through the hidden ActivityManagerNative API.
    public static void finishActivityByToken(IBinder iBinder) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Both calls go through reflection, so a missing class or method throws to the caller;
        // every handler in this class catches and drops those exceptions. The arguments passed are
        // the token, 0, no Intent and FALSE.
        Object invoke = Class.forName("android.app.ActivityManagerNative").getDeclaredMethod("getDefault", new Class[0]).invoke(null, new Object[0]);
        invoke.getClass().getDeclaredMethod("finishActivity", new Class[]{IBinder.class, Integer.TYPE, Intent.class, Boolean.TYPE}).invoke(invoke, new Object[]{iBinder, 0, null, Boolean.FALSE});
    }

    public static Bounds2 wrapWithPolicy(Bounds2 bounds2, Policy policy) {
        return bounds2.withPolicy(new PolicyWrapper(policy));
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only tag 10, the instance stored as referentialEqualityPolicy, has its own name; all
        // other tags fall back to Object.toString.
        switch (this.tag) {
            case 10:
                return "ReferentialEqualityPolicy";
            default:
                return super.toString();
        }
    }

    @Override
    public final void handleTokenMessage(Message message) {
        try {
            Object obj = message.obj;
            // The token is read from a declared field named "token" on the message object, so an
            // object of any class that lacks that field fails and is silently ignored.
            Field declaredField = obj.getClass().getDeclaredField("token");
            declaredField.setAccessible(true);
            finishActivityByToken((IBinder) declaredField.get(obj));
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void handleFinishMessage(Message message) {
        try {
            finishActivityByToken((IBinder) message.obj);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final boolean isSameReference(Object a, Object b) {
        // Compares by identity only, so two equal but distinct objects count as different.
        return a == b;
    }

    @Override
    public final void handleCloseMessage(Message message) {
        try {
            finishActivityByToken((IBinder) message.obj);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void handleDismissMessage(Message message) {
        try {
            finishActivityByToken((IBinder) message.obj);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final byte[] copyByteRange(byte[] data, int offset, int length) {
        // The end index is offset plus length, so offset 2 and length 3 copy indices 2 to 4. A
        // range that runs past the array end is padded with zeros, and a negative offset or one
        // beyond the array length throws.
        return Arrays.copyOfRange(data, offset, length + offset);
    }

    @Override
    public final float getDisplayDensity(Context context) {
        // Returns the density scale factor, for example 2.0 on a 320 dpi screen, where 160 dpi is
        // the 1.0 baseline.
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public final Object resolveExecutor(ServiceResolver serviceResolver) {
        // Resolves the Executor registered under the ExecutorRegistry and Executor type key, then
        // converts it with ChannelUtil.toExecutor.
        return ChannelUtil.toExecutor((Executor) serviceResolver.resolve(new TypeToken(ExecutorRegistry.class, Executor.class)));
    }

    static {
        // Tags 12 to 15 get no ProtoHelper instance; the logger and emptyHolder fields are created
        // here instead.
        tag3Instance = new ProtoHelper((byte) 3);
        tag4Instance = new ProtoHelper((byte) 4);
        tag5Instance = new ProtoHelper((byte) 5);
        tag6Instance = new ProtoHelper((byte) 6);
        tag7Instance = new ProtoHelper((byte) 7);
        tag8Instance = new ProtoHelper((byte) 8);
        tag9Instance = new ProtoHelper((byte) 9);
        referentialEqualityPolicy = new ProtoHelper((byte) 10);
        tag11Instance = new ProtoHelper((byte) 11);
        logger = new Logger2((byte) 29);
        emptyHolder = new EmptyHolder();
        tag16Instance = new ProtoHelper((byte) 16);
        tag17Instance = new ProtoHelper((byte) 17);
        tag18Instance = new ProtoHelper((byte) 18);
        tag19Instance = new ProtoHelper((byte) 19);
        tag20Instance = new ProtoHelper((byte) 20);
        tag21Instance = new ProtoHelper((byte) 21);
        tag22Instance = new ProtoHelper((byte) 22);
        tag23Instance = new ProtoHelper((byte) 23);
    }
}
