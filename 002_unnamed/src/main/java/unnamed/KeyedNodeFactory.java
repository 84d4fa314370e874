/*
 * Creates and updates KeyedNode states whose resource comes from provider.create(key). createState
 * builds a new node and attaches the resource, while setState reuses an existing node and swaps in
 * a fresh resource. equals and hashCode look only at key and provider, so two factories with equal
 * key and provider count as the same.
 */
package unnamed;

final class KeyedNodeFactory extends StateFactory {
    public final ColorState key;
    public final Modifier2 provider;

    public KeyedNodeFactory(ColorState key, Modifier2 provider) {
        this.key = key;
        this.provider = provider;
    }

    @Override
    public final BaseEvent createState() {
        LifecycleCallbacks2 resource = provider.create(key);
        KeyedNode node = new KeyedNode();
        ((KeyedNode) node).resource = resource;
        node.attach(resource);
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof KeyedNodeFactory) {
            KeyedNodeFactory nf = (KeyedNodeFactory) other;
            ColorState key = nf.key;
            return CommonUtils.equalsNullSafe(this.key, key)
                    && CommonUtils.equalsNullSafe(provider, nf.provider);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields that equals compares: 31 times the key hash plus the provider
        // hash.
        int result = key.hashCode();
        return 31 * result + provider.hashCode();
    }

    @Override
    public final void setState(BaseEvent node) {
        KeyedNode kNode = (KeyedNode) node;
        LifecycleCallbacks2 resource = provider.create(key);
        // The old resource is detached before the field is overwritten, because after the
        // assignment the node no longer refers to it.
        kNode.detach(kNode.resource);
        node = kNode;
        ((KeyedNode) node).resource = resource;
        kNode.attach(resource);
    }
}
