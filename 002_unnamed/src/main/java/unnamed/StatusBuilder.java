/*
 * Builder whose setCode translates an input code into another integer and stores it on the wrapped
 * se object through se.驂.
 */
package unnamed;

import dramerex.rk1;
import dramerex.se;
import dramerex.z11;
import dramerex.z11$a;

public final class StatusBuilder extends z11$a {
    public final void setCode(int i) {
        int i2;
        // d$4 runs before the wrapped object in field b is read and changed.
        d$4();
        se seVar = (se) this.b;
        seVar.getClass();
        // Code 12 is handled before the switch: rk1.a() runs, and then a NullPointerException is
        // thrown.
        if (i == 12) {
            rk1.a();
            throw null;
        }
        // Codes 1 to 8 map to one less (for example 5 becomes 4), 9 and 10 keep their value and 11
        // becomes 255, while any code outside 1 to 12 throws a NullPointerException; no code maps
        // to 8.
        switch (i) {
            case 1:
                i2 = 0;
                break;
            case 2:
                i2 = 1;
                break;
            case 3:
                i2 = 2;
                break;
            case 4:
                i2 = 3;
                break;
            case 5:
                i2 = 4;
                break;
            case 6:
                i2 = 5;
                break;
            case 7:
                i2 = 6;
                break;
            case 8:
                i2 = 7;
                break;
            case 9:
                i2 = 9;
                break;
            case 10:
                i2 = 10;
                break;
            case 11:
                i2 = 255;
                break;
            case 12:
                i2 = -1;
                break;
            default:
                throw null;
        }
        se.驂(seVar, i2);
    }

    public StatusBuilder(z11 owner) {
        super(owner);
    }
}
