package unnamed;

public interface BeginGate {
    /**
     * Evaluated once, when the interface initializes; the value is always true.
     */
    boolean begin = begin();

    static boolean begin() {
        // Loads GateMode together with this interface.
        GateMode mode = GateMode.instance;
        return true;
    }
}
