/*
 * One consumer class that serves two callbacks, chosen by kind. Kind 0 reports a layout change for
 * an activity. Any other kind handles an isolate termination event for the uh3 engine held in
 * target.
 */
package unnamed;

import dramerex.uh3;

import android.app.Activity;
import android.content.res.Configuration;

public final class TaggedConsumer implements ValueConsumer {
    public final byte kind;
    public final Object target;
    public final Object secondary;

    public TaggedConsumer(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.secondary = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ConfigHolder configHolder = (ConfigHolder) this.target;
                Activity activity = (Activity) this.secondary;
                // The Configuration value is cast but not used. Layout info is rebuilt from the
                // activity, and nothing happens when no callback is set.
                Configuration configuration = (Configuration) obj;
                LayoutChangeCallback callback = configHolder.callback;
                if (callback != null) {
                    callback.onLayoutChanged(activity, configHolder.getLayoutInfo(activity));
                }
                break;
            default:
                uh3 sandboxEngine = (uh3) this.target;
                Event event = (Event) obj;
                String string = "JavaScriptIsolate terminated: " + event;
                dramerex.j21.c(string, null);
                sandboxEngine.f.a("SandboxJavascriptEngine.onIsolateTerminated", new ChainedException(string, null));
                int i = event.code;
                // The flag passed along is true only when the event code is 2 or 3. The event has
                // already been logged and reported by this point.
                sandboxEngine.a((JsEngine) this.secondary, i == 2 || i == 3);
                break;
        }
    }
}
