package unnamed;

public final class RequestEnvelope {
    public final byte flags;
    public final StringPair4 payload;
    public final int sequence;

    public RequestEnvelope(int i, int i2, StringPair4 stringPair4) {
        this.flags = (byte) i;
        this.sequence = i2;
        this.payload = stringPair4;
    }
}
