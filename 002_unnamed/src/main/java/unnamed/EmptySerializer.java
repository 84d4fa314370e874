/*
 * Serializer for a node kind with no content. It produces EmptyNodeImpl defaults, equals only
 * itself and hashes to a fixed constant. validate merely casts, so any other node type raises
 * ClassCastException.
 */
package unnamed;

final class EmptySerializer extends BaseSerializer {
    public static final EmptySerializer INSTANCE = new EmptySerializer();

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return -659549572;
    }

    @Override
    public final Node createDefault() {
        return new EmptyNodeImpl();
    }

    @Override
    public final void validate(Node node) {
        EmptyNodeImpl emptyNode = (EmptyNodeImpl) node;
    }

    public EmptySerializer() {}
}
