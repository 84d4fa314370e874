/*
 * Returns a layout node's owner as Host, and throws the error from RuntimeHelpers.illegalState if
 * the node is detached.
 */
package unnamed;

public abstract class OwnerUtils {

  public static final DensityScale emptyValue = SharedHelpers.defaultScale();

  public static final Host requireOwner(final Direction info) {
    OwnerView host = info.owner;
    if (host == null) {
      throw RuntimeHelpers.illegalState("LayoutNode should be attached to an owner");
    }
    return host;
  }
}
