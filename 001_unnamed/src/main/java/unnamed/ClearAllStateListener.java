package unnamed;

import com.lorsaza.gphone.acc.wnd.ClearAllWnd;

public final class ClearAllStateListener implements AppCacheScanner.SizeResultCallback {
  public final ClearAllWnd window;

  public ClearAllStateListener(ClearAllWnd clearAllWnd) {
    this.window = clearAllWnd;
  }

  @Override
  public final void onResult(boolean delayed, boolean secondFlag) {
    // New data, or apps whose size is still unknown (secondFlag), post message 104 (load the
    // sizes) after 300 ms. Otherwise 102 is sent at once.
    if (delayed || secondFlag) {

      window.handler.sendEmptyMessageDelayed(104, 300L);
      return;
    }

    window.handler.sendEmptyMessage(102);
  }
}
