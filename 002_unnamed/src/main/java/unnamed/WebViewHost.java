/*
 * WebView subclass that holds a handler and a ConfigFetchController bridge, and sends JavaScript
 * calls through that handler so they run on its thread rather than the caller's.
 */
package unnamed;

import android.os.Handler;
import android.webkit.WebView;

public final class WebViewHost extends WebView {
    public final ConfigFetchController bridge;
    public final Handler handler;
    public boolean ready;
    public static final int JS_NATIVE_TYPE_MONITOR_WRITABLE = 0;

    public WebViewHost(WebViewContext context, Handler handler, ConfigFetchController configFetchController) {
        super(context);
        this.ready = false;
        this.handler = handler;
        this.bridge = configFetchController;
    }

    // Builds "function(args);" and runs it on the handler's thread.
    public final void callJs(String function, String args) {
        // For example, callJs("f", "1") produces the script "f(1);".
        String script = MathUtils.concat(function, "(", args, ");");
        this.handler.post(new DispatchRunnable(this, script, (byte) 20));
    }
}
