/*
 * Immutable wrapper around one Host reference set at construction.
 */
package unnamed;

public final class HostHolder {
    public final Host value;

    public HostHolder(Host host) {
        this.value = host;
    }
}
