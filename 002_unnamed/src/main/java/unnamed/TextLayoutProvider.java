/*
 * Declares one accessor that yields an ActionReceiver2.
 */
package unnamed;

public interface TextLayoutProvider {
    ActionReceiver2 getActionReceiver();
}
