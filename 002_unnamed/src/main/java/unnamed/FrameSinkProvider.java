/*
 * Interface for objects that hand out a TransitionNode through getFrameSink.
 */
package unnamed;

public interface FrameSinkProvider {

    TransitionNode getFrameSink();
}
