/*
 * Runs a handler's onTriggered through a timer and a coroutine. Each ToggleHandler owns a
 * ToggleDebounceTimer built with 200 and its activity. When the timer fires, it launches a
 * ToggleNotifyContinuation on that activity's lifecycle scope, using the main immediate
 * dispatcher, and the coroutine calls onTriggered. The static handlers set is shared by every user
 * of the class.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSetKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BackPressedHelper {
    public static final MutableScatterSet<ToggleHandler> handlers = ScatterSetKt.mutableScatterSetOf();

    public static abstract class ToggleHandler {
        public final ToggleDebounceTimer timer;

        public abstract void onTriggered();

        public ToggleHandler(FragmentActivity context) {
            // Passing this lets the timer call back into this handler. The timer exists from
            // construction, so subclasses can use it at once.
            this.timer = new ToggleDebounceTimer(context, this);
        }

        public static final class ToggleDebounceTimer extends ActivityTimer {
            public final ToggleHandler handler;

            public ToggleDebounceTimer(FragmentActivity activity, ToggleHandler handler) {
                // The 200 passed to ActivityTimer is the same for every handler; only the activity
                // differs.
                super(200L, activity);
                this.handler = handler;
            }

            @Override
            public final void onFire(Object activity) {
                // Launching on the lifecycle scope ties the coroutine to the activity, so it is
                // cancelled when that lifecycle is destroyed. The cast assumes onFire receives the
                // same FragmentActivity.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((FragmentActivity) activity),
                        CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT,
                        new ToggleNotifyContinuation(handler, null));
            }

            @DebugMetadata(c = "com.lorsaza.gphone.base.ad.AdMobInterstitialOnBackPressedHelper$ToggleOnBackPressedCallbackHandler$m_oFilterRepeatNotify$1$1", f = "AdMobInterstitialOnBackPressedHelper.kt", l = {}, m = "invokeSuspend")
            public static final class ToggleNotifyContinuation extends SuspendLambdaBase implements BinaryLambda {
                public final ToggleHandler handler;

                public ToggleNotifyContinuation(ToggleHandler handler, Continuation<? super ToggleNotifyContinuation> completion) {
                    // The 2 is the lambda's arity, which matches the two arguments that invoke
                    // takes.
                    super(2, (Continuation) completion);
                    this.handler = handler;
                }

                @Override
                public final Continuation create(Object value, Continuation completion) {
                    // Each create builds a fresh instance that shares the same handler, so the
                    // coroutine machinery can start a new run.
                    return new ToggleNotifyContinuation(this.handler, completion);
                }

                @Override
                public final Object invoke(Object p1, Object p2) {
                    // Builds a bound copy for the given completion and runs it with Unit,
                    // returning whatever invokeSuspend returns.
                    return ((ToggleNotifyContinuation) create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    // If the resumed result holds a failure, it is rethrown here and onTriggered
                    // is not called.
                    ResultKt.throwOnFailure(result);
                    this.handler.onTriggered();
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
