/*
 * Passes its name and kind byte unchanged to BaseNamedItem and adds nothing of its own.
 */
package unnamed;

public final class NamedItem
      extends BaseNamedItem {
   public NamedItem(final String name, final byte kind) {
      super(name, kind);
   }
}
