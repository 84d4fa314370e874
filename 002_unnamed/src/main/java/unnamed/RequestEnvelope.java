/*
 * Immutable holder of flags, a sequence number and a payload.
 */
package unnamed;

public final class RequestEnvelope {
    public final byte flags;
    public final StringPair4 payload;
    public final int sequence;

    public RequestEnvelope(int flags, int sequence, StringPair4 payload) {
        // Flags are narrowed to a byte, so 300 is stored as 44.
        this.flags = (byte) flags;
        this.sequence = sequence;
        this.payload = payload;
    }
}
