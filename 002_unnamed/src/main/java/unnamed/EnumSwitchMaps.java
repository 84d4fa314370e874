/*
 * Static tables that map enum constant positions to 1-based case numbers for StatusKind, ModeKind
 * and PhaseKind, each table sized by values().length. Each store sits in its own try that catches
 * NoSuchFieldError, and a slot that is never assigned keeps the int default 0.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$StatusKind;
    public static final int[] $SwitchMap$unnamed$ModeKind;
    public static final int[] $SwitchMap$unnamed$PhaseKind;

    static {
        int[] statusMap = new int[StatusKind.values().length];
        try {
            // Example: statusMap[0] = 1 and statusMap[3] = 4, so position p maps to case p + 1.
            statusMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$StatusKind = statusMap;
        int[] modeMap = new int[ModeKind.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ModeKind = modeMap;
        // PhaseKind's table fills five slots, positions 0 to 4, with cases 1 to 5, while the other
        // two tables fill four.
        int[] phaseMap = new int[PhaseKind.values().length];
        try {
            phaseMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            phaseMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            phaseMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            phaseMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            phaseMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$PhaseKind = phaseMap;
    }
}
