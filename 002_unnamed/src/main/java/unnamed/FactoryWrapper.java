/*
 * Adds nothing to CopyOnWriteHolder and only passes the message on to its constructor.
 */
package unnamed;

public final class FactoryWrapper extends CopyOnWriteHolder {
  public FactoryWrapper(GeneratedMessageBase generatedMessageBase) {
    super(generatedMessageBase);
  }
}
