/*
 * Builder-side setters that first call d$4() and then write into the target held in field b.
 * setErrorCode translates external codes to internal ones before storing them through the target's
 * static setter.
 */
package unnamed;

import dramerex.z11$a;

public final class ErrorCodeMapper extends z11$a {

    public ErrorCodeMapper(dramerex.z11 builder) {
        super(builder);
    }

    public final void sendMessage(String message) {
        d$4();
        ((dramerex.ga1) b).b(message);
    }

    public final void setErrorCode(int errorCode) {
        d$4();
        dramerex.ga1 target = (dramerex.ga1) this.b;
        // Code 6 leaves here, before the switch is reached.
        if (errorCode == 6) {
            dramerex.rk1.a();
            throw null;
        }
        int code;
        // Codes 1 to 5 shift down by one: for example, 3 is stored as 2. Values outside 1 to 6
        // reach the default branch.
        switch (errorCode) {
            case 1:
                code = 0;
                break;
            case 2:
                code = 1;
                break;
            case 3:
                code = 2;
                break;
            case 4:
                code = 3;
                break;
            case 5:
                code = 4;
                break;
            case 6:
                code = -1;
                break;
            default:
                throw null;
        }
        dramerex.ga1.闥(target, code);
    }

}
