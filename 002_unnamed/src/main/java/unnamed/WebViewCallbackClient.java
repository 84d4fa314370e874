/*
 * WebViewClient with two behaviors picked by constructor. In mode 0 it holds an activity weakly,
 * tells it (when it is an AboutWebListener) and then each ClientWebView listener about page start,
 * page finish and history updates, may inject theme colors as CSS after a page finishes, and sends
 * http, https, mailto and market links out through a VIEW intent. In mode 1 every requested URL
 * goes to msgView.a.a and page callbacks only run the superclass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WebViewCallbackClient extends WebViewClient {
   /**
    * A WeakReference to the activity in mode 0, the z41 itself in mode 1; each method casts it by
    * mode.
    */
   public final Object target;
   public final byte mode;

   public WebViewCallbackClient(dramerex.z41 msgView) {
      this.mode = 1;
      this.target = msgView;
   }

   public WebViewCallbackClient(Activity context) {
      this.mode = 0;
      // Held weakly so the client does not keep the activity alive; get() returns null once it has
      // been collected.
      this.target = new WeakReference<>(context);
   }

   @Override
   public final void doUpdateVisitedHistory(WebView wv, String dir, boolean bl) {
      switch (this.mode) {
         case 0: {
            super.doUpdateVisitedHistory(wv, dir, bl);
            Activity activity = (Activity) ((WeakReference) this.target).get();
            if (activity instanceof AboutWebListener) {
               ((AboutWebListener) activity).onHistoryUpdated(wv);
            }
            // The cast requires wv to be a ClientWebView and each entry an AboutWebListener,
            // otherwise ClassCastException.
            ArrayList listeners = ((ClientWebView) wv).listeners;
            // Size is read once, so listeners added during the loop are not told this time.
            int size = listeners.size();
            int i = 0;
            while (i < size) {
               Object listenerObj = listeners.get(i);
               i++;
               ((AboutWebListener) listenerObj).onHistoryUpdated(wv);
            }
            return;
         }
         default:
            super.doUpdateVisitedHistory(wv, dir, bl);
            return;
      }
   }

   @Override
   public final void onPageFinished(WebView wv, String dir) {
      switch (this.mode) {
         case 0: {
            super.onPageFinished(wv, dir);
            Context context = (Activity) ((WeakReference) this.target).get();
            if (context instanceof AboutWebListener) {
               ((AboutWebListener) context).onPageFinished(wv);
            }
            ClientWebView webView = (ClientWebView) wv;
            ArrayList listeners = webView.listeners;
            int size = listeners.size();
            int i = 0;
            while (i < size) {
               Object listenerObj = listeners.get(i);
               i++;
               ((AboutWebListener) listenerObj).onPageFinished(wv);
            }
            // Styling needs a live activity for theme lookups; once it is gone, listeners are
            // still told but no CSS is injected.
            if (context != null) {
               int[] styleable = StyleableIds.STYLEABLE;
               if (EncoderBase.getThemeBoolean(context.getTheme(), 2130969372, false)) {
                  // Each color falls back to -8355712 when the theme lacks it, then becomes a hex
                  // string for the CSS.
                  String bodyColor = HexColors.toHex(StyleableIds.getThemeColor(context, 2130968907, -8355712));
                  String h1Color = HexColors.toHex(StyleableIds.getThemeColor(context, 2130968918, -8355712));
                  String visitedColor = HexColors.toHex(StyleableIds.getThemeColor(context, 2130968943, -8355712));
                  // The script appends a style element that makes the page background transparent
                  // and sets body, heading and link colors, marked !important to outrank ordinary
                  // page rules.
                  String js = AbstractNode.wrapScript(HashUtils.joinParts("\n                    (function() {\n                        var style = document.createElement('style');\n                        style.innerHTML = `\n                            html, body { background-color: transparent !important; }\n                            body { color: ", bodyColor, " !important; }\n                            h1, h2, a:link { color: ", h1Color, " !important; }\n                            a:visited { color: ").append(visitedColor).append(" !important; }\n                        `;\n                        document.head.appendChild(style);\n                    })();\n                    ").toString());
                  // If evaluateJavascript throws, the same script string goes to loadUrl instead.
                  try {
                     webView.evaluateJavascript(js, null);
                  } catch (Exception e) {
                     webView.loadUrl(js);
                  }
               }
            }
            return;
         }
         default:
            super.onPageFinished(wv, dir);
            return;
      }
   }

   @Override
   public final void onPageStarted(WebView wv, String dir, Bitmap bl) {
      switch (this.mode) {
         case 0: {
            super.onPageStarted(wv, dir, bl);
            Activity activity = (Activity) ((WeakReference) this.target).get();
            if (activity instanceof AboutWebListener) {
               ((AboutWebListener) activity).onPageStarted();
            }
            ArrayList listeners = ((ClientWebView) wv).listeners;
            int size = listeners.size();
            int i = 0;
            while (i < size) {
               Object listenerObj = listeners.get(i);
               i++;
               ((AboutWebListener) listenerObj).onPageStarted();
            }
            return;
         }
         default:
            super.onPageStarted(wv, dir, bl);
            return;
      }
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView wv, WebResourceRequest webResourceRequest) {
      switch (this.mode) {
         case 0: {
            String uri = webResourceRequest.getUrl().toString();
            try {
               // Any of these four prefixes sends the URL out of the WebView; hasPrefix gets false
               // as its third argument.
               if (IntParser.hasPrefix(uri, "http:", false) || IntParser.hasPrefix(uri, "mailto:", false) || IntParser.hasPrefix(uri, "https:", false) || IntParser.hasPrefix(uri, "market:", false)) {
                  Activity activity = (Activity) ((WeakReference) this.target).get();
                  if (activity != null) {
                     Intent intent = new Intent("android.intent.action.VIEW");
                     intent.setData(Uri.parse(uri));
                     intent.setFlags(268435456);
                     activity.startActivity(intent);
                  }
                  // True even when the activity is gone, so such a link is then neither opened
                  // externally nor loaded here.
                  return true;
               }
            } catch (Exception exception) {
            }
            // Other schemes, and any link whose handoff threw, load inside this WebView; returning
            // true means the client has taken the request.
            wv.loadUrl(uri);
            return true;
         }
         default:
            // Mode 1 never loads anything itself; every request goes to msgView.a.a and is
            // reported as handled.
            dramerex.z41 msgView = (dramerex.z41) this.target;
            msgView.a.a(webResourceRequest.getUrl());
            return true;
      }
   }
}
