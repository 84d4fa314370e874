/*
 * Two-argument function that returns the title from TextClassificationHelper.titleOf for its fixed
 * RemoteAction, using the first argument as a bvq. The second argument must be a non-null Integer,
 * or a cast or null error is thrown.
 */
package unnamed;

import android.app.RemoteAction;

public final class RemoteActionInvoker implements BinaryFunction {

    public final RemoteAction action;

    public RemoteActionInvoker(RemoteAction remoteAction) {
        this.action = remoteAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoteAction remoteAction = this.action;
        bvq composer = (bvq) obj;
        ((Integer) obj2).getClass();
        return TextClassificationHelper.titleOf(remoteAction, composer);
    }
}
