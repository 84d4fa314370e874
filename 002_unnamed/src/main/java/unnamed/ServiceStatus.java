/*
 * Service states with fixed numeric values; UNRECOGNIZED carries -1 for a value outside the known
 * set.
 */
package unnamed;

public enum ServiceStatus implements NumberedEnum {
    UNKNOWN_STATUS(0),
    ENABLED(1),
    DISABLED(2),
    DESTROYED(3),
    UNRECOGNIZED(-1);

    public final int number;

    ServiceStatus(int i) {
        this.number = i;
    }

    public final int getNumber() {
        // Every constant except UNRECOGNIZED returns its number. UNRECOGNIZED calls efa.鱕 and
        // yields 0 if that call returns.
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        efa.鱕("Can't get the number of an unknown enum value.");
        return 0;
    }
}
