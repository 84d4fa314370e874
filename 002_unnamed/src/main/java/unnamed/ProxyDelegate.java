/*
 * Adds nothing of its own; the constructor passes the message to the superclass.
 */
package unnamed;

public final class ProxyDelegate extends GeneratedMessageBaseLite {
   public ProxyDelegate(LiteMessage message) {
      super(message);
   }
}
