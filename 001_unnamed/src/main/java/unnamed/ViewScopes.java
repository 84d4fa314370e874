/*
 * Gives each view at most one coroutine scope, cached in a view tag and cancelled the next time
 * the view is detached.
 */
package unnamed;

import android.view.View;

import com.lorsaza.gphone.acc.R;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

public final class ViewScopes {
    /**
     * Returns the scope stored on the view, or creates one that is closed
     * and removed from the view when the view is detached.
     */
    public static final CoroutineScope getOrCreateViewScope(View anchor) {
        Object value = anchor.getTag(R.id.view_scope_holder_view_tag);
        CoroutineScope existingScope = null;
        // A tag holding anything other than a CoroutineScope is ignored and overwritten below.
        if (value != null && value instanceof CoroutineScope) {
            existingScope = (CoroutineScope) value;
        }

        if (existingScope != null) {
            return existingScope;
        }

        // The new Job has no parent and uses the main dispatcher, so the scope's coroutines run on
        // the main thread and are cancelled only by the detach listener or by a caller.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                JobKt.Job(null).plus(CoroutineDispatchers.mainDispatcher));
        anchor.setTag(R.id.view_scope_holder_view_tag, scope);

        anchor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // nop
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // The listener removes itself and clears the tag before cancelling, so it runs
                // once and the next call after a detach builds a fresh scope. A scope created
                // while the view is already detached lasts until the view is attached and then
                // detached.
                anchor.removeOnAttachStateChangeListener(this);
                anchor.setTag(R.id.view_scope_holder_view_tag, null);
                CoroutineScopeKt.cancel(scope, null);
            }
        });

        return scope;
    }
}
