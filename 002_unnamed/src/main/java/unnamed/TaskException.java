/*
 * Checked exception carrying a message and, optionally, a cause.
 */
package unnamed;

public final class TaskException extends Exception {
    public TaskException(String str) {
        super(str);
    }

    public TaskException(String str, Throwable th) {
        super(str, th);
    }
}
