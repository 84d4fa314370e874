/*
 * Channel2 that also exposes a SourceNode through getSource.
 */
package unnamed;

public interface SourceProvider extends Channel2 {
    SourceNode getSource();
}
