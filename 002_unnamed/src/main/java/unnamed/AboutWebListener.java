package unnamed;

import android.webkit.WebView;

/**
 * Listener of an about web view's pages (see blNoLeakWebView).
 */
public interface AboutWebListener {
    /** A page has finished loading. */
    void fetchContent(WebView view);

    /** The page history has changed. */
    void updateBackButton(WebView view);

    /** A new page starts loading. */
    void clearContent();
}
