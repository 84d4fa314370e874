/*
 * Handles a back press for the about window's web view: when the page history allows it, the view
 * navigates one page back and the press counts as handled.
 */
package unnamed;

import android.webkit.WebView;

import com.lorsaza.gphone.base.wnd.blAboutWndHelper;

public final class AboutWebBackHandler extends BooleanCheck {

    public final blAboutWndHelper helper;

    public AboutWebBackHandler(final blAboutWndHelper helper) {
        super();
        this.helper = helper;
    }


    /**
     * Returns true only after calling goBack, so the caller can tell whether the press was used.
     * It returns false when there is no history, and the caller's default back handling then
     * proceeds.
     */
    @Override
    public final boolean check() {
        blAboutWndHelper helper = this.helper;
        WebView webView = helper.webView;
        final boolean canGoBack = webView.canGoBack();
        if (canGoBack) {
            final WebView wb = helper.webView;
            wb.goBack();
            return true;
        }
        return false;
    }
}
