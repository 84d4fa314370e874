/*
 * Gathers unrelated static helpers: saturating duration arithmetic, coroutine-context merging and
 * resumption, Composer-driven rendering with remembered slots, packing of float pairs into a long,
 * cursor column lookup, AES-CMAC setup, slider snapping, ad-config parsing and key-policy
 * building. renderContent passes its rearranged change flags to renderContentInner, which calls
 * rememberHostView. newCoroutineContext builds on mergeContexts, and asMap reports failures
 * through rethrowUnchecked. As an abstract base, each instance carries a kind byte, and kind 11
 * makes toString forward to delegate(). Apart from mapPolicy, which buildKeyPolicy reads, the
 * helpers share no state.
 */
package unnamed;

import dramerex.p14;

import android.os.Build;
import android.util.Log;
import android.view.View;

import com.google.android.material.slider.Slider;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class UtilityBase implements DelegateHolder {

    public static SharedState sharedState;
    
    /**
     * Each subclass supplies this object; toString forwards to it only for kind 11.
     */
    public abstract Object delegate();
    
    @Override
    public String toString() {
        switch (kind) {
            case 11:
                return delegate().toString();
            default:
                return super.toString();
        }
    }

    public final byte kind;

    public UtilityBase(byte kind) {
        this.kind = kind;
    }
    
    /**
     * Converts value to milliseconds with a saturating multiply. The unit's ordinal picks the
     * multiplier: 2 gives 1, 3 gives 1000, 4 gives 60000, 5 gives 3600000 and 6 gives 86400000.
     * Any other ordinal is reported through tryRecoverCoroutine and yields 0.
     */
    public static final long multiplySaturated(long value, TimeUnit2 timeUnit2) {
        long millisMultiplier;
        int timeUnit = timeUnit2.ordinal();
        if (timeUnit != 2) {
            int i = 1 & 3;
            if (timeUnit != 3) {
                if (timeUnit != 4) {
                    if (timeUnit != 5) {
                        if (timeUnit != 6) {
                            SystemUiOverlay.tryRecoverCoroutine(timeUnit2, "Wrong unit for millisMultiplier: ");
                            return 0L;
                        } else {
                            millisMultiplier = 86400000L;
                        }
                    } else {
                        millisMultiplier = 3600000L;
                    }
                } else {
                    millisMultiplier = 60000L;
                }
            } else {
                millisMultiplier = 1000L;
            }
        } else {
            millisMultiplier = 1;
        }
        if (value == 0) {
            return 0;
        }
        // Results saturate at Long.MAX_VALUE / 2.
        if (value == 1) {
            // When one operand is 1 the result is simply the other operand, returned only if it
            // does not pass the cap.
            if (millisMultiplier <= 4611686018427387903L) {
                return millisMultiplier;
            }
        } else if (millisMultiplier == 1) {
            if (value <= 4611686018427387903L) {
                return value;
            }
        } else {
            // This is the sum of the significant bit lengths of both operands, and an a-bit number
            // times a b-bit number is below 2^(a+b). Below 63 the product is under 2^62, so it is
            // within the cap. At exactly 63 it still fits in a long and is compared with the cap.
            // Above 63 the cap is returned. Example: 5 at multiplier 1000 gives 3 + 10 = 13 bits,
            // so 5000. A negative value has no leading zeros, so in this branch it always gets the
            // cap.
            int clzA = 128 - Long.numberOfLeadingZeros(value) - Long.numberOfLeadingZeros(millisMultiplier);
            if (clzA < 63) {
                return value * millisMultiplier;
            }
            if (clzA <= 63) {
                long product = value * millisMultiplier;
                if (product <= 4611686018427387903L) {
                    return product;
                }
            }
        }
        return 4611686018427387903L;
    }
    
    /**
     * Each context is first folded from false with FoldOperation variant 23 to get a flag. When
     * both flags are false, the contexts are simply added. Otherwise the context fold receives the
     * same AdRef that holds appendContext, and result.value is read only after that fold. If the
     * right flag is set, the value is then refolded into an empty context with variant 24. Finally
     * the left result is added in front of it.
     */
    public static final CoroutineContext mergeContexts(CoroutineContext context, CoroutineContext appendContext, boolean replaceInterceptor) {
        boolean leftHasInterceptor = ((Boolean) context.fold(false, new FoldOperation((byte) 23))).booleanValue();
        boolean rightHasInterceptor = ((Boolean) appendContext.fold(false, new FoldOperation((byte) 23))).booleanValue();
        if (!leftHasInterceptor && !rightHasInterceptor) {
            return context.plus(appendContext);
        } else {
            AdRef result = new AdRef();
            result.value = appendContext;
            ComposeLambdaImpl composable = new ComposeLambdaImpl((byte) 4, result, replaceInterceptor);
            CoroutineContext left = (CoroutineContext) context.fold(EmptyCoroutineContext.INSTANCE, composable);
            if (rightHasInterceptor) {
                result.value = ((CoroutineContext) result.value).fold(EmptyCoroutineContext.INSTANCE, new FoldOperation((byte) 24));
            }
            return left.plus((CoroutineContext) result.value);
        }
    }
    
    /**
     * Change flags for the two parameters sit in arg3: bits 1–2 hold bounds (4 changed, 2
     * unchanged) and bits 4–5 hold content (32 or 16). They are computed here only when the caller
     * left them zero. The second argument to shouldCompute is false only when both are unchanged
     * and bit 0 is clear, which gives the masked value 18 = 2 + 16.
     */
    public static final void renderContent(Bounds2 bounds, ComposableLambda content, Composer composer, int arg3) {
        composer.startGroup(2064964257);
        int dirty = arg3;
        if ((arg3 & 6) == 0) {
            dirty |= composer.changed(bounds) ? 4 :2;
        }
        if ((arg3 & 48) == 0) {
            dirty |= composer.changedValue(content) ? 32 : 16;
        }
        if (composer.shouldCompute(dirty & 1, (dirty & 0x13) != 18)) {
            // The flags are rearranged for the inner call's three slots. Bounds bits stay under
            // mask 0xe. The value 0x30 fills the middle slot, so the inner call skips testing its
            // null argument. Content's 16 and 32 shift left by 3 to 128 and 256, where the inner
            // call reads targetHost.
            renderContentInner(bounds, content, composer, dirty & 0xe | 0x30 | (dirty << 3 & 0x380));
        } else {
            composer.skipToGroupEnd();
        }
        // The current scope, if any, receives a ContentUpdate with the same bounds, content and
        // original arg3 in variant 0; renderContentInner stores variant 1.
        ScopeUpdate block = composer.currentScope();
        if (block != null) block.block = new ContentUpdate(bounds, content, arg3, (byte) 0);
    }
    
    /**
     * As signed values, bytes above -65 are 0x00–0x7F or 0xC0–0xFF. Only UTF-8 continuation bytes
     * 0x80–0xBF, which read as -128 to -65, give false.
     */
    public static boolean isUtf8LeadOrAscii(byte byte1) {
        return byte1 > -65;
    }
    
    /**
     * Each 32-bit half of x is read as a signed int, converted to a float value, and its raw bits
     * are repacked into the same half. Example: halves 3 and 5 become the bit patterns of 3.0f and
     * 5.0f. The low half is masked when packed so that its sign does not spill into the high half.
     */
    public static final long rawFloatPairBits(long x) {
        int firstFloat = Float.floatToRawIntBits((int) (x >> 32));
        int secondFloat = Float.floatToRawIntBits((int) (x & 0xFFFFFFFF));
        return ((long) firstFloat << 32) | ((long) secondFloat & 0xFFFFFFFFL);
    }
    
    /**
     * The HostViewState is rebuilt whenever the View found under LocalCompositionKeys.VIEW changes
     * or its slot is still empty. The HostCallback is likewise rebuilt whenever that state object
     * changes, so the side effect registered through ComposeHelper.sideEffect always targets the
     * current state.
     */
    public static final HostViewState rememberHostView(Producer producer, Composer composer, int arg5) {
        View hostView = (View) composer.consume(LocalCompositionKeys.VIEW);
        int cond = composer.changed(hostView) ? 1 : 0;
        Object nextSlot = composer.nextSlot();
        SettingsHelper empty = ComposerCompanion.EMPTY;
        if (cond != 0 || (nextSlot == empty)) {
            nextSlot = new HostViewState(hostView, null, producer);
            composer.setSlot(nextSlot);
        }
        HostViewState hostViewState = (HostViewState) nextSlot;
        boolean cond2 = composer.changedValue(hostViewState);
        Object nextSlot2 = composer.nextSlot();
        if (cond2 || nextSlot2 == empty) {
            nextSlot2 = new HostCallback(hostViewState, (byte) 3);
            composer.setSlot(nextSlot2);
        }
        ComposeHelper.sideEffect(hostViewState, (Function1) nextSlot2, composer);
        return hostViewState;
    }
    
    /**
     * Returns Unit or COROUTINE_SUSPENDED. It returns Unit at once when the completion is not a
     * DispatchedContinuation. When the dispatcher needs to dispatch, Unit is stored as the pending
     * value with label 1, the continuation is dispatched, and the call suspends. Otherwise the
     * continuation is dispatched with a YieldContext added, and the rest depends on whether
     * yielded was set.
     */
    public static final Object resumeUndispatched(ContinuationImpl base) {
        CoroutineContext context = base.getContext();
        CommonUtils.checkContext(context);
        Continuation completion = Delays.getCompletion(base);
        DispatchedContinuation dispatchedContinuation = completion instanceof DispatchedContinuation ? (DispatchedContinuation) completion : null;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit value = Unit.INSTANCE;
        Object object;
        if (dispatchedContinuation != null) {
            MainDispatcher dispatcher = dispatchedContinuation.dispatcher;
            if (AsyncUtils.isDispatchNeeded(dispatcher, context)) {
                // The pending value and label are set before dispatch, so the continuation finds
                // them whenever the dispatcher runs it.
                dispatchedContinuation.pendingValue = value;
                dispatchedContinuation.label = 1;
                dispatcher.dispatch(context, dispatchedContinuation);
                object = suspended;
            } else {
                YieldContext yieldContext = new YieldContext(YieldContext.KEY);
                CoroutineContext yieldingContext = context.plus(yieldContext);
                dispatchedContinuation.pendingValue = value;
                dispatchedContinuation.label = 1;
                dispatcher.dispatch(yieldingContext, dispatchedContinuation);
                // With yielded set, the thread's event loop decides the outcome. A null or empty
                // unconfined queue returns Unit without suspending.
                if (yieldContext.yielded) {
                    EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
                    RangeStack localQueue = eventLoop.unconfinedQueue;
                    boolean cond2;
                    if (localQueue == null) {
                        cond2 = true;
                    } else {
                        cond2 = localQueue.isEmpty();
                    }
                    if (cond2) {
                        object = value;
                    } else if (eventLoop.useCount < 4294967296L) {
                        eventLoop.incrementUseCount(true);
                        // The increment is matched by exactly one decrementUseCount on each exit:
                        // after normal completion, after a failure handled by resumeWithException,
                        // or before a failure from resumeWithException itself is rethrown.
                        try {
                            dispatchedContinuation.run();
                            while (eventLoop.processUnconfinedEvent()) {
                                // drain the queued unconfined tasks
                            }
                        } catch (Throwable exception) {
                            try {
                                dispatchedContinuation.resumeWithException(exception);
                            } catch (Throwable failure) {
                                eventLoop.decrementUseCount(true);
                                throw failure;
                            }
                        }
                        eventLoop.decrementUseCount(true);
                        object = value;
                    } else {
                        dispatchedContinuation.pendingValue = value;
                        dispatchedContinuation.label = 1;
                        eventLoop.addUnconfinedTask(dispatchedContinuation);
                        object = suspended;
                    }
                } else {
                    object = suspended;
                }
            }
        } else {
            object = value;
        }
        if (object == suspended) {
            return object;
        }
        return value;
    }
    
    /**
     * Gives true for the same reference, including both null. Otherwise obj1.equals(obj2) decides,
     * and a null obj1 with a non-null obj2 gives false.
     */
    public static boolean equalsNullable(Object obj1, Object obj2) {
        if (obj1 != obj2) {
            return obj1 != null && obj1.equals(obj2);
        }
        return true;
    }
    
    /**
     * Three change-flag groups are read: bounds in bits 1–2, a constant null argument in bits 4–5,
     * and targetHost in bits 7–8 (256 changed, 128 unchanged). The second argument to
     * shouldCompute is false only when all three are unchanged and bit 0 is clear, which gives the
     * masked value 146 = 2 + 16 + 128.
     */
    public static final void renderContentInner(Bounds2 bounds, ComposableLambda targetHost, Composer composer, int arg4) {
        composer.startGroup(771959668);
        int dirty = arg4;
        if ((arg4 & 6) == 0) {
            dirty |= composer.changed(bounds) ? 4 : 2;
        }
        if ((arg4 & 0x30) == 0) {
            dirty |= composer.changedValue(null) ? 32 : 16;
        }
        if ((arg4 & 0x180) == 0) {
            dirty |= composer.changedValue(targetHost) ? 256 : 128;
        }
        if (composer.shouldCompute(dirty & 1, (dirty & 0x93) != 146)) {
            // The state is created only while the slot is empty, so later compositions reuse the
            // same object, cast to Channel2.
            Object nextSlot = composer.nextSlot();
            SettingsHelper empty = ComposerCompanion.EMPTY;
            if (nextSlot == empty) {
                nextSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, ValuePolicy.NEVER_EQUAL);
                composer.setSlot(nextSlot);
            }
            Channel2 channel = (Channel2) nextSlot;
            // The ProducerLambda over that channel is also made only once, and it becomes the
            // producer for rememberHostView.
            Object wrapperContent = composer.nextSlot();
            if (wrapperContent == empty) {
                wrapperContent = new ProducerLambda(channel, (byte) 0);
                composer.setSlot(wrapperContent);
            }
            HostViewState hostViewState = rememberHostView((Producer) wrapperContent, composer, 0);
            // The host view state is provided under LocalProviders.HOST_VIEW while ProvidedContent
            // composes bounds, channel and targetHost.
            PrefStateKt.provide(LocalProviders.HOST_VIEW.provides(hostViewState), ComposableLambdaKt.composableLambda(-291176396, new ProvidedContent(bounds, channel, targetHost, (byte) 0), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate block = composer.currentScope();
        if (block != null) {
            block.block = new ContentUpdate(bounds, targetHost, arg4, (byte) 1);
        }
    }
    
    /**
     * Each half is read as raw float bits, rounded with Math.round and repacked. Example: halves
     * holding 2.6f and -1.5f give 3 and -1, because Math.round rounds halves toward positive
     * infinity.
     */
    public static final long roundFloatPair(long bits) {
        int firstRounded = Math.round(Float.intBitsToFloat((int) (bits >> 32)));
        int secondRounded = Math.round(Float.intBitsToFloat((int) (bits & 0xFFFFFFFF)));
        return ((long) firstRounded << 32) | ((long) secondRounded & 0xFFFFFFFFL);
    }
    
    public void onReset() {}
    
    // The message is only formatted; nothing is written to the log.
    public static void logVerbose(String tag, String msg, Object... args) {
        if (!Log.isLoggable(tag, Log.VERBOSE)) {
            return;
        }
        Throwable error = null;
        // A trailing Throwable counts as the error, and formatting happens only when some other
        // argument is present. Example: [ex] is not formatted, while [42, ex] is formatted with
        // both.
        if (args.length != 0 && args[args.length - 1] instanceof Throwable) {
            error = (Throwable) args[args.length - 1];
        }
        if ((error == null && args.length > 0) || args.length > 1) {
            String.format(Locale.US, msg, args);
        }
        "cn_".concat(tag);
    }
    
    // The message is only formatted; nothing is written to the log.
    public static void logDebug(String tag, String msg, Object... args) {
        if (!Log.isLoggable(tag, Log.DEBUG)) {
            return;
        }
        Throwable error = null;
        // Uses the same trailing-Throwable rule as logVerbose, gated on the debug level instead.
        if (args.length != 0 && args[args.length - 1] instanceof Throwable) {
            error = (Throwable) args[args.length - 1];
        }
        if ((error == null && args.length > 0) || args.length > 1) {
            String.format(Locale.US, msg, args);
        }
        "cn_".concat(String.valueOf(tag));
    }
    
    /**
     * Searches in three passes and returns the first match: the exact name, then the form
     * HashUtils.wrapWith builds with backticks, then a suffix search on SDK 25 and below. Returns
     * -1 when nothing matches.
     */
    public static final int findColumnIndex(Cursor3 cursor, String name) {
        int cursorIndex = -1;
        int columnCount = cursor.getColumnCount();
        for (int a = 0; a < columnCount; ++a) {
            if (name.equals(cursor.getColumnName(a))) {
                cursorIndex = a;
                break;
            }
        }
        if (cursorIndex >= 0) {
            return cursorIndex;
        }
        String bt = HashUtils.wrapWith('`', "`", name);
        for (int a = 0, n = cursor.getColumnCount(); a < n; ++a) {
            if (bt.equals(cursor.getColumnName(a))) {
                return a;
            }
        }
        // This pass skips an empty name. A column must be at least two characters longer than name
        // and must match "." + name through StateInfo.regionMatches, or it must start with a
        // backtick and match the backtick form.
        if (Build.VERSION.SDK_INT <= 25 && name.length() != 0) {
            int columns = cursor.getColumnCount();
            String search = "." + name;
            String mySearch = HashUtils.wrapWith('`', ".", name);
            for (int a = 0, n = columns; a < n; ++a) {
                String column = cursor.getColumnName(a);
                if (column.length() >= name.length() + 2 && (StateInfo.regionMatches(column, search, false) || (column.charAt(0) == '`' && (StateInfo.regionMatches(column, mySearch, false))))) {
                    return a;
                }
            }
        }
        return -1;
    }
    
    /**
     * Any level of 1 or more passes. Zero or a negative value goes to Logger3.fail with the value
     * in the message.
     */
    public static final void requirePositiveParallelism(int x) {
        if (x >= 1) {
            return;
        }
        Logger3.fail(MessageFormatter.format(x, "Expected positive parallelism level, but got "));
    }
    
    /**
     * Runs only when completion is a CoroutineStackFrame and context holds an InterceptorKey
     * element. It walks caller frames starting from completion's caller and returns the first
     * DispatchedFrame after attaching context and caller to it. The result is null once a visited
     * frame is a SafeContinuation or the chain ends, and completion itself is never returned.
     */
    public static final DispatchedFrame findDispatchedFrame(Continuation completion, CoroutineContext context, Object caller) {
        if (completion instanceof CoroutineStackFrame && context.get(InterceptorKey.KEY) != null) {
            var stackFrame = (CoroutineStackFrame) completion;
            while (!(stackFrame instanceof SafeContinuation) && ((stackFrame = stackFrame.getCallerFrame()) != null)) {
                if (stackFrame instanceof DispatchedFrame) {
                    var dispFrame = (DispatchedFrame) stackFrame;
                    if (dispFrame != null) {
                        dispFrame.attachContext(context, caller);
                    }
                    return dispFrame;
                }
            }
            return null;
        }
        return null;
    }
    
    /**
     * Merges with replaceInterceptor set to true, then adds Defaults.DEFAULT_MODE unless the merge
     * already is it or holds a TagConstants.TAG_4 element.
     */
    public static final CoroutineContext newCoroutineContext(CoroutineScope scope, CoroutineContext context) {
        CoroutineContext merged = mergeContexts(scope.getCoroutineContext(), context, true);
        CoroutineDispatcher defaultDispatcher = Defaults.DEFAULT_MODE;
        return merged != defaultDispatcher && merged.get(TagConstants.TAG_4) == null ? merged.plus(defaultDispatcher) : merged;
    }
    
    /**
     * targetUnit.convert(1, sourceUnit) counts the whole target units in one source unit. When
     * that count is positive the value is multiplied by it. When it is 0, because the source unit
     * is smaller, the value is divided by the number of source units in one target unit. Example:
     * 2.5 hours to minutes gives 2.5 × 60 = 150, and 90 seconds to minutes gives 90 / 60 = 1.5.
     */
    public static final double convertDuration(double value, TimeUnit2 sourceUnit2, TimeUnit2 targetUnit2) {
        TimeUnit targetUnit = targetUnit2.timeUnit;
        TimeUnit sourceUnit = sourceUnit2.timeUnit;
        long convertedToTarget = targetUnit.convert(1L, sourceUnit);
        return convertedToTarget > 0L ? value * convertedToTarget : value / sourceUnit.convert(1L, targetUnit);
    }
    
    public boolean isSeparator(char c) {
        return false;
    }
    
    /**
     * Builds AES-CMAC from the key's bytes. A CmacFallback is prepared first. If a Conscrypt
     * provider is found and offers AESCMAC, the result pairs the fallback with a
     * ClearCacheWidgetUpdater over the same key bytes; otherwise the fallback alone is returned.
     * Any Throwable, checked ones included, leaves through rethrowUnchecked.
     */
    public static DelegateHolder asMap(CmacPrfKey key) {
        try {
            Object cipherLocal = CmacFallback.CIPHER_LOCAL;
            Wrapper keyWrapper = key.keyMaterial;
            byte[] keyBytes = ((Metadata) keyWrapper.target).getKeyBytes();
            CmacFallback cmacAesFallback = new CmacFallback();
            KeySizeValidator.validateLength(keyBytes.length);
            SecretKeySpec spec = new SecretKeySpec(keyBytes, "AES");
            cmacAesFallback.keySpec = spec;
            if (!HashUtils.isSupported(1)) {
                JavaCompat.throwGeneralSecurity("Can not use AES-CMAC in FIPS-mode.");
                throw null;
            }
            Cipher cipher = (Cipher) CmacFallback.CIPHER_LOCAL.get();
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            // The subkeys come from encrypting one zero-filled 16-byte block, then passing the
            // result through ResultUtils.doubleBlock once for subKey1 and again for subKey2.
            cmacAesFallback.subKey1 = ResultUtils.doubleBlock(cipher.doFinal(new byte[16]));
            cmacAesFallback.subKey2 = ResultUtils.doubleBlock(cmacAesFallback.subKey1);
            try {
                Provider conscrypt = ProviderLookup.findConscrypt();
                if (conscrypt == null) {
                    throw new GeneralSecurityException("Conscrypt not available");
                }
                // This call only probes for support and its instance is discarded. If Conscrypt
                // lacks AESCMAC, the call throws a GeneralSecurityException subtype, which leads
                // to the fallback return.
                Mac.getInstance("AESCMAC", conscrypt);
                byte[] keyBytes2 = ((Metadata) keyWrapper.target).getKeyBytes();
                return new ConfigKey(cmacAesFallback, new ClearCacheWidgetUpdater(keyBytes2, conscrypt));
            } catch (GeneralSecurityException unused) {
                return cmacAesFallback;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }
    
    /**
     * Null gives 1, true gives 2 and false gives 3.
     */
    public static int nativeAsMap(Boolean bool) {
        if (bool == null) {
            return 1;
        }
        if (!bool) {
            return 3;
        }
        return 2;
    }
    
    /**
     * Snaps x onto the step grid counted from valueFrom, truncating toward zero, then clamps the
     * result to [valueFrom, valueTo]. Example: from 0 with step 5, x = 12 gives (int)(12 / 5) = 2
     * steps, so 10. A step size of 0 uses x directly.
     */
    public static final void nativeSwitchMap(Slider slider, int x) {
        float newValue;
        float stepSize = slider.getStepSize();
        if (stepSize == 0) {
            newValue = x;
        } else {
            float valueFrom = slider.getValueFrom();
            newValue = valueFrom + stepSize * ((int) ((x - valueFrom) / stepSize));
        }
        float maxChecked = Math.min(Math.max(newValue, slider.getValueFrom()), slider.getValueTo());
        slider.setValue(maxChecked);
    }
    
    /**
     * Returns null for null json, or when fill_definition matches no yt0 constant or matches
     * INVALID; an absent fill_definition reads as 0. The other keys are optional, with defaults of
     * 0 throttle no-fills, a null post-throttle limit, 0 ms retention and a 50 ms callback delay.
     * Both durations go through DurationUtils.toMillisSaturated as milliseconds.
     */
    public static p14 parseAdConfig(JsonObject json) {
        int noFillThrottleVal = 0;
        Integer maxNoFillThrottleVal = null;
        long noFillRetentionTimeMs = 0L;
        long callbackDelayMs = 50L;

        if (json != null) {
            JsonValue type = json.getValue("fill_definition");
            int typeVal = type != null ? type.getAsInt() : 0;
            dramerex.yt0 fillType = dramerex.yt0.INVALID;
            dramerex.yt0[] values = dramerex.yt0.values();
            // A linear search over each constant's a field, where the first match wins.
            for (dramerex.yt0 t : values) {
                if (t.a == typeVal) {
                    fillType = t;
                    break;
                }
            }
            
            if (fillType == dramerex.yt0.INVALID) {
                return null;
            }

            JsonValue noFillRetention = json.getValue("nofill_retention_time_ms");
            if (noFillRetention != null) {
                noFillRetentionTimeMs = noFillRetention.getAsLong();
            }

            JsonValue callbackDelay = json.getValue("callback_delay_ms");
            if (callbackDelay != null) {
                callbackDelayMs = callbackDelay.getAsLong();
            }

            JsonValue noFillsBeforeThrottle = json.getValue("nofills_before_throttle");
            if (noFillsBeforeThrottle != null) {
                noFillThrottleVal = noFillsBeforeThrottle.getAsInt();
            }

            JsonValue maxNoFillsBeforeThrottle = json.getValue("post_throttle_nofills_before_throttle");
            if (maxNoFillsBeforeThrottle != null) {
                maxNoFillThrottleVal = Integer.valueOf(maxNoFillsBeforeThrottle.getAsInt());
            }

            ConfigKey defaultKey = ConfigKey2.DEFAULT;
            return new p14(
                    noFillThrottleVal, 
                    maxNoFillThrottleVal, 
                    DurationUtils.toMillisSaturated(noFillRetentionTimeMs, TimeUnit2.MILLISECONDS), 
                    DurationUtils.toMillisSaturated(callbackDelayMs, TimeUnit2.MILLISECONDS), 
                    fillType);
        }
        return null;
    }
    
    /**
     * intSpec and longSpec differ only in their key and in ValueFactory variants 0 and 1.
     */
    public static final ComposableLambda intSpec =
        new ComposableLambda(636288403, false, new ValueFactory((byte) 0));

    public static final ComposableLambda longSpec =
        new ComposableLambda(-1357803046, false, new ValueFactory((byte) 1));

    public static final ProviderAdapter byteSpec =
        new ProviderAdapter(new SettingsHelper((byte) 8), (byte) 16);

    /**
     * codecA to codecE all use holder variant 18 and differ only in their functions:
     * MergeOrSaveFunction 5–9 paired in order with DispatchFunction2 9–13.
     */
    public static final ConfigHolder5 codecA =
        new ConfigHolder5(
            new MergeOrSaveFunction((byte) 5), new DispatchFunction2((byte) 9), (byte) 18);

    public static final ConfigHolder5 codecB =
        new ConfigHolder5(
            new MergeOrSaveFunction((byte) 6), new DispatchFunction2((byte) 10), (byte) 18);

    public static final ConfigHolder5 codecC =
        new ConfigHolder5(
            new MergeOrSaveFunction((byte) 7), new DispatchFunction2((byte) 11), (byte) 18);

    public static final ConfigHolder5 codecD =
        new ConfigHolder5(
            new MergeOrSaveFunction((byte) 8), new DispatchFunction2((byte) 12), (byte) 18);

    public static final ConfigHolder5 codecE =
        new ConfigHolder5(
            new MergeOrSaveFunction((byte) 9), new DispatchFunction2((byte) 13), (byte) 18);

    public static final RawEncoder rawEncoder =
        new RawEncoder((byte) 3);

    public static final MapPolicy mapPolicy =
        new MapPolicy((byte) 1);

    /**
     * Each AnnotationOption goes by its repeated flag: repeating keys map to
     * KeyPolicyBuilder.REPEATING and the others to SINGLE. The key is first removed from the other
     * map, so it ends in only one of them. A null element fails requireNotNull under the name
     * "key".
     */
    public static KeyPolicyBuilder buildKeyPolicy(Set set) {
        KeyPolicyBuilder builder = new KeyPolicyBuilder();
        builder.policy = mapPolicy;
        HashMap repeatingKeys = builder.repeating;
        HashMap singleKeys = builder.single;
    
        for (Object obj : set) {
            AnnotationOption key = (AnnotationOption) obj;
            SideSheetHelper.requireNotNull(key, "key");
            if (key.repeated) {
                if (!key.repeated) {
                    Logger3.warn("key must be repeating");
                    return null;
                }
                singleKeys.remove(key);
                repeatingKeys.put(key, KeyPolicyBuilder.REPEATING);
            } else {
                repeatingKeys.remove(key);
                singleKeys.put(key, KeyPolicyBuilder.SINGLE);
            }
        }
        return builder;
    }

/**
 * Throws the throwable unchanged. The cast to T is erased, so checked exceptions pass without a
 * throws clause. The return type lets callers write throw rethrowUnchecked(th), though the method
 * never returns normally.
 */
private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
}

/**
 * Builds a rectangle two units wide, converted with drawContext.toPixels, at the left coordinate
 * of the target item's box, keeping the box's top and bottom. Without a text layout the box is
 * Rect2.ZERO. In RTL the coordinate is mirrored against width: width 100, left 30 and 4 pixels
 * give right 70 and left 66.
 */
public static final Rect2 computeItemBounds(
          DrawContext drawContext,
          int targetIndex,
          LayoutInfo layoutInfo,
          TextLayoutResult textLayoutResult,
          boolean isRtl,
          int width) {
          Rect2 itemBounds = (textLayoutResult != null) ? textLayoutResult.getBoundingBox(layoutInfo.items.itemAt(targetIndex)) : Rect2.ZERO;
          int requiredWidth = drawContext.toPixels(2.0F);
          float left = itemBounds.left;
          float right;
          if (isRtl) {
              right = width - left;
              left = right - requiredWidth;
          } else {
              right = left + requiredWidth;
          }
          return new Rect2(left, itemBounds.top, right, itemBounds.bottom);
}
}
