/*
 * Holds two maps, one from receivers to provider names and one from provider names to their
 * receivers, and compares by value over both.
 */
package unnamed;

import java.util.Map;

public final class ReceiverRegistryState {
    public final Map receiverToProviderName;
    public final Map providerNameToReceivers;

    public ReceiverRegistryState(Map receiverToProviderName, Map providerNameToReceivers) {
        this.receiverToProviderName = receiverToProviderName;
        this.providerNameToReceivers = providerNameToReceivers;
    }

    @Override
    public final boolean equals(Object object) {
        // The same instance is always equal. Otherwise the object is equal only to another
        // ReceiverRegistryState whose two maps are both equal to these.
        if (this != object) {
            if (object instanceof ReceiverRegistryState) {
                ReceiverRegistryState other = (ReceiverRegistryState)object;
                if (this.receiverToProviderName.equals(other.receiverToProviderName) && this.providerNameToReceivers.equals(other.providerNameToReceivers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the map hashes as 31 * first + second, so hashes 2 and 5 give 67. Both maps
        // must be non-null here and in equals.
        int n = this.receiverToProviderName.hashCode() * 31;
        int n2 = this.providerNameToReceivers.hashCode();
        return n2 + n;
    }

    @Override
    public final String toString() {
        // The text is printed under the label State(...).
        return "State(receiverToProviderName=" + String.valueOf(this.receiverToProviderName) + ", providerNameToReceivers=" + String.valueOf(this.providerNameToReceivers) + ")";
    }
}
