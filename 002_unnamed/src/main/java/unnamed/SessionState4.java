/*
 * Mutable record of a session's job, flow, request, result, data and its running, loaded and
 * paused flags.
 */
package unnamed;

public final class SessionState4 {
    public BinaryFunction job;
    public ResultCallback5 flow;
    public ComposeHost request;
    public SessionResult result;
    public Object data;
    public boolean isRunning;
    public boolean isLoaded;
    public boolean isPaused;
}
