/*
 * Mutable holder for a timestamp, the last pointer state and an active flag, starting at 0, null
 * and false.
 */
package unnamed;

public final class SessionState2 extends CommonUtils3 {

    public long timestamp;
    public PointerState lastEvent;
    public boolean isActive;
}
