/*
 * Builder step that sets bit 1 in a flags value on the wrapped object and then stores a long into
 * it.
 */
package unnamed;

import dramerex.z11$a;

public final class TimestampBuilder extends z11$a
{

    public final void setTimestamp(final long value) {
        // d$4 runs first, before this.b is read and changed.
        d$4();
        final dramerex.b7 data = (dramerex.b7) this.b;
        // The flags are read through one accessor, ORed with 1 and written back through another,
        // before the value itself is stored.
        dramerex.b7.讟(data, dramerex.b7.矘(data) | 1);
        int i = 0 - -804257792;
        dramerex.b7.鷦(data, value);
    }

    public TimestampBuilder(final dramerex.z11 owner) {
        super(owner);
    }

}
