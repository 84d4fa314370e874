/*
 * A CancellationException carrying a CoroutineKeys value in a transient field, so serialization
 * leaves it out.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TaskCancelledException extends CancellationException {
    public final transient CoroutineKeys result;

    public TaskCancelledException(String message, CoroutineKeys result) {
        super(message);
        this.result = result;
    }
}
