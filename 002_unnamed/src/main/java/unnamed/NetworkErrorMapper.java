/*
 * Turns a network failure into a result message. It calls fetcher.g.b with an event id chosen by
 * kind, then builds a fresh ot0 with flags set to 13. Both branches build the message the same way
 * and differ only in the event id they record.
 */
package unnamed;

import dramerex.is0;
import dramerex.lz2;
import dramerex.ot0;

public final class NetworkErrorMapper implements Transformer3 {

    // 0 maps unknown-host errors, any other value maps socket errors.
    public final byte kind;

    public final lz2 fetcher;

    public NetworkErrorMapper(lz2 fetcher, byte b) {
        this.kind = b;
        this.fetcher = fetcher;
        int i = 61669376 - (-1545453308 + 8195);
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.kind;
        lz2 fetcher = this.fetcher;
        switch (b) {
            case 0:
                // The event is recorded before the message is built.
                fetcher.g.b(is0.EVENT_ID_ORCAS_FETCHER_PROGRAM_UNKNOWN_HOST_EXCEPTION);
                ProtoFlagBuilder boolMessageBuilder = ot0.z();
                // Both branches set the same flags value, so the returned message alone does not
                // show which of the two events was recorded.
                boolMessageBuilder.setFlags(13);
                return (ot0) boolMessageBuilder.b();
            default:
                fetcher.g.b(is0.EVENT_ID_ORCAS_FETCHER_PROGRAM_SOCKET_EXCEPTION);
                ProtoFlagBuilder boolMessageBuilder2 = ot0.z();

                boolMessageBuilder2.setFlags(13);
                return (ot0) boolMessageBuilder2.b();
        }
    }
}
