/*
 * A WebViewClient with two behaviours, chosen by mode. Built from an Activity (mode 0), it holds
 * the activity through a WeakReference and relays page start, page finish and history updates to
 * the activity and to the callbacks listed on a TrackingWebView. In that mode it also restyles
 * finished pages from theme colors when a theme flag is set, and sends some URL schemes out to
 * other apps. Built from a z41 (mode 1), it only hands requested URLs to that object and otherwise
 * keeps WebViewClient's default behaviour.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class MultiPageWebViewClient extends WebViewClient {
    /**
     * 0 for the Activity constructor, 1 for the z41 one. Every switch sends any non-zero mode to
     * its default branch.
     */
    public final byte mode;
    public final Object target;

    public MultiPageWebViewClient(dramerex.z41 z41) {
        this.mode = 1;
        this.target = z41;
    }

    public MultiPageWebViewClient(Activity activity) {
        this.mode = 0;
        this.target = new WeakReference<>(activity);
    }

    @Override // android.webkit.WebViewClient
    public final void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        switch (this.mode) {
            case 0: {
                super.doUpdateVisitedHistory(webView, str, z);
                // get() returns null once the activity has been collected. instanceof is false for
                // null, so the activity call is then skipped.
                Activity activity = (Activity) ((WeakReference) this.target).get();
                if (activity instanceof WebViewCallbacks) {
                    ((WebViewCallbacks) activity).onPageFinished(webView);
                }
                // The cast needs the view to be a TrackingWebView, and every clientLog entry must
                // be a WebViewCallbacks. The size is read once, so a callback added during the
                // loop is not called for this event. History updates reach listeners through
                // onPageFinished.
                ArrayList list = ((TrackingWebView) webView).clientLog;
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object callback = list.get(i);
                    i++;
                    ((WebViewCallbacks) callback).onPageFinished(webView);
                }
                break;
            }
            default:
                super.doUpdateVisitedHistory(webView, str, z);
                break;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        switch (this.mode) {
            case 0: {
                super.onPageFinished(webView, str);
                Activity activity = (Activity) ((WeakReference) this.target).get();
                if (activity instanceof WebViewCallbacks) {
                    ((WebViewCallbacks) activity).onPageFinished(webView);
                }
                TrackingWebView trackingWebView = (TrackingWebView) webView;
                ArrayList list = trackingWebView.clientLog;
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object callback = list.get(i);
                    i++;
                    ((WebViewCallbacks) callback).onPageFinished(webView);
                }
                // Restyling runs only while the activity is alive and ThemeAttrs.resolveBoolean
                // returns true for its theme.
                if (activity != null && ThemeAttrs.resolveBoolean(activity.getTheme(), 2130969372, false)) {
                    // Three theme colors, each with -8355712 as fallback, become hex strings: one
                    // for body text, one for h1, h2 and unvisited links, and one for visited
                    // links.
                    String hexColor = ComposableLambdas.toHexColor(ThemeColors.getThemeColor(activity, 2130968907, -8355712));
                    String hexColor2 = ComposableLambdas.toHexColor(ThemeColors.getThemeColor(activity, 2130968918, -8355712));
                    String hexColor3 = ComposableLambdas.toHexColor(ThemeColors.getThemeColor(activity, 2130968943, -8355712));
                    // The script adds a style element to the page head that makes the html and
                    // body backgrounds transparent and applies the three colors. Each rule is
                    // marked !important so the page's own rules don't override it.
                    String normalizeText = StringUtils.normalizeText(StringBuilders.concat("\n                    (function() {\n                        var style = document.createElement('style');\n                        style.innerHTML = `\n                            html, body { background-color: transparent !important; }\n                            body { color: ",
                            hexColor, " !important; }\n                            h1, h2, a:link { color: ", hexColor2,
                            " !important; }\n                            a:visited { color: ").append(hexColor3)
                            .append(" !important; }\n                        `;\n                        document.head.appendChild(style);\n                    })();\n                    ")
                            .toString());
                    // Any exception from evaluateJavascript falls back to loadUrl with the same
                    // script text.
                    try {
                        trackingWebView.evaluateJavascript(normalizeText, null);
                    } catch (Exception unused) {
                        trackingWebView.loadUrl(normalizeText);
                    }
                }
                break;
            }
            default:
                super.onPageFinished(webView, str);
                break;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.mode) {
            case 0: {
                super.onPageStarted(webView, str, bitmap);
                Activity activity = (Activity) ((WeakReference) this.target).get();
                if (activity instanceof WebViewCallbacks) {
                    ((WebViewCallbacks) activity).onPageStarted();
                }
                ArrayList list = ((TrackingWebView) webView).clientLog;
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object callback = list.get(i);
                    i++;
                    ((WebViewCallbacks) callback).onPageStarted();
                }
                break;
            }
            default:
                super.onPageStarted(webView, str, bitmap);
                break;
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        byte b = this.mode;
        Object obj = this.target;
        switch (b) {
            case 0: {
                String uri = webResourceRequest.getUrl().toString();
                try {
                    // URLs with one of these four prefixes go to an external VIEW intent started
                    // from the activity. The method returns true even when the activity is gone
                    // and nothing opens.
                    if (PrefixUtils.startsWithMaybeIgnoreCase(uri, "http:", false) || PrefixUtils.startsWithMaybeIgnoreCase(uri, "mailto:", false) || PrefixUtils.startsWithMaybeIgnoreCase(uri, "https:", false) || PrefixUtils.startsWithMaybeIgnoreCase(uri, "market:", false)) {
                        Activity activity = (Activity) ((WeakReference) obj).get();
                        if (activity != null) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(uri));
                            intent.setFlags(268435456);
                            activity.startActivity(intent);
                        }
                        return true;
                    }
                } catch (Exception unused) {
                }
                // Reached for any other scheme, and also when the prefix check or startActivity
                // throws, e.g. when no app handles the intent. The URL then loads in this WebView,
                // and returning true keeps WebView from handling the original request itself.
                webView.loadUrl(uri);
                return true;
            }
            default:
                // Mode 1 passes the request's Uri to the z41 target's a.a and always returns true,
                // so the WebView does not load the URL itself.
                dramerex.z41 z41 = (dramerex.z41) obj;
                z41.a.a(webResourceRequest.getUrl());
                return true;
        }
    }
}
