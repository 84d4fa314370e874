/*
 * Forwards autofill events for a WindowHost and its numbered virtual views to the platform
 * AutofillManager. Each notify method goes through getManager, which fetches the system service
 * from the context on first use and caches it once it is found. Visibility changes are routed
 * through a compat helper and are sent only on API 27 and up.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

public final class AutofillHelper {
    public final Context context;
    public AutofillManager manager;

    public AutofillHelper(Context context) {
        this.context = context;
    }

    /**
     * When the lookup fails, an error is logged and null is returned without being cached, so the
     * next call tries the lookup again.
     */
    public final AutofillManager getManager() {
        AutofillManager result = this.manager;
        if (result == null) {
            Object service = this.context.getSystemService(ClassifierUtils.autofillServiceClass());
            result = ClassifierUtils.toAutofillManager(service);

            if (result != null) {
                this.manager = result;
            } else {
                CoroutineErrors.logError("Could not locate AutofillManager from context");
                result = null;
            }
        }
        return result;
    }

    public final void exitView(WindowHost host, int n) {
        this.getManager().notifyViewExited(host, n);
    }
    public final void enterView(WindowHost host, int n, Rect rect) {
        this.getManager().notifyViewEntered(host, n, rect);
    }
    public final void requestSession(WindowHost host, int n, Rect rect) {
        this.getManager().requestAutofill(host, n, rect);
    }
    public final void notifyViewVisibility(View view, int viewId, boolean isVisible) {
        // Below API 27 the visibility change is dropped without any notice.
        if (Build.VERSION.SDK_INT >= 27) {
            AutofillCompat27.notifyVisibilityChanged(view, getManager(), viewId, isVisible);
        }
    }
    public final void updateValue(WindowHost host, int n, AutofillValue value) {
        this.getManager().notifyValueChanged(host, n, value);
    }

    public final void commitSession() {
        this.getManager().commit();
    }

}
