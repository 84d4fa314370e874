/*
 * Node factory keyed by two invokers, which `createNode` and `updateNode` copy into a
 * `KeyPairNode`.
 */
package unnamed;

final class KeyPair extends BaseSerializer {

    public final SuspensionInvoker first;
    public final SuspensionInvoker second;

    public KeyPair(SuspensionInvoker function1, SuspensionInvoker function12) {
        this.first = function1;
        this.second = function12;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyPair)) {
            return false;
        }
        KeyPair keyPair = (KeyPair) obj;
        // Equality compares the invokers by reference. This stays consistent with `hashCode`,
        // since identical objects share a hash.
        return this.first == keyPair.first && this.second == keyPair.second;
    }

    @Override
    public final int hashCode() {
        SuspensionInvoker function1 = this.first;
        // A null invoker contributes 0. For example, a null first and a second with hash h give h.
        int hashCode = (function1 != null ? function1.hashCode() : 0) * 31;
        SuspensionInvoker function12 = this.second;
        return hashCode + (function12 != null ? function12.hashCode() : 0);
    }

    @Override
    public final Node createNode() {
        // `first` goes into `value` and `second` into `offset`; `updateNode` repeats the same
        // mapping.
        KeyPairNode keyPairNode = new KeyPairNode();
        keyPairNode.value = this.first;
        keyPairNode.offset = this.second;
        return keyPairNode;
    }

    @Override
    public final void updateNode(Node node) {
        KeyPairNode keyPairNode = (KeyPairNode) node;
        keyPairNode.value = this.first;
        keyPairNode.offset = this.second;
    }
}
