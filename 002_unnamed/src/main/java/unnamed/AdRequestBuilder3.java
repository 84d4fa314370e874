/*
 * Builder over a dramerex.z11 message whose setTimestamp ORs 2 into a value read from the held as0
 * message, then passes that value and the timestamp to as0.
 */
package unnamed;

import dramerex.z11$a;

public final class AdRequestBuilder3 extends z11$a {

    public AdRequestBuilder3(dramerex.z11 owner) {
        super(owner);
    }

    public final void setTimestamp(long timestamp) {
        d$4();
        dramerex.as0 message = (dramerex.as0) this.b;
        dramerex.as0.驂(message, dramerex.as0.闥(message) | 2);
        dramerex.as0.顴(message, timestamp);
        int i = 0xfbffffe4 ^ 0xffffcb1f;
    }
}
