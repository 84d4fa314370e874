/*
 * Launcher that forwards each operation to whichever ResultLauncher the shared AtomicReference
 * holds at the moment of the call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceOperationDelegate extends ResultLauncher {
    public final AtomicReference reference;

    public ReferenceOperationDelegate(AtomicReference atomicReference) {
        this.reference = atomicReference;
    }

    @Override
    public final void onOperation(Object input, LaunchOptions options) {
        ResultLauncher target = (ResultLauncher)this.reference.get();
        if(target != null) {
            target.onOperation(input, options);
            return;
        }
        // An empty reference reports failure instead of queueing the operation, so the input and
        // options are not kept.
        KeyDispatcher.fail("Operation cannot be started before fragment is in created state");
    }
}
