/*
 * Builder that maps a small option code onto a value in its q9 message and then ORs 8 into another
 * q9 value.
 */
package unnamed;

import dramerex.q9;
import dramerex.rk1;
import dramerex.z11;
import dramerex.z11$a;

public final class AdSettingsFlagSetter extends z11$a {
    public AdSettingsFlagSetter(z11 adRequest) {
        super(adRequest);
    }

    public final void setFlag(int i) {
        d$4();
        q9 message = (q9) this.b;
        if (i == 4) {
            rk1.a();
            throw null;
        }
        // Codes 1, 2 and 3 become 0, 1 and 2. For example, code 2 skips both assignments, so i2
        // keeps its starting value of 1.
        int i2 = 1;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        throw null;
                    }
                    i2 = -1;
                } else {
                    i2 = 2;
                }
            }
        } else {
            i2 = 0;
        }
        q9.穰(i2, message);
        // Reads the current value with q9.齴, sets bit 8 and writes it back, leaving the other bits
        // as they were.
        q9.鷒(8 | q9.齴(message), message);
    }
}
