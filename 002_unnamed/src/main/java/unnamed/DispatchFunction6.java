/*
 * Implements a one-argument function whose behaviour is fixed by the kind byte given at
 * construction. invoke switches on that byte, casts the argument to the type the branch expects,
 * and returns one of four things: a converted value, a new object, a shared default, or
 * KotlinUnit.INSTANCE after a side effect. The branches cover float-pair packing, listener
 * dispatch, pruning of usage sets, Activity lookup from a composition context, focus updates and
 * positioner evaluation. Instances hold no mutable state of their own, and any throwable, checked
 * ones included, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class DispatchFunction6 implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 28 have explicit cases, and every other value
     * falls to the default positioner branch.
     */
    public final byte kind;

    public DispatchFunction6(byte kind) {
        this.kind = kind;
    }

    public DispatchFunction6(Object obj, byte kind) {
        this.kind = kind;
        int s = 2012201782;
        int e = -(-12863 + 1441182199) + s;
    }

    /**
     * Ignores both arguments and always builds the kind-4 function, which clears the flag on a
     * FlagTarget.
     */
    public DispatchFunction6(FloatProvider provider, boolean bq) {
        this.kind = (byte) 4;
    }

    /**
     * Each branch casts obj first, so a wrong argument type fails with ClassCastException even in
     * branches that otherwise ignore the argument, such as kinds 9, 10, 12 and 16.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            switch (kind) {
            case 0: {
                PointValue p6 = (PointValue) obj;
                CachedResult cr = new CachedResult(0L);
                return cr;
            }
            case 1: {
                PointValue qz8 = (PointValue) obj;
                return qz8;
            }
            case 2: {
                PackedFloatPair packedPair = (PackedFloatPair) obj;
                long weD = packedPair.packed;
                // The high 32 bits become the first float and the low 32 bits the second; for
                // example, a packed value of 0x3F800000_40000000 yields the pair (1.0, 2.0).
                float unW = Float.intBitsToFloat((int) (weD >> 32));
                long akQ = packedPair.packed;
                float byc = Float.intBitsToFloat((int) (akQ & 4294967295L));
                FloatPair pair = new FloatPair(unW, byc);
                return pair;
            }
            case 3: {
                FloatPair pair1 = (FloatPair) obj;
                float val8 = pair1.first;
                float val6 = pair1.second;
                // Hands first and second to SdkChecks.pack and wraps the resulting long in a new
                // PackedFloatPair.
                long belD = SdkChecks.pack(val8, val6);
                PackedFloatPair packedPair1 = new PackedFloatPair(belD);
                return packedPair1;
            }
            case 4: {
                FlagTarget target = (FlagTarget) obj;
                target.setFlag(false);
                return Unit.INSTANCE;
            }
            case 5: {
                PairMatcher p = (PairMatcher) obj;
                return ComposeEffects.createDefault(0f, 0f, null, 7);
            }
            case 6: {
                File file = (File) obj;
                // Resolving the canonical path may throw IOException, which reaches the caller
                // through sneakyThrow; the path itself is discarded and a new LockedCounter is
                // returned.
                file.getCanonicalFile().getAbsolutePath();
                LockedCounter bf = new LockedCounter();
                return bf;
            }
            case 7: {
                StoreFailure dusra = (StoreFailure) obj;
                return MutationPolicies.defaultPolicy;
            }
            case 8: {
                return obj;
            }
            case 9: {
                UpdateEvent event = (UpdateEvent) obj;
                return Unit.INSTANCE;
            }
            case 10: {
                UpdateEvent event = (UpdateEvent) obj;
                return Unit.INSTANCE;
            }
            case 11: {
                // The whole pass runs while holding ListenerRegistry.lock, so a listener that
                // blocks also blocks every other thread synchronizing on that lock; the list size
                // is read once before the loop.
                synchronized (ListenerRegistry.lock) {
                    List listeners = ListenerRegistry.listeners;
                    int size = listeners.size();
                    for (int k = 0; k < size; k++) {
                        ((Function1) listeners.get(k)).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                DrawingScope l = (DrawingScope) obj;
                return Unit.INSTANCE;
            }
            case 13: {
                DrawingScope drawScope6 = (DrawingScope) obj;
                DrawingScope.drawRoundedRect(drawScope6, 0L, 0L, 0L, null, 126);
                return Unit.INSTANCE;
            }
            case 14: {
                IntIterable intIterable = (IntIterable) obj;
                long rate = 0;
                // Keeps each Set-valued entry only if it contains the key for the current time,
                // replaces it with an unmodifiable set holding just that key, and counts the
                // survivors; entries whose values are not Sets are left untouched.
                for (Map.Entry entry : intIterable.asMap().entrySet()) {
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    StringKey key = (StringKey) entry.getKey();
                    Set session = (Set) entry.getValue();
                    String currentSession = UsageKeys.keyForTime(System.currentTimeMillis());
                    if (!session.contains(currentSession)) {
                        intIterable.remove(key);
                        continue;
                    }
                    {
                        Object[] objArr = {currentSession};
                        int x = 1;

                        HashSet set = new HashSet(x);
                        {
                            int x2 = 0;
                            while (x2 < x) {
                                Object o = objArr[x2];
                                Objects.requireNonNull(o);
                                if (!set.add(o)) {
                                    ErrorReporter.fail(o, "duplicate element: ");
                                    return null;
                                }
                                x2++;
                            }
                        }
                        Set abliSet6 = set;
                        abliSet6 = Collections.unmodifiableSet(abliSet6);
                        intIterable.set(key, abliSet6);
                        ++rate;
                    }
                }
                // Example: with three Set entries, two of them holding the current key, the pass
                // leaves two singleton sets and stores 2 under the total key; if none hold it, the
                // total key is removed rather than stored as zero.
                StringKey key1 = UsageKeys.totalKey;
                if (rate == 0) {
                    intIterable.remove(key1);
                } else {
                    intIterable.set(key1, rate);
                }
                return null;
            }
            case 15: {
                VisibilityTracker l = (VisibilityTracker) obj;
                l.getClass();
                return Boolean.TRUE;
            }
            case 16: {
                ScrollMetricsBase l = (ScrollMetricsBase) obj;
                return Unit.INSTANCE;
            }
            case 17: {
                StoreFailure l = (StoreFailure) obj;
                Reflection.getOrCreateKotlinClass(DataStoreHolder2.class).resolve();
                android.os.Process.myPid();
                IntIterable intIterable = new IntIterable(true);
                return intIterable;
            }
            case 18: {
                Expression expression = (Expression) obj;
                Map map = SharedMaps.entries;
                return Boolean.TRUE;
            }
            case 19: {
                ScrollMetricsBase l = (ScrollMetricsBase) obj;
                return Unit.INSTANCE;
            }
            case 20: {
                List list = (List) obj;
                Emitter2 emitter2 = new Emitter2(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
                return emitter2;
            }
            case 21: {
                TextInputValue l = (TextInputValue) obj;
                return Unit.INSTANCE;
            }
            case 22: {
                List rates = (List) obj;
                return Unit.INSTANCE;
            }
            case 23: {
                Signal l = (Signal) obj;
                return Unit.INSTANCE;
            }
            case 24: {
                PerformanceState state = (PerformanceState) obj;
                Object act;
                {
                    Context context3 = null;
                    CompositionKey contextKey = LocalKeys.contextKey;
                    state.getClass();
                    Context business9 = (Context) ColorUtils2.getCompositionValue(state, contextKey);
                    {
                        // Unwrap the context chain until an Activity is found
                        Context con8 = business9;
                        // An Activity is itself a ContextWrapper, so it is tested inside the loop;
                        // the walk stops at the first Activity, or ends with null when it reaches
                        // a base context that is not a wrapper.
                        while (con8 instanceof ContextWrapper) {
                            if (con8 instanceof Activity) {
                                context3 = con8;
                                break;
                            }
                            con8 = ((ContextWrapper) con8).getBaseContext();
                        }
                        act = context3;
                    }
                }
                Object cmp = act;
                // Returns null when no Activity was found in the chain.
                return (Activity) cmp;
            }
            case 25: {
                FocusPredicate focusPredicate = (FocusPredicate) obj;
                // Acts only while focused and while the manager is not locked; the callback is
                // fetched before branching, so all three paths see the same value.
                if (focusPredicate.hasFocus()) {
                    IntrinsicScope focusManager = focusPredicate.focusManager;
                    if (!focusManager.locked) {
                        Function1 neww = focusPredicate.owner.callback();
                        {
                            // If a current value exists, the manager is only refreshed. If there
                            // is none and no callback, pending start, end and callback are cleared
                            // and then the manager is refreshed. Otherwise the pending bounds are
                            // cleared, a request is issued for this predicate, and only after that
                            // is the new callback stored.
                            if (focusPredicate.owner.current() != null) {
                                focusManager.refresh();
                            } else if (neww == null) {
                                focusManager.pendingStart = null;
                                focusManager.pendingEnd = null;
                                focusManager.callback = null;
                                focusManager.refresh();
                            } else {
                                focusManager.pendingStart = null;
                                focusManager.pendingEnd = null;
                                focusManager.request(focusPredicate, 9223372034707292159L, 0);
                                focusManager.callback = neww;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                FocusPredicate imp = (FocusPredicate) obj;
                if (imp.hasFocus()) {
                    // Attaches the focus owner node only when focused and when the node is
                    // present; otherwise nothing changes.
                    NodeRef childNode2 = imp.focusOwner;
                    if (childNode2 != null) {
                        imp.focusManager.attachNode(childNode2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Direction observer = (Direction) obj;
                observer.marked = true;
                return Unit.INSTANCE;
            }
            case 28: {
                Long l = (Long) obj;
                return Unit.INSTANCE;
            }
            default: {
                TimedSpan garbage = (TimedSpan) obj;
                // Compares the high 32 bits of the source's packed center with half the high 32
                // bits of startTime; for example, 100 against 300 / 2 = 150 picks startSide, and
                // 150 or more picks endSide. Integer division truncates, so 301 also halves to
                // 150.
                SidePositioner postitons =
                        ((((int) (garbage.source.packedCenter() >> 32))) < (((int) ((garbage.startTime) >> 32)) / 2)
                                ? Positioners.startSide : Positioners.endSide);
                List list3 = Logger6.listOf(new Positioner[] {
                    Positioners.first,
                    Positioners.second,
                    postitons
                });
                IntBounds rect3 = garbage.source;
                long startOffset = garbage.startTime;
                // Only the high 32 bits of endTime are passed on, as an int.
                int itemHeight =
                        ((int) ((garbage.endTime) >> 32));
                AppStorage appStorage = garbage.policy;
                // Sized for the three positioners; the results are added in list order: first,
                // second, then the chosen side.
                PositionList visualPositionArray = new PositionList(list3.size());
                int size6 = list3.size();
                for (int index8 = 0; index8 < size6; index8++) {
                    Positioner positioner53 = (Positioner) list3.get(index8);
                    visualPositionArray.add(
                            positioner53.position(rect3, startOffset, itemHeight, appStorage));
                }
                return visualPositionArray;
            }
            }

        } catch (Throwable thr) {
            // sneakyThrow never returns normally; the throw statement only marks this path as
            // ending for the Java type checker.
            throw sneakyThrow(thr);
        }
    }

    /**
     * Rethrows any throwable unchanged, without wrapping; because generic casts are erased at run
     * time, the unchecked cast to T lets checked exceptions pass without a throws clause on
     * invoke.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        @SuppressWarnings("unchecked")
        T t = (T) throwable;
        throw t;
    }
}
