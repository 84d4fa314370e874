package unnamed;

public abstract class WorkTimeouts {
    
    public static final int TIMEOUT_MS;

    static {
        Logger7.getLogger("UnfinishedWorkListener");
        TIMEOUT_MS = 60 * 60 * 1000;
    }
}
