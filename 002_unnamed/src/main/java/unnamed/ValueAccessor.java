package unnamed;

/**
 * A provider for accessing values at certain indices.
 */
public interface ValueAccessor {

  /** Returns the value at the given index. */
  Object valueAt(int index);
}
