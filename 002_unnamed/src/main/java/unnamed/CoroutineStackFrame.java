/*
 * Interface for walking a chain of frames, each returning its caller.
 */
package unnamed;

public interface CoroutineStackFrame {

    CoroutineStackFrame getCallerFrame();
}
