package unnamed;

import com.lorsaza.gphone.acc.wnd.ClearAllWnd;

public final class ClearAllStateListener implements AppCacheScanner.SizeResultCallback {
  public final ClearAllWnd window;

  public ClearAllStateListener(ClearAllWnd clearAllWnd) {
    this.window = clearAllWnd;
  }

  @Override
  public final void onResult(boolean delayed, boolean secondFlag) {
    // A delayed result posts message 104 after 300 ms. Otherwise 102 is sent at once.
    if (delayed) {

      window.handler.sendEmptyMessageDelayed(104, 300L);
      return;
    }

    window.handler.sendEmptyMessage(102);
  }
}
