/*
 * Holds the suspended state of AppOptsFrg.__UpdateApkCard so that function can pick up where it
 * paused. The fields keep its locals (two LongValues, an AppInfo, a View and two builders) across
 * suspension points. label records the resume step, and invokeSuspend re-enters the function with
 * this object as its continuation.
 */
package unnamed;

import android.view.View;

import com.lorsaza.gphone.acc.wnd.AppOptsFrg;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.wnd.AppOptsFrg", f = "AppOptsFrg.kt", l = 349, m = "__UpdateApkCard")
public final class ApkCardContinuation extends ContinuationImpl {

    public final AppOptsFrg owner;
    public LongValue firstValue;
    public LongValue secondValue;
    public AppInfo appInfo;
    public View view;
    public StringBuilder firstBuilder;
    public StringBuilder secondBuilder;
    public Object result;
    public int label;

    public ApkCardContinuation(AppOptsFrg appOptsFrg, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = appOptsFrg;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the call as a resumption, while the lower bits still hold the
        // step index.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the suspend function with this continuation. The state it needs travels in
        // this object's fields, not in the null arguments.
        return AppOptsFrg.__UpdateApkCard(this.owner, null, null, this);
    }
}
