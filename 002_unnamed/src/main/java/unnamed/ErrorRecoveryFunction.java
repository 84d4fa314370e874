/*
 * Recovery function that logs a Throwable through the logger with a kind-specific event code and
 * returns a fallback value instead of rethrowing.
 */
package unnamed;

import dramerex.b34;
import dramerex.is0;
import dramerex.sz2;

public final class ErrorRecoveryFunction implements Transformer {
    public final byte kind;
    public final b34 logger;

    public ErrorRecoveryFunction(b34 b34Var, byte b) {
        this.kind = b;
        this.logger = b34Var;
    }

    @Override
    public final Object apply(Object th) {
        byte b = this.kind;
        b34 logger = this.logger;
        // Kind 0 returns sz2.x(); kind 1 and any other kind return an empty byte array, and each
        // kind logs under a different code.
        switch (b) {
            case 0:
                // The argument must be a Throwable, or the cast throws ClassCastException.
                Throwable th2 = (Throwable) th;
                is0 is0Var = is0.EVENT_ID_UNSPECIFIED;
                logger.a.a(20307, -1L, th2, null);
                return sz2.x();
            case 1:
                Throwable th3 = (Throwable) th;
                is0 is0Var2 = is0.EVENT_ID_UNSPECIFIED;
                logger.a.a(20309, -1L, th3, null);
                return new byte[0];
            default:
                Throwable th4 = (Throwable) th;
                is0 is0Var3 = is0.EVENT_ID_UNSPECIFIED;
                logger.a.a(20308, -1L, th4, null);
                return new byte[0];
        }
    }
}
