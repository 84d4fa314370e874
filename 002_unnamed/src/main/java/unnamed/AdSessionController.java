/*
 * Session-component contract: apply a config, toggle enabled, load a list of items on a given
 * executor, and pause, resume or stop through continuation-taking calls that return an Object.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public interface AdSessionController extends SessionComponent {
    void applyConfig(dramerex.x40 x40Var);

    default void applyUpdate(dramerex.bi1 bi1Var) {
    }

    Object loadItems(List list, Executor executor, ContinuationBase continuationBase);

    Object pause(ContinuationBase continuationBase);

    Object resume(ContinuationBase continuationBase);

    void setEnabled(boolean z);

    Object stop(ContinuationBase continuationBase);
}
