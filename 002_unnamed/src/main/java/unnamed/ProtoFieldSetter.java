/*
 * Converts an integer code through MessageFormatter.fromCode, passes it to the ot0 message held by
 * the superclass, then ORs 8 into a value of that message and stores it back.
 */
package unnamed;

import dramerex.z11$a;

public final class ProtoFieldSetter extends z11$a {
    public final void setCodedValue(int codedValue) {
        d$4();
        dramerex.ot0 message = (dramerex.ot0) this.b;
        message.getClass();
        dramerex.ot0.鸐(message, MessageFormatter.fromCode(codedValue));
        dramerex.ot0.鷒(message, dramerex.ot0.齴(message) | 8);
    }

    public ProtoFieldSetter(dramerex.z11 defaultInstance) {
        super(defaultInstance);
    }
}
