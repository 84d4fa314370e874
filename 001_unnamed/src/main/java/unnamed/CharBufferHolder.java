package unnamed;

/**
 * Holds a deque of reusable char arrays and a mutable count.
 */
public class CharBufferHolder {
  public final ArrayDequeList<char[]> charArrayPool = new ArrayDequeList<>();
  public int count;
}
