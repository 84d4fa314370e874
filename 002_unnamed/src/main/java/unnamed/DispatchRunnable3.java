/*
 * Runs one of three deferred actions, chosen by kind, on the target and up to four arguments fixed
 * at construction. Kind 0 applies status and navigation bar styles to an activity window. Kind 1
 * runs a block inside an optional trace section and reports the outcome. Any other kind settles an
 * AdEntry and notifies a listener. Arguments are cast to the types the chosen branch expects, so a
 * kind that does not match its arguments throws ClassCastException.
 */
package unnamed;

import android.os.Trace;
import android.view.View;

import com.lorsaza.gphone.base.compose.wnd.blBaseComposeWnd;

public final class DispatchRunnable3 implements Runnable {

  public final byte kind;
  public final Object target;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  public final Object arg4;

  public DispatchRunnable3(Object target, Object arg1, Object arg2, Object arg3, Object arg4, byte b) {
    this.kind = b;
    this.target = target;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
    this.arg4 = arg4;
  }

  @Override
  public final void run() {
    byte b = this.kind;
    Object arg4 = this.arg4;
    Object arg3 = this.arg3;
    Object arg2 = this.arg2;
    Object arg1 = this.arg1;
    Object target = this.target;
    switch (b) {
      case 0:
        SystemBarsStyler styler = (SystemBarsStyler) target;
        PositionedAction statusBarStyle = (PositionedAction) arg1;
        PositionedAction navigationBarStyle = (PositionedAction) arg2;
        blBaseComposeWnd activity = (blBaseComposeWnd) arg3;
        View view = (View) arg4;
        // Each style's callback is invoked with the view's resources, and its Boolean result is
        // passed as that bar's flag.
        styler.applySystemBars(statusBarStyle, navigationBarStyle, activity.getWindow(), view, (Boolean) statusBarStyle.callback.invoke(view.getResources()), (Boolean) navigationBarStyle.callback.invoke(view.getResources()));
        return;
      case 1:
        CacheWidgetHelper helper = (CacheWidgetHelper) target;
        String str = (String) arg1;
        Function0 block = (Function0) arg2;
        ResultSink sink = (ResultSink) arg3;
        ResultListener3 listener = (ResultListener3) arg4;
        helper.getClass();
        // Tracing is read once, so the begin and end calls stay paired even if the setting changes
        // while the block runs.
        boolean tracing = ArrangementMeasure.isTracingEnabled();
        try {
            if (tracing) {
                // Trace section names are limited to 127 characters.
                if (str.length() > 127) {
                    str = str.substring(0, 127);
                }
                Trace.beginSection(str);
            }
            try {
                block.invoke();
                KeyResult result = KeyFormat.TYPE_1;
                sink.set(result);
                listener.onSuccess(result);
            } catch (Throwable th) {
                sink.set(new FailedResult(th));
                listener.onFailure(th);
            }
        } finally {
            if (tracing) {
                Trace.endSection();
            }
        }
        return;
      default:
        String str2 = (String) target;
        boolean[] done = (boolean[]) arg1;
        AdEntry entry = (AdEntry) arg2;
        ErrorListener4 fallbackListener = (ErrorListenerImpl) arg3;
        Request2 request = (Request2) arg4;
        RewardedVideoManager.incrementRewardCount(str2);
        // done[0] and entry.loaded are both set before any listener runs.
        done[0] = true;
        entry.loaded = true;
        // The entry's own listener is preferred, and fallbackListener is used only when that
        // listener is null. With neither, nothing is notified.
        ErrorListener4 entryListener = entry.getListener();
        if (entryListener == null) {
            entryListener = fallbackListener;
        }
        if (entryListener != null) {
            String type = request.getType();
            entryListener.onError(request.getAmount(), type);
            return;
        }
        return;
    }
  }
}
