/*
 * Produces an AsyncResult from a single no-argument createTask call.
 */
package unnamed;

public interface TaskFactory {
    AsyncResult createTask();
}
