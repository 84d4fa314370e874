/*
 * Holds a deque of char arrays and a counter; it has no behavior.
 */
package unnamed;

import kotlin.collections.ArrayDeque;

public class CharBufferHolder {
  public final ArrayDeque<char[]> charArrayPool = new ArrayDeque<>();
  public int count;
}
