/*
 * Continuation that resumes the window's reveal routine: it records the result, flags the label,
 * and re-enters the routine with itself.
 */
package unnamed;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.wnd.AppOptsWnd", f = "AppOptsWnd.kt", l = 322, m = "_AnimStatusAndToolbarWhenLayoutReady")
public final class AnimStatusContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final AppOptsWnd wnd;

   public AnimStatusContinuation(AppOptsWnd wnd, ContinuationImpl completion) {
      super(completion);
      this.wnd = wnd;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // The sign bit marks this call as a resume, so the routine reuses this object's saved state.
      this.label |= -2147483648;
      return AppOptsWnd.Launcher.revealWhenLaidOut(this.wnd, this);
   }
}
