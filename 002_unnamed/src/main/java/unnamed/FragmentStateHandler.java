/*
 * Acts as a single callback for AppsFragment, with caseIndex, fixed at construction, choosing what
 * invoke does with its argument. Cases 0 and 1 seek the apps view model to the position computed
 * by checkExpiry, pairing a new time with the host's current results or new results with the
 * host's last time. Cases 2 and 3 launch a ContinuationJob for the pending action on the main
 * immediate dispatcher. Any other index shows or hides the progress bar. Every case returns
 * KotlinUnit.INSTANCE.
 */
package unnamed;

import android.widget.ProgressBar;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FragmentStateHandler implements Function1 {

    public final byte caseIndex;
    public final AppsFragment owner;

    public FragmentStateHandler(AppsFragment appsFragment, byte b) {
        this.caseIndex = b;
        this.owner = appsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        Unit kotlinUnit = Unit.INSTANCE;
        AppsFragment appsFragment = this.owner;
        switch (this.caseIndex) {
            case 0:
                // The new time is combined with the results currently held by the host view model.
                Long l = (Long) obj;
                MutationPolicies m = AppsFragment.sFactory;
                SeekStateHolder appsViewModel = (SeekStateHolder) appsFragment.appsViewModel.getValue();
                appsViewModel.seekTo(AppsFragment.checkExpiry(l, (ListResultB) appsFragment.getHostViewModel().results.get()));
                return kotlinUnit;
            case 1:
                ListResultB listResultB = (ListResultB) obj;
                MutationPolicies mutationPolicies = AppsFragment.sFactory;
                SeekStateHolder seekStateHolder = (SeekStateHolder) appsFragment.appsViewModel.getValue();
                // The new results are combined with the host's stored lastTime.
                seekStateHolder.seekTo(AppsFragment.checkExpiry(((Number) appsFragment.getHostViewModel().lastTime.get()).longValue(), listResultB));
                return kotlinUnit;
            case 2:
                // The number passed in is not used; the job is relaunched only when an action is
                // pending, and nothing happens when pendingAction is null.
                Integer num = (Integer) obj;
                MapResult mapResult = appsFragment.pendingAction;
                if (mapResult != null) {
                    BuildersKt.launch(ArrayChecks.scopeOf(appsFragment), CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT, new ContinuationJob(mapResult, appsFragment, null, (byte) 5));
                    return kotlinUnit;
                }
                return kotlinUnit;
            case 3:
                MapResult mapResult2 = (MapResult) obj;
                // The action is stored before launching so that later case-2 calls can relaunch
                // the same action.
                appsFragment.pendingAction = mapResult2;
                BuildersKt.launch(ArrayChecks.scopeOf(appsFragment), CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT, new ContinuationJob(mapResult2, appsFragment, null, (byte) 5));
                return kotlinUnit;
            default:
                Boolean bool = (Boolean) obj;
                ProgressBar progressBar = (ProgressBar) appsFragment.vProgress.resolveView(appsFragment, AppsFragment.viewProperties[2]);
                if (bool.booleanValue()) {
                    z = true;
                }
                // true gives View.VISIBLE (0) and false gives View.GONE (8).
                progressBar.setVisibility(!z ? 8 : 0);
                return kotlinUnit;
        }
    }
}
