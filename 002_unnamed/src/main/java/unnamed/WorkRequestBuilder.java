/*
 * Builder whose build refuses two setups before producing a PeriodicRequest from the id, work spec
 * and backoff it holds.
 */
package unnamed;

public final class WorkRequestBuilder extends WorkBuilderBase {
    public WorkRequestBuilder(final Class cls) {
        super(cls);
    }

    @Override
    public final WorkBuilderBase asBuilder() {
        return this;
    }

    @Override
    public final RequestSpec build() {
        // idleMode together with a deviceIdle constraint is refused; the null return is reached
        // only if throwIllegal returns.
        if (idleMode) {
            final var workConstraints = workSpec.constraints;
            if (workConstraints.deviceIdle) {
                SwitchDispatcher.throwIllegalArgument("Cannot set backoff criteria on an idle mode job");
                return null;
            }
        }
        // An expedited spec is refused the same way; otherwise a new PeriodicRequest is made on
        // every call.
        if (!workSpec.expedited) {
            return new PeriodicRequest(id, workSpec, backoff);
        } else {
            SwitchDispatcher.throwIllegalArgument("PeriodicWorkRequests cannot be expedited");
            return null;
        }
    }
}
