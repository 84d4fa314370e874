/*
 * Singleton StateFactory whose states are new FocusTargetNode2 objects. Equality is identity, and
 * the fixed hash is consistent with that. setState only casts, so a state of another type throws
 * ClassCastException.
 */
package unnamed;

public final class DefaultStateCodec extends StateFactory {
    public static final DefaultStateCodec INSTANCE = new DefaultStateCodec();

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return 1739042953;
    }

    @Override
    public final BaseEvent createState() {
        return new FocusTargetNode2(0, null, 15);
    }

    @Override
    public final void setState(BaseEvent state) {
        FocusTargetNode2 node = (FocusTargetNode2) state;
    }
}
