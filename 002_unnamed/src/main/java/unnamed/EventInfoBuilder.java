/*
 * Builder for an fq2 message. Each setter calls d$4 first, then writes one field and ORs that
 * field's bit into the message's bitmask: 1 for enabled, 4 for status, 8 for count, 0x20 for
 * timestamp and 0x40 for level.
 */
package unnamed;

import dramerex.eq2;
import dramerex.fq2;
import dramerex.z11;
import dramerex.z11$a;

public final class EventInfoBuilder extends z11$a {
    public EventInfoBuilder(z11 owner) {
        super(owner);
    }

    public final void setEnabled(boolean enabled) {
        this.d$4();
        fq2 message = (fq2)this.b;
        fq2.顴(message, fq2.闥(message) | 1);
        fq2.ص(message, enabled);
    }

    public final void setStatus(eq2 status) {
        this.d$4();
        fq2 message = (fq2)this.b;
        // Stores the enum's numeric value, not the enum object.
        fq2.瓘(message, status.getNumber());
        fq2.顴(message, fq2.闥(message) | 4);
    }

    public final void setLevel(int level) {
        this.d$4();
        fq2 message = (fq2)this.b;
        fq2.顴(message, fq2.闥(message) | 0x40);
        fq2.驂(message, level);
    }

    public final void setTimestamp(long timestamp) {
        this.d$4();
        fq2 message = (fq2)this.b;
        fq2.顴(message, fq2.闥(message) | 0x20);
        fq2.躠(message, timestamp);
    }

    public final void setCount(int count) {
        this.d$4();
        fq2 message = (fq2)this.b;
        fq2.顴(message, fq2.闥(message) | 8);
        fq2.臠(message, count);
    }
}
