/*
 * Receives WebView page start, finish and error notifications; only the start callback gets no
 * view.
 */
package unnamed;

import android.webkit.WebView;

public interface WebViewCallbacks {
  void onPageStarted();

  void onPageFinished(WebView webView);

  void onPageError(WebView webView);
}
