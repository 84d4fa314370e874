/*
 * Owns a coroutine scope on the main immediate dispatcher and a Pausable whose shared PauseState
 * holds the paused and destroyed flags. pause sets paused unless the scope is destroyed. resume
 * clears paused and calls resumeAll. destroy is terminal: it marks the state destroyed and paused,
 * clears pending work, and cancels the scope. The owner's lifecycle calls destroy automatically.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Similar to LifecycleCoroutineScope, but supports pause and resume, which delays pending tasks while paused.
 */
public class LifecycleTaskScope {
    public final CoroutineScope scope;
    public final Pausable pausable;
    public final CoroutineContext context;
    public StandaloneCoroutine errorHandler;

    public final ArrayDequeList<Callback2> pending;
    public final int workerCount;

    public LifecycleTaskScope(final LifecycleOwner owner) {
        super();

        this.scope = CoroutineScopeKt.newScope(
                CoroutineContext.CoroutineContexts.of(Continuations.emptyState(), CoroutineDefaults.mainImmediateDispatcher));
        this.pausable = new Pausable();
        // Tasks run with the pausable element, the shared exception handler and the name
        // "blPausing" combined into one context.
        this.context = this.pausable.plus(CoroutineDefaults.exceptionHandler)
                .plus(new CoroutineName("blPausing"));
        this.pending = new ArrayDequeList<>();
        // This yields at most 2 and can be 0 or negative. For example, 8 cores give 2, 3 cores
        // give 1, 2 cores give 0 and 1 core gives -1.
        this.workerCount = Math.min(Runtime.getRuntime().availableProcessors() - 2, 2);

        // Only onDestroy acts; the other lifecycle callbacks are empty.
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onPause(LifecycleOwner owner) {
            }

            @Override
            public void onCreate(LifecycleOwner owner) {
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                LifecycleTaskScope.this.destroy();
            }

            @Override
            public void onStop(LifecycleOwner owner) {
            }

            @Override
            public void onStart(LifecycleOwner owner) {
            }

            @Override
            public void onResume(LifecycleOwner owner) {
            }
        });
    }

    public final void pause() {
        final PauseState state = pausable.state;
        if (state.destroyed) {
            return;
        }

        state.paused = true;
    }

    public final void destroy() {
        PauseState state;
        CoroutineScope scope;

        state = pausable.state;
        // The state changes run once. The scope is cancelled only while it is still active, so
        // repeated calls are harmless.
        if (!state.destroyed) {
            state.destroyed = true;
            state.paused = true;
            state.pending.clear();
        }

        scope = this.scope;
        if (CoroutineScopeKt.isScopeActive(scope)) {
            CoroutineScopeKt.cancelScope(scope, null);
        }
    }

    public final void resume() {
        PauseState state;

        state = pausable.state;
        // After destroy the state stays paused, because this returns early once destroyed is set.
        if (!state.paused || state.destroyed) {
            return;
        }

        state.paused = false;
        state.resumeAll();
    }
}
