/*
 * A node contract whose update and onStart both just call commit. By default it is not scrollable
 * and reports all-zero minimum constraints.
 */
package unnamed;

public interface ScrollLayer extends StartableNode {
    default void activate() {
    }

    default long getMinSize() {
        return PackedConstraints.of(0, 0, 0, 0);
    }

    default boolean isScrollable() {
        return false;
    }

    default void update() {
        commit();
    }

    void commit();

    void drawInto(DrawContext context, LayerTarget target, long j);

    @Override
    default void onStart() {
        commit();
    }
}
