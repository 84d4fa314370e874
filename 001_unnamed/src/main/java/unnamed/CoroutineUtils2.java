package unnamed;

import com.google.android.material.slider.Slider;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.Symbol;

public final class CoroutineUtils2 {

    /**
     * Sentinel markers. A new Symbol with the same name is a different object, so these
     * instances must be reused.
     */
    public static final Symbol REMOVED_TASK = new Symbol("REMOVED_TASK");
    public static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");

    public static final CoroutineUtils2 INSTANCE = new CoroutineUtils2();

    // =====================================================================
    // Coroutine launch helpers
    // =====================================================================

    public static final StandaloneCoroutine launchAsync(
            CoroutineScope scope,
            CoroutineContext context,
            CoroutineStart start,
            BinaryLambda block) {
        // The caller's context is merged with the scope's before the coroutine type is chosen.
        CoroutineContext merged = CoroutineContextKt.newCoroutineContext(scope, context);
        StandaloneCoroutine coroutine;
        // LAZY uses a separate coroutine type that receives the block in its constructor. Other
        // modes get the block only through start.
        if (start == CoroutineStart.LAZY) {
            coroutine = new LazyCoroutine(merged, block);
        } else {
            coroutine = new StandaloneCoroutine(merged, true);
        }
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    /**
     * Bitmask of defaulted arguments. Bit 1 replaces context with EmptyCoroutineContext, and bit 2
     * replaces start with DEFAULT. For example, flags 3 ignores both passed values.
     */
    public static StandaloneCoroutine launchAsyncDefaults(
            CoroutineScope scope,
            CoroutineContext context,
            CoroutineStart start,
            BinaryLambda block,
            int flags) {
        CoroutineContext ctx = (flags & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart st = (flags & 2) != 0 ? CoroutineStart.DEFAULT : start;
        return launchAsync(scope, ctx, st, block);
    }

    // Left out of the build (see README): async, withContext and runBlocking, copied from
    // kotlinx.coroutines with its job, dispatch and event-loop internals; nothing in the program
    // calls them, and the served kotlinx-coroutines does this work itself.
    //
    //     public static DeferredResult async(
    //             TaskScope scope,
    //             CoroutineContext context,
    //             BinaryLambda block,
    //             int flags) {
    //         CoroutineContext ctx = (flags & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
    //         // This method has no start parameter. Bit 2 set starts DEFAULT, and bit 2 clear starts
    //         // LAZY.
    //         StartMode st = (flags & 2) != 0 ? StartMode.DEFAULT : StartMode.LAZY;
    //         CoroutineContext merged = ScopedContextHelper.newCoroutineContext(scope, ctx);
    //         DeferredResult def;
    //         if (st == StartMode.LAZY) {
    //             def = new ProducerCoroutine2(merged, block);
    //         } else {
    //             def = new DeferredResult(merged, true);
    //         }
    //         def.start(st, def, block);
    //         return def;
    //     }
    //
    //     // =====================================================================
    //     // Running a block in another context
    //     // =====================================================================
    //
    //     public static final Object runWithContext(
    //             CoroutineContext context,
    //             BinaryLambda block,
    //             CoroutineContinuation continuation) {
    //         try {
    //             CoroutineContext oldContext = continuation.getContext();
    //             CoroutineContext newContext;
    //             // If no context element needs copying, a plain plus is enough. Otherwise mergeContext
    //             // combines the two.
    //             if (!(Boolean) context.fold(Boolean.FALSE, new CopyableElementCheck())) {
    //                 newContext = oldContext.plus(context);
    //             } else {
    //                 newContext = ScopedContextHelper.mergeContext(oldContext, context, false);
    //             }
    //             // The merged context is checked once, before any of the three paths runs the block.
    //             ContextChecks.ensureActive(newContext);
    //             // Same context: run the block directly in this frame
    //             if (newContext == oldContext) {
    //                 ScopedCall scopedCall = new ScopedCall<>(continuation, newContext);
    //                 return UndispatchedStarter.startOrReturn(scopedCall, true, scopedCall, block);
    //             }
    //             // Same dispatcher: run undispatched with the new thread context
    //             DispatchInterceptor.ElementKey key = DispatchInterceptor.ElementKey.INSTANCE;
    //             if (Equality.areEqual(newContext.get(key), oldContext.get(key))) {
    //                 UndispatchedCall undispatchedCall = new UndispatchedCall<>(continuation, newContext);
    //                 CoroutineContext callContext = undispatchedCall.callContext;
    //                 // Thread-context elements are installed only for the block. The finally restores
    //                 // them even when the block throws.
    //                 Object oldState = ThreadContextSwitch.update(callContext, null);
    //                 try {
    //                     return UndispatchedStarter.startOrReturn(undispatchedCall, true, undispatchedCall, block);
    //                 } finally {
    //                     ThreadContextSwitch.restore(callContext, oldState);
    //                 }
    //             }
    //             // Different dispatcher: dispatch the block and suspend unless it already finished
    //             BaseCoroutine dispatched = new DispatchedCall<>(continuation, newContext);
    //             try {
    //                 DispatchHelper.resumeCancellable(
    //                         ContinuationFactory.intercepted(ContinuationFactory.createUnintercepted(dispatched, dispatched, block)),
    //                         Unit.INSTANCE);
    //             } catch (Throwable e) {
    //                 // A DispatchFailure is unwrapped so the caller sees the real cause. The coroutine
    //                 // is completed with it before rethrowing.
    //                 Throwable failure = e;
    //                 if (failure instanceof DispatchFailure) {
    //                     failure = ((DispatchFailure) failure).cause;
    //                 }
    //                 dispatched.resumeWith(new OutcomeValue.Failure(failure));
    //                 throw failure;
    //             }
    //             // Decision values: 0 undecided, 1 suspended, 2 already resumed. 2 means the block
    //             // finished first, so its result is returned or its failure thrown. A successful CAS
    //             // from 0 to 1 claims suspension. Finding 1 means a second suspension and throws.
    //             AtomicIntegerFieldUpdater updater = DispatchedCall.decisionUpdater;
    //             do {
    //                 int decision = updater.get(dispatched);
    //                 if (decision != 0) {
    //                     if (decision != 2) {
    //                         throw new IllegalStateException("Already suspended");
    //                     }
    //                     Object state = ResultUtils.unwrap(JobCore.state.get(dispatched));
    //                     if (state instanceof CompletionState) {
    //                         throw ((CompletionState) state).cause;
    //                     }
    //                     return state;
    //                 }
    //             } while (!updater.compareAndSet(dispatched, 0, 1));
    //             return SuspendMarker.COROUTINE_SUSPENDED;
    //         } catch (Throwable th) {
    //             // Rethrows the original Throwable unchanged, checked or not.
    //             throw sneakyThrow(th);
    //         }
    //     }
    //
    //     // =====================================================================
    //     // runBlocking
    //     // =====================================================================
    //
    //     public static Object runBlockingDefault(BinaryLambda block) {
    //         return runBlocking(EmptyCoroutineContext.INSTANCE, block);
    //     }
    //
    //     /**
    //      * Blocks the calling thread until the block completes, then returns its result or throws its
    //      * failure.
    //      */
    //     public static final Object runBlocking(CoroutineContext context, BinaryLambda block) {
    //         try {
    //             Thread currentThread = Thread.currentThread();
    //             DispatchInterceptor interceptor = context.get(DispatchInterceptor.ElementKey.INSTANCE);
    //
    //             TaskEventLoop eventLoop;
    //             CoroutineContext mergedContext;
    //
    //             // With no interceptor, the thread's event loop is added to the context so the block's
    //             // work is processed on this thread.
    //             if (interceptor == null) {
    //                 eventLoop = CurrentThreadHolder.getCurrent();
    //                 CoroutineContext temp = context.plus(eventLoop);
    //                 mergedContext = ScopedContextHelper.mergeContext(EmptyCoroutineContext.INSTANCE, temp, true);
    //                 // If the merged context still has no interceptor and is not UnconfinedMarker
    //                 // itself, UnconfinedMarker is added.
    //                 if (mergedContext != UnconfinedMarker.INSTANCE
    //                         && mergedContext.get(DispatchInterceptor.ElementKey.INSTANCE) == null) {
    //                     mergedContext = mergedContext.plus(UnconfinedMarker.INSTANCE);
    //                 }
    //             } else {
    //                 // Here the event loop comes from the thread-local and may be null. In that case
    //                 // the loop below only parks.
    //                 eventLoop = CurrentThreadHolder.threadLocal.get();
    //                 mergedContext = ScopedContextHelper.mergeContext(EmptyCoroutineContext.INSTANCE, context, true);
    //                 if (mergedContext != UnconfinedMarker.INSTANCE
    //                         && mergedContext.get(DispatchInterceptor.ElementKey.INSTANCE) == null) {
    //                     mergedContext = mergedContext.plus(UnconfinedMarker.INSTANCE);
    //                 }
    //             }
    //
    //             ThreadUnparker blockingCoroutine =
    //                     new ThreadUnparker(mergedContext, currentThread, eventLoop);
    //             blockingCoroutine.start(StartMode.DEFAULT, blockingCoroutine, block);
    //             TaskEventLoop eventLoop2 = blockingCoroutine.owner;
    //             if (eventLoop2 != null) {
    //                 // The use count is raised before the loop and lowered in the finally, so an
    //                 // exception or interrupt still releases it.
    //                 eventLoop2.incrementUseCount(false);
    //             }
    //             try {
    //                 while (true) {
    //                     long nanos;
    //                     if (eventLoop2 != null) {
    //                         // The return value is the park time until the next event. Without a loop,
    //                         // the thread parks until it is unparked.
    //                         nanos = eventLoop2.processNextEvent();
    //                     } else {
    //                         nanos = Long.MAX_VALUE;
    //                     }
    //                     // Completion is checked after events are processed and before parking, so a
    //                     // finished block never parks again.
    //                     if (blockingCoroutine.isCompleted()) {
    //                         break;
    //                     }
    //                     LockSupport.parkNanos(blockingCoroutine, nanos);
    //                     // Thread.interrupted clears the flag. The interrupt is passed to the
    //                     // coroutine, and the loop keeps waiting for it to complete.
    //                     if (Thread.interrupted()) {
    //                         blockingCoroutine.interrupt(new InterruptedException());
    //                     }
    //                 }
    //             } finally {
    //                 if (eventLoop2 != null) {
    //                     eventLoop2.decrementUseCount(false);
    //                 }
    //             }
    //             Object result = ResultUtils.unwrap(JobCore.state.get(blockingCoroutine));
    //             CompletionState complEx;
    //             // A CompletionState result means the block failed, and its cause is thrown instead of
    //             // being returned.
    //             if (result instanceof CompletionState) {
    //                 complEx = (CompletionState) result;
    //             } else {
    //                 complEx = null;
    //             }
    //             if (complEx != null) {
    //                 throw complEx.cause;
    //             }
    //             return result;
    //         } catch (Throwable th) {
    //             throw sneakyThrow(th);
    //         }
    //     }

    // =====================================================================
    // Linear color interpolation (sRGB conversion)
    // =====================================================================

    public static float srgbToLinear(float s) {
        // Standard sRGB decoding with a linear segment up to 0.04045. For example, 0.5 becomes
        // about 0.214 in linear light.
        if (s <= 0.04045f) {
            return s / 12.92f;
        }
        return (float) Math.pow((s + 0.055f) / 1.055f, 2.4f);
    }

    public static float linearToSrgb(float l) {
        // Inverse of srgbToLinear. For example, linear 0.5 gives about 0.735, which is 188 out of
        // 255.
        if (l <= 0.0031308f) {
            return l * 12.92f;
        }
        return (float) (Math.pow(l, 1.0f / 2.4f) * 1.055f - 0.055f);
    }

    public static int interpolateColor(float progress, int startColor, int endColor) {
        // Equal colors skip the float round trip, so the result is exact.
        if (startColor == endColor) {
            return startColor;
        }
        // Color channels are mixed in linear light and converted back. Alpha is mixed directly,
        // without conversion.
        float startA = ((startColor >> 24) & 0xFF) / 255.0f;
        float startR = srgbToLinear(((startColor >> 16) & 0xFF) / 255.0f);
        float startG = srgbToLinear(((startColor >> 8) & 0xFF) / 255.0f);
        float startB = srgbToLinear((startColor & 0xFF) / 255.0f);
        float endA = ((endColor >> 24) & 0xFF) / 255.0f;
        float endR = srgbToLinear(((endColor >> 16) & 0xFF) / 255.0f);
        float endG = srgbToLinear(((endColor >> 8) & 0xFF) / 255.0f);
        float endB = srgbToLinear((endColor & 0xFF) / 255.0f);

        float newA = WindowCompatUtil.scaleAndOffset(endA, startA, progress, startA);
        float newR = WindowCompatUtil.scaleAndOffset(endR, startR, progress, startR);
        float newG = WindowCompatUtil.scaleAndOffset(endG, startG, progress, startG);
        float newB = WindowCompatUtil.scaleAndOffset(endB, startB, progress, startB);
        newR = linearToSrgb(newR);
        newG = linearToSrgb(newG);
        newB = linearToSrgb(newB);

        // Each channel must round into 0..255, or the shifted bytes overlap.
        int ai = Math.round(newA * 255.0f);
        int ri = Math.round(newR * 255.0f);
        int gi = Math.round(newG * 255.0f);
        int bi = Math.round(newB * 255.0f);
        // Alpha occupies the top byte. 255 lands in the sign bit, as an ARGB int expects.
        return ai << 24 | ri << 16 | gi << 8 | bi;
    }

    // =====================================================================
    // Slider value
    // =====================================================================

    public static final void setSteppedValue(
            com.google.android.material.slider.Slider slider, int position) {
        // Snaps to the grid starting at valueFrom, truncating toward zero, then clamps into the
        // slider range. For example, from 0 with step 5, position 12 gives 10. Step 0 uses the
        // position as is.
        float stepSize = slider.getStepSize();
        float newVal;
        if (stepSize == 0.0f) {
            newVal = position;
        } else {
            float rangeStart = slider.getValueFrom();
            newVal = ((int) ((position - rangeStart) / stepSize)) * stepSize + rangeStart;
        }
        float clamped = Math.min(Math.max(newVal, slider.getValueFrom()), slider.getValueTo());
        slider.setValue(clamped);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
