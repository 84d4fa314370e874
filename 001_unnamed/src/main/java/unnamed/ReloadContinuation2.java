/*
 * Holds the suspended state of AppsViewModel.__ReLoad; forceReload, state, wasRunning, result and
 * label carry over between its suspension points.
 */
package unnamed;

import com.lorsaza.gphone.acc.main.CoreApp;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.dash.AppsViewModel", f = "AppsViewModel.kt", l = {75, 82, 89}, m = "__ReLoad")
public final class ReloadContinuation2 extends ContinuationImpl {
    public boolean forceReload;
    public final AppsViewModel viewModel;

    public CoreApp state;
    public boolean wasRunning;
    public Object result;
    public int label;

    public ReloadContinuation2(AppsViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resume, and __ReLoad is re-entered with false and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.__ReLoad(false, this);
    }
}
