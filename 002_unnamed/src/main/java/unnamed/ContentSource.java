/*
 * Anything that can hand out its source as an AsyncCall.
 */
package unnamed;

public interface ContentSource {
    AsyncCall getSource();
}
