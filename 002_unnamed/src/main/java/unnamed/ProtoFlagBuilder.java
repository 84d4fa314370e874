/*
 * Builder over an ot0 message held in field b: setFlags formats the int flags to a string, passes
 * it to ot0.顴, then ORs 8 into the value read through ot0.闥 and writes it back through ot0.驂.
 */
package unnamed;

import dramerex.z11$a;

public final class ProtoFlagBuilder extends z11$a {
    public void setFlags(int flags) {
        d$4();
        dramerex.ot0 message = (dramerex.ot0) this.b;
        message.getClass();
        dramerex.ot0.顴(message, StringFormatter.format(flags));
        dramerex.ot0.驂(message, dramerex.ot0.闥(message) | 8);
    }

    public ProtoFlagBuilder(dramerex.z11 owner) {
        super(owner);
    }
}
