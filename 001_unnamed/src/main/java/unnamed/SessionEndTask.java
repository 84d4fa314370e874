package unnamed;

/**
 * Writes the end of a usage session to the run log.
 */
public final class SessionEndTask implements Runnable {
    @Override
    public final void run() {
        RunLogHelper.logDebug(BaseApplication.AppHolder.getInstance(), "session end");
    }
}
