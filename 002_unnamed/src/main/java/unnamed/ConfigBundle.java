/*
 * Holds a session entry together with six separately supplied holders. Both overridden accessors
 * derive from the session: the descriptor is its region and the host is the session itself.
 */
package unnamed;

public final class ConfigBundle extends ConfigBase {
    public final ResultEntry session;
    public final MultiTypeHolder clock;
    public final MultiTypeHolder retries;
    public final MultiTypeHolder backoff;
    public final MultiTypeHolder logger;
    public final MultiTypeHolder metrics;
    public final MultiTypeHolder tracer;

    /**
     * Every argument is stored as given, with no null checks; a null session makes getDescriptor
     * throw.
     */
    public ConfigBundle(
        ResultEntry session,
        MultiTypeHolder clock,
        MultiTypeHolder retries,
        MultiTypeHolder backoff,
        MultiTypeHolder logger,
        MultiTypeHolder metrics,
        MultiTypeHolder tracer
    ) {
        this.session = session;
        this.clock = clock;
        this.retries = retries;
        this.backoff = backoff;
        this.logger = logger;
        this.metrics = metrics;
        this.tracer = tracer;
    }

    @Override
    public final Region3 getDescriptor() {
        return this.session.region;
    }

    @Override
    public final BaseResult getHost() {
        return this.session;
    }
}
