/*
 * FieldHolder built from a GeneratedMessageLite default instance, adding nothing of its own.
 */
package unnamed;

public final class ProxyProvider extends FieldHolder {
   public ProxyProvider(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
