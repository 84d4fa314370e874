/*
 * Delivers the holder's current result: a non-null value goes to every registered listener, and
 * otherwise the error goes to ResultHolder.dispatchError.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultDispatcher implements Runnable {
    public final ResultHolder owner;

    public ResultDispatcher(ResultHolder resultHolder) {
        this.owner = resultHolder;
    }

    @Override
    public final void run() {
        ResultValue result = owner.result;
        // No result has been published yet, so nothing is sent.
        if (result == null) {
            return;
        }
        Object leaf = result.value;
        if (leaf != null) {
            synchronized (owner) {
                ArrayList<ResultListener> copy;
                // Iterating over a copy lets a listener add or remove listeners during onResult
                // without a ConcurrentModificationException.
                copy = new ArrayList<>(owner.listeners);
                for (ResultListener listener : copy) {
                    listener.onResult(leaf);
                }
            }
        } else {
            Throwable err = result.error;
            ResultHolder.dispatchError(owner, err);
        }
    }
}
