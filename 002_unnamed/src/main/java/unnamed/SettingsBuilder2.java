/*
 * Builder that edits the dramerex.ga1 message held in field b. setMode translates a mode number
 * before passing it to ga1.齴, and setLabel hands a string to the message's b method. Both setters
 * call d$4() before touching the message.
 */
package unnamed;

import dramerex.z11$a;

public final class SettingsBuilder2 extends z11$a {
    public final void setMode(int i) {
        d$4();
        dramerex.ga1 message = (dramerex.ga1) this.b;
        message.getClass();
        if (i == 6) {
            dramerex.rk1.a();
            throw null;
        }
        int mode;
        // Inputs 1 to 5 map to 0 to 4; for example, setMode(3) passes 2.
        switch (i) {
            case 1:
                mode = 0;
                break;
            case 2:
                mode = 1;
                break;
            case 3:
                mode = 2;
                break;
            case 4:
                mode = 3;
                break;
            case 5:
                mode = 4;
                break;
            case 6:
                mode = -1;
                break;
            default:
                throw null;
        }
        dramerex.ga1.齴(message, mode);
    }

    public final void setLabel(String str) {
        d$4();
        ((dramerex.ga1) this.b).b(str);
    }

    public SettingsBuilder2(dramerex.z11 builder) {
        super(builder);
    }
}
