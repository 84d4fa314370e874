/*
 * A coroutine body that tells each listener in a coordinator layout's pendingViews that layout
 * changed, and stops early once its scope is no longer active. create copies the captured values
 * into a fresh instance and keeps the scope argument in result. invoke runs create and then
 * invokeSuspend, which does the notifying.
 */
package unnamed;

import android.view.View;

import com.lorsaza.gphone.base.widget.blCoordinatorLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ToolbarScrollJob extends LambdaBase implements BinaryFunction {
    public final boolean nonTouch;
    public final View target;
    public final int[] consumed;
    public final int dy;
    public final int dx;
    public final blCoordinatorLayout layout;
    public Object result;

    public ToolbarScrollJob(blCoordinatorLayout layout, View target, int dx, int dy, int[] consumed, int type, Continuation continuation) {
        super(2, continuation);
        this.layout = layout;
        this.target = target;
        this.dx = dx;
        this.dy = dy;
        this.consumed = consumed;
        // Any nonzero type is kept only as true, and create turns it back into 1, so type values
        // other than 0 and 1 are not kept.
        this.nonTouch = type != 0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        blCoordinatorLayout layout = this.layout;
        View target = this.target;
        int dx = this.dx;
        int dy = this.dy;
        int[] consumed = this.consumed;
        int type = this.nonTouch ? 1 : 0;
        ToolbarScrollJob toolbarScrollJob = new ToolbarScrollJob(layout, target, dx, dy, consumed, type, continuation);
        // invokeSuspend later reads result as the CoroutineScope.
        toolbarScrollJob.result = obj;
        return toolbarScrollJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance with its own result before running the body.
        return ((ToolbarScrollJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope scope = (CoroutineScope) this.result;
        // A failed resume result is rethrown before any listener runs.
        ResultKt.throwOnFailure(obj);
        // Listeners are copied into a new list first, so a listener that changes pendingViews does
        // not disturb this loop.
        List<blCoordinatorLayout.LayoutListener> listeners = new ArrayList<blCoordinatorLayout.LayoutListener>(this.layout.pendingViews);
        Iterator<blCoordinatorLayout.LayoutListener> it = listeners.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object listener = it.next();
            // stop notifying once the coroutine scope is no longer active
            if (!CoroutineScopeKt.isActive(scope)) {
                break;
            }
            ((blCoordinatorLayout.LayoutListener) listener).onLayoutChanged();
        }
        return Unit.INSTANCE;
    }
}
