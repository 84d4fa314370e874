/*
 * Lists a default choice and the four corners; ordinals follow declaration order, with DEFAULT at
 * 0.
 */
package unnamed;

public enum CornerPosition {
    DEFAULT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT,
    TOP_LEFT,
    TOP_RIGHT
}
