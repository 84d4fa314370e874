/*
 * Serializer spec that creates and updates ObjectState nodes with version 2 and ready set. Every
 * instance equals every other and the hash is constant, so all instances are interchangeable as
 * keys.
 */
package unnamed;

final class ObjectStateSpec extends BaseSerializer {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ObjectStateSpec ? (ObjectStateSpec) other : null) != null;
    }

    @Override
    public final int hashCode() {
        return 1231 + (Lookup.toIndex(2) * 31);
    }

    @Override
    public final Node createState() {
        ObjectState obj = new ObjectState();
        obj.version = 2;
        obj.ready = true;
        return obj;
    }

    @Override
    public final void updateState(Node node) {
        // Resets a reused node to the values createState gives. Any other node type fails the
        // cast.
        ObjectState state = (ObjectState) node;
        state.version = 2;
        state.ready = true;
    }

    public ObjectStateSpec() {}
}
