package unnamed;

import android.app.KeyguardManager;
import android.content.ContextWrapper;
import android.os.Build;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineDeviceKt {

    public static final boolean isDeviceLocked(ContextWrapper wrapper) {

        // A missing service or one of another type reports the device as unlocked.
        Object keyguardManager = wrapper.getSystemService("keyguard");
        if (keyguardManager instanceof KeyguardManager) {
            // API 28 and up asks isKeyguardLocked; older releases fall back to
            // inKeyguardRestrictedInputMode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return ((KeyguardManager) keyguardManager).isKeyguardLocked();
            } else {
                return ((KeyguardManager) keyguardManager).inKeyguardRestrictedInputMode();
            }
        }
        return false;
    }

    // Left out of the build (see README): yieldNow, a copy of kotlinx.coroutines' yield() with
    // its dispatch and event-loop internals; nothing in the program calls it.
    //
    //     public static final Object yieldNow(ContinuationImpl completion) {
    //         CoroutineContext context = completion.getContext();
    //         // A cancelled coroutine throws here before any dispatch.
    //         ContextChecks.ensureActive(context);
    //
    //         Continuation intercepted = IntrinsicsKt.intercepted(completion);
    //         DispatchedContinuation dispatched = intercepted instanceof DispatchedContinuation ? (DispatchedContinuation) intercepted : null;
    //         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    //         Object result;
    //         // A continuation that is not dispatched returns at once without suspending.
    //         if (dispatched == null) {
    //             result = Unit.INSTANCE;
    //         } else {
    //             CoroutineDispatcher dispatcher = dispatched.dispatcher;
    //             // When the dispatcher needs a dispatch, resumption happens later on that dispatcher,
    //             // so this call suspends.
    //             if (DispatchedContinuationKt.isDispatchNeeded(dispatcher, context)) {
    //                 dispatched.state = Unit.INSTANCE;
    //                 dispatched.resumeMode = 1;
    //                 dispatcher.dispatch(context, dispatched);
    //                 result = suspended;
    //             } else {
    //                 // The marker tells whether the dispatcher treated the dispatch as unconfined.
    //                 YieldMarker marker = new YieldMarker();
    //                 CoroutineContext yieldContext = context.plus(marker);
    //                 Unit unit = (Unit) (dispatched.state = Unit.INSTANCE);
    //                 dispatched.resumeMode = 1;
    //                 dispatcher.dispatch(yieldContext, dispatched);
    //                 if (marker.wasUnconfined) {
    //                     EventLoop eventLoop = CurrentThreadHolder.getCurrent();
    //                     TaskQueue queue = eventLoop.unconfinedQueue;
    //                     // An empty or absent unconfined queue has nothing to yield to, so the call
    //                     // returns without suspending.
    //                     if (queue != null && !queue.isEmpty()) {
    //                         // The upper bits of the use count mark an active unconfined loop.
    //                         if (eventLoop.useCount >= 4294967296L) {
    //                             dispatched.state = unit;
    //                             dispatched.resumeMode = 1;
    //                             eventLoop.enqueue(dispatched);
    //                             result = suspended;
    //                         } else {
    //                             // Runs this continuation and drains the queue inline on the current
    //                             // thread.
    //                             eventLoop.incrementUseCount(true);
    //                             try {
    //                                 dispatched.run();
    //                                 while (eventLoop.processNext()) {}
    //                             } catch (Throwable e) {
    //                                 try {
    //                                     dispatched.handleFailure(e);
    //                                 } catch (Throwable e1) {
    //                                     // The use count is dropped on every exit, including when
    //                                     // handleFailure rethrows.
    //                                     eventLoop.decrementUseCount(true);
    //                                     throw e1;
    //                                 }
    //                             }
    //                             eventLoop.decrementUseCount(true);
    //                             result = Unit.INSTANCE;
    //                         }
    //                     } else {
    //                         result = Unit.INSTANCE;
    //                     }
    //                 } else {
    //                     // Any other dispatcher has taken the continuation, so this call suspends.
    //                     result = suspended;
    //                 }
    //             }
    //         }
    //         if (result == suspended) {
    //             return result;
    //         }
    //         return Unit.INSTANCE;
    //     }
}
