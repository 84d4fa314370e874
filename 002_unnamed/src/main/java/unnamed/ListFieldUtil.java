/*
 * Ensures that a list field reached through UnsafeAccess at a given offset is mutable before
 * callers modify it.
 */
package unnamed;

public final class ListFieldUtil {

  /**
   * Gets the {@link ProtoList} field at the given offset, replacing it with a larger mutable copy if it is not mutable.
   */
  public static ProtoList getMutableListField(
          long offset,
          Object container) {
    ProtoList list = (ProtoList) UnsafeAccess.getObject(offset, container);
    // Example: an immutable list of 7 grows to a copy sized 14, and an empty one to a copy sized
    // 10. The copy is written back to the field so later reads see it, and a mutable list is
    // returned as is.
    if (!((AbstractMessageList) list).isMutable) {
      int size = list.size();
      list = list.grow(((size == 0) ? 10 : (size << 1)));
      UnsafeAccess.putObject(offset, container, list);
    }
    return list;
  }
}
