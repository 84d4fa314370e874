package unnamed;

/**
 * Posted on the event bus when a root batch command starts (isStart) or ends one package; error is
 * null on success.
 */
public final class BatchCmdStartEvent {
    public String pkgName;
    public boolean isStart;
    public String error;
}
