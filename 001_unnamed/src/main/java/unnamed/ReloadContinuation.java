/*
 * Continuation object for the suspending checkAndRefresh on GroupCacheViewModel: each resume
 * stores the result, sets the top bit of label and calls checkAndRefresh again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.lorsaza.gphone.acc.group.ui.AppGroupsViewModel", f = "AppGroupsViewModel.kt", l = 62, m = "__ReLoad")
public final class ReloadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GroupCacheViewModel viewModel;

    public ReloadContinuation(GroupCacheViewModel appGroupsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = appGroupsViewModel;
    }

    @Override // unnamed.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits of label keep the saved step, e.g. step 1 becomes 0x80000001.
        this.label |= 0x80000000;
        return GroupCacheViewModel.checkAndRefresh(this.viewModel, this);
    }
}
