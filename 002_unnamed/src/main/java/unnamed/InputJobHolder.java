/*
 * An immutable pair of an input mode and a coroutine job.
 */
package unnamed;

public final class InputJobHolder {
    public final InputMode mode;
    public final CoroutineJob job;

    public InputJobHolder(InputMode mode, CoroutineJob job) {
        this.mode = mode;
        this.job = job;
    }
}
