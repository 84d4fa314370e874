/*
 * Single Function1 whose behaviour is chosen by variant, with target cast to a different type in
 * each branch. Variant 0 marks a DeviceSizeHistoryViewModel as loading and observes a cache DAO
 * range by key, start and end. It maps the result through MappedSizeHistoryFlow and exposes it as
 * LiveData. Any other variant handles completion of a Recomposer effect job. It builds a
 * CancellationException carrying the completion cause and moves the recomposer's state toward
 * shutdown.
 */
package unnamed;

import androidx.compose.runtime.Recomposer;
import androidx.lifecycle.FlowLiveDataConversions;
import kotlinx.coroutines.flow.Flow;

import com.lorsaza.gphone.acc.group.MyAppsDb;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecomposerFlowDispatcher implements Function1 {
    public final int variant;
    public final Object target;

    public RecomposerFlowDispatcher(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // unnamed.Transform
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                final DeviceSizeHistoryViewModel deviceSizeHistoryViewModel = (DeviceSizeHistoryViewModel) this.target;
                DeviceSizeHistoryViewModel.QueryParams queryParams = (DeviceSizeHistoryViewModel.QueryParams) obj;
                // The loading flag is raised before the query. MappedSizeHistoryFlow receives the
                // view model, so clearing the flag is left to it.
                deviceSizeHistoryViewModel.loadingFlag.setValue(Boolean.TRUE, true);
                Flow flow = MyAppsDb.Companion.getInstance().getCacheDao().observeRange(queryParams.key, queryParams.startTime, queryParams.endTime);
                return FlowLiveDataConversions.asLiveData(new MappedSizeHistoryFlow(flow, deviceSizeHistoryViewModel));
            default:
                Recomposer recomposer = (Recomposer) this.target;
                Throwable th = (Throwable) obj;
                Recomposer.Companion companion = Recomposer.蘺;
                // The cancellation carries the job's throwable, which may be null, as its cause.
                CancellationException createCancellation = FileIoUtils.createCancellation("Recomposer effect job completed", th);
                // Both branches run while holding recomposer.齻. The state change and the field
                // writes therefore happen together for any code that locks the same object.
                synchronized (recomposer.齻) {
                    Callback2 callback2 = recomposer.鼛;
                    // When recomposer.鼛 is set, the state becomes ShuttingDown, and 鼛 is cancelled
                    // with the new cancellation and then has a DispatchLambda posted. 躐 is also
                    // cleared.
                    if (callback2 != null) {
                        MutableStateHolder stateHolder = recomposer.曫;
                        Recomposer.State state = Recomposer.State.ShuttingDown;
                        stateHolder.updateState(null, state);
                        callback2.cancel(createCancellation);
                        recomposer.躐 = null;
                        callback2.post(new DispatchLambda(1, recomposer, th));
                    } else {
                        // When recomposer.鼛 is null, the cancellation is kept in 鐻 and the state
                        // goes straight to ShutDown.
                        recomposer.鐻 = createCancellation;
                        MutableStateHolder stateHolder2 = recomposer.曫;
                        Recomposer.State state2 = Recomposer.State.ShutDown;
                        stateHolder2.updateState(null, state2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
