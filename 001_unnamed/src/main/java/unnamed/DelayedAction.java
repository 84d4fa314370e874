/*
 * Bundles two deferred UI actions into one Runnable, selected by the int type and the untyped
 * target it was built with. Callers must pair each type with a target of the matching class, or
 * run() throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import kotlin.jvm.functions.Function1;

public final class DelayedAction implements Runnable {
    public final int type;
    public final Object target;

    public DelayedAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // Type 0 runs the callback; any other type shows the soft keyboard for the view.
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                {
                    // A null target is skipped for type 0; otherwise the callback is invoked with
                    // null as its argument.
                    Function1 callback = (Function1) this.target;
                    if (callback != null) {
                        callback.invoke(null);
                    }
                    return;
                }
            default:
                {
                    // The target must be a non-null View here; a null target throws
                    // NullPointerException at getContext().
                    View view = (View) this.target;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    return;
                }
        }
    }
}
