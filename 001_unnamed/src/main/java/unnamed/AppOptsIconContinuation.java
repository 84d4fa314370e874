/*
 * Continuation for AppOptsWnd.Launcher.applyThemeColors that holds its label, a saved string and
 * the latest result across suspension. On resume, invokeSuspend stores the result, sets the sign
 * bit of label, and calls applyThemeColors again with a null second argument and this
 * continuation.
 */
package unnamed;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.wnd.AppOptsWnd", f = "AppOptsWnd.kt", l = {302}, m = "_SetIconImageAndStatusAndToolbarColor")
public final class AppOptsIconContinuation extends ContinuationImpl {
    public int label;
    public String savedValue;
    public Object result;
    public final AppOptsWnd window;

    public AppOptsIconContinuation(AppOptsWnd appOptsWnd, ContinuationImpl completion) {
        super(completion);
        this.window = appOptsWnd;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return AppOptsWnd.Launcher.applyThemeColors(this.window, null, this);
    }
}
