/*
 * Builder for a message type. setTimestamp first calls d$4, then works on the message held in b:
 * it ORs 524288 (bit 19) into the int read by 闥 and written by 攮, and stores the timestamp with ة.
 */
package unnamed;

import dramerex.z11$a;

public final class TimestampFieldBuilder extends z11$a {
    public final void setTimestamp(long timestamp) {
        d$4();
        dramerex.ci message = (dramerex.ci) this.b;
        dramerex.ci.攮(message, dramerex.ci.闥(message) | 524288);
        dramerex.ci.ة(message, timestamp);
    }

    public TimestampFieldBuilder(dramerex.z11 owner) {
        super(owner);
    }
}
