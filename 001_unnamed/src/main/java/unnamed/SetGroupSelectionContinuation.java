/*
 * Coroutine continuation for FindAppsFrg's group-selection suspend function: while suspended, L$0
 * keeps the view model and label keeps the resume point. On resume it stores the result and sets
 * the top bit of label, which marks the call as a re-entry. It then calls syncSpinnerSelection
 * again with itself.
 */
package unnamed;

import com.lorsaza.gphone.acc.widget.FindApps.FindAppsFrg;
import com.lorsaza.gphone.acc.widget.FindApps.FindAppsViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.FindApps.FindAppsFrg", f = "FindAppsFrg.kt", l = 274, m = "_SetGroupListSelection")
public final class SetGroupSelectionContinuation extends ContinuationImpl {
    public FindAppsViewModel L$0;
    public Object result;
    public int label;
    public int resumeIndex;
    public final FindAppsFrg frag;

    public SetGroupSelectionContinuation(FindAppsFrg frag, ContinuationImpl continuation) {
        super(continuation);
        this.frag = frag;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        FindAppsFrg.Companion companion = FindAppsFrg.Companion;
        return frag.syncSpinnerSelection(this);
    }
}
