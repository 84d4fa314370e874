/*
 * Returns the current enable flag of an AppSettings2, boxed as a Boolean, each time it is invoked.
 * Both caseId branches read the same field, so caseId never changes the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FlagSupplier implements Function0 {
    public final byte caseId;
    public final AppSettings2 source;

    public Object invoke() {
        boolean enabled;
        switch (this.caseId) {
            case 0:
                enabled = source.enable;
                break;
            default:
                enabled = source.enable;
                break;
        }
        return enabled;
    }

    public FlagSupplier(AppSettings2 source, byte caseId) {
        this.caseId = caseId;
        this.source = source;
    }
}
