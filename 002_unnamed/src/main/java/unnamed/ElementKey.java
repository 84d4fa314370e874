/*
 * Key that compares by kind and key, and creates or updates an ElementKeyNode carrying this key's
 * kind and factory.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class ElementKey extends StateFactory {
    public final int kind;
    public final Function2 factory;
    public final Object key;

    public ElementKey(int kind, Function2 factory, Object key) {
        this.kind = kind;
        this.factory = factory;
        this.key = key;
    }

    /**
     * factory takes no part in equality or hashing, so keys that differ only in factory are equal.
     * key must be non-null, or equals and hashCode throw NullPointerException.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null || ElementKey.class != other.getClass()) || this.kind != ((ElementKey) other).kind) {
            return false;
        }
        return this.key.equals(((ElementKey) other).key);
    }

    @Override
    public final int hashCode() {
        // 1237 is the hash code of Boolean.FALSE
        return (HashUtil.hashInt(this.kind) * 31 + 1237) * 31 + this.key.hashCode();
    }

    @Override
    public final BaseEvent createState() {
        ElementKeyNode result = new ElementKeyNode();
        result.kind = this.kind;
        result.factory = this.factory;
        return result;
    }

    /**
     * Overwrites kind and factory on the given node, which must be an ElementKeyNode.
     */
    @Override
    public final void setState(BaseEvent state) {
        ElementKeyNode result = (ElementKeyNode) state;
        result.kind = this.kind;
        result.factory = this.factory;
    }
}
