/*
 * Value object pairing a receiver-to-provider map with its reverse, compared and hashed by both
 * maps' contents; the maps are stored as passed, not copied.
 */
package unnamed;

import java.util.Map;

public final class ReceiverState {
    public final Map providerToReceivers;
    public final Map receiverToProvider;

    public ReceiverState(Map receiverToProvider, Map providerToReceivers) {
        this.receiverToProvider = receiverToProvider;
        this.providerToReceivers = providerToReceivers;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ReceiverState) && this.receiverToProvider.equals(((ReceiverState) other).receiverToProvider) && this.providerToReceivers.equals(((ReceiverState) other).providerToReceivers);
        }
        return true;
    }

    public final int hashCode() {
        // Combines the two hashes as 31 × receiverToProvider plus providerToReceivers, consistent
        // with equals comparing the same two maps.
        return this.providerToReceivers.hashCode() + (this.receiverToProvider.hashCode() * 31);
    }

    public final String toString() {
        return "State(receiverToProviderName=" + String.valueOf(this.receiverToProvider) + ", providerNameToReceivers=" + String.valueOf(this.providerToReceivers) + ')';
    }
}
