/*
 * Writes a mode onto the q9 object held in b: the mode is mapped to an index passed to ص, and the
 * value from 闥 with the 8 bit set is passed to 驂.
 */
package unnamed;

import dramerex.z11$a;

public final class ModeSetter extends z11$a {
    public final void setMode(int mode) {
        d$4();
        dramerex.q9 target = (dramerex.q9)this.b;
        // getClass() fails with NullPointerException on a null target before anything is written.
        target.getClass();
        // Modes 1, 2 and 3 are stored as 0, 1 and 2; mode 4 is rejected.
        int i = 1;
        if (mode != 2) {
            i = 2;
            if (mode != 3) {
                if (mode == 4) {
                    dramerex.rk1.a();
                    throw null;
                }
                if (mode != 1) {
                    throw null;
                }
                i = 0;
            }
        }
        dramerex.q9.ص(i, target);
        dramerex.q9.驂(dramerex.q9.闥(target) | 8, target);
    }

    public ModeSetter(dramerex.z11 owner) {
        super(owner);
    }
}
