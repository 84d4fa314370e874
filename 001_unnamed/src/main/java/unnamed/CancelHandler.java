/*
 * Callback contract run when a coroutine is cancelled, with one implementation that forwards the
 * cause to a supplied function. As a NotCompleted marker it can be kept as a pending handler;
 * onCancel passes the Throwable straight to the function and drops the returned Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.NotCompleted;

public interface CancelHandler extends NotCompleted {
    void onCancel(Throwable cause);

    public final class UserSuppliedCancelHandler
            implements CancelHandler {
        public final Transform<Throwable, Unit> handler;

        public UserSuppliedCancelHandler(Transform<? super Throwable, Unit> function) {
            // The unchecked cast narrows the wildcard so apply can take any Throwable.
            this.handler = (Transform<Throwable, Unit>) function;
        }

        @Override
        public String toString() {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("CancelHandler.UserSupplied[");
            StringBuilder sb3 = new StringBuilder();
            Class clazz = this.handler.getClass();
            sb3.append(clazz.getSimpleName());
            sb3.append("@");
            // The hex address is of this handler, not of the function, so the text reads like
            // CancelHandler.UserSupplied[Foo@1a2b].
            sb3.append(DebugStringsKt.getHexAddress(this));
            sb2.append(sb3.toString());
            sb2.append("]");
            return sb2.toString();
        }

        @Override
        public void onCancel(Throwable th) {
            this.handler.apply(th);
        }
    }
}
