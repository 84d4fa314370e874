/*
 * Event handler that launches a coroutine on a fragment's lifecycle scope, choosing the target by
 * kind. Kind 0 comes from a fragment launcher and a CoroutineOwner, and kind 1 from two
 * SelectableListFragments. Each constructor passes a different first value, 200 or 100, to
 * PrioritizedTask.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TaskLauncher extends PrioritizedTask {

    public final byte kind;

    public final Object target;

    public TaskLauncher(androidx.fragment.app.FragmentActivity launcher, CoroutineOwner item) {
        this.kind = (byte) 0;
        this.target = item;
        super(200L, launcher);
    }

    public TaskLauncher(SelectableListFragment fragment, SelectableListFragment selectableListFragment) {
        this.kind = (byte) 1;
        this.target = selectableListFragment;
        super(100L, fragment);
    }

    @Override
    public final void onEvent(Object event) {
        switch (this.kind) {
            case (byte) 0:
                // The event itself is the fragment whose lifecycle scope runs the lambda, on the
                // immediate main dispatcher.
                BuildersKt.launch(ArrayChecks.getLifecycleScope((androidx.fragment.app.FragmentActivity) event), CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT, new SuspendLambda2((CoroutineOwner) this.target, null, (byte) 1));
                return;
            default:
                SelectableListFragment it = (SelectableListFragment) event;
                SelectableListFragment owner = (SelectableListFragment) this.target;
                // The event is cast but otherwise unused; the stored fragment supplies both the
                // scope and the dialog flow.
                BuildersKt.launch(ArrayChecks.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DialogFlowContinuation(owner, null, (byte) 1));
                return;
        }
    }
}
