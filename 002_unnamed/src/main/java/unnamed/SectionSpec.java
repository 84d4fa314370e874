/*
 * Describes one layout section by id and ordinal, handing out its schedule and callback and
 * running its invoker on demand. getMap returns one shared static config, not per-section data.
 * dispatch reads the context's snapshot at call time, so each run sees whatever snapshot the
 * context holds then.
 */
package unnamed;

import java.util.Map;

public final class SectionSpec implements LayoutSource {
    public final int id;
    public final ScheduleHolder schedule;
    public final ComposeLambda handler;
    public final OpDispatcher invoker;
    public final IntrinsicScope context;
    public final int ordinal;

    public SectionSpec(int id, int ordinal, ScheduleHolder schedule, ComposeLambda handler, OpDispatcher invoker, IntrinsicScope context) {
        this.id = id;
        this.ordinal = ordinal;
        this.schedule = schedule;
        this.handler = handler;
        this.invoker = invoker;
        this.context = context;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final Map getMap() {
        // Every section returns the same static map.
        return Alignment.currentConfig;
    }

    @Override
    public final BinaryFunction getCallback() {
        return this.handler;
    }

    @Override
    public final void dispatch() {
        // Read fresh on every call instead of being stored when the section is built.
        Snapshot snapshot = this.context.snapshot;
        this.invoker.invoke(snapshot);
    }

    @Override
    public final ObjectFunction getSchedule() {
        return this.schedule;
    }

    @Override
    public final int getOrdinal() {
        return this.ordinal;
    }
}
