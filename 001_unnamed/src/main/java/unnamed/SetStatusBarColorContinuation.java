/*
 * Carries the suspended state of AppSizeHistoryWnd.setStatusAndToolbarColor for one window, with
 * label tracking the suspension point and L$0 holding a saved String.
 */
package unnamed;

import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryWnd;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryWnd", f = "AppSizeHistoryWnd.kt", l = {227}, m = "_SetStatusAndToolbarColor")
public final class SetStatusBarColorContinuation extends ContinuationImpl {
    public int label;
    public String L$0;
    public Object result;
    public final AppSizeHistoryWnd wnd;

    public SetStatusBarColorContinuation(AppSizeHistoryWnd AppSizeHistoryWnd, ContinuationImpl completion) {
        super(completion);
        this.wnd = AppSizeHistoryWnd;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resume, and the static function is re-entered with the
        // window and this continuation.
        this.label |= Integer.MIN_VALUE;
        return AppSizeHistoryWnd.setStatusAndToolbarColor(this.wnd, this);
    }
}
