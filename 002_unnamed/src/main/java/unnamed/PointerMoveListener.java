/*
 * Single-method callback that takes two longs and a float amount on pointer moves.
 */
package unnamed;

public interface PointerMoveListener {
   void onPointerMove(long first, long second, float amount);
}
