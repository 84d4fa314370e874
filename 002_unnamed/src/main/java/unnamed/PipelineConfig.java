/*
 * Holds an immutable set of collaborators, flags and a priority. `submitBatch` copies the given
 * list and puts a new `dtd` at its front. It then has `context.slots` apply the list as edit
 * commands and hands the resulting `edd` to `invoker`.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PipelineConfig {
  public final Registry context;
  public final Logger2 repository;
  public final edd factory;
  public final boolean enabled;
  public final boolean verbose;
  public final FloatHolder sink;
  public final MetricsSink provider;
  public final BoundedTextBuffer reporter;
  public final IntegerHolder handler;
  public final ValueInvoker invoker;
  public final int priority;

  public PipelineConfig(
      Registry context,
      Logger2 repository,
      edd factory,
      boolean enabled,
      boolean verbose,
      FloatHolder sink,
      MetricsSink provider,
      BoundedTextBuffer reporter,
      IntegerHolder handler,
      ValueInvoker invoker,
      int priority) {
    this.context = context;
    this.repository = repository;
    this.factory = factory;
    this.enabled = enabled;
    this.verbose = verbose;
    this.sink = sink;
    this.provider = provider;
    this.reporter = reporter;
    this.handler = handler;
    this.invoker = invoker;
    this.priority = priority;
  }

  public final void submitBatch(final List block) {
    SlotHolder fetcher = context.slots;
    // The copy keeps the caller's list unchanged by the insertion below.
    final List list = new ArrayList((Collection) block);
    // For example, [a, b] becomes [dtd, a, b], so the `dtd` command is always applied first.
    list.add(0, new dtd());
    // This local `provider` is the result of applying the edits, not the `provider` field.
    final edd provider = fetcher.applyEditCommands(list);
    invoker.invoke(provider);
  }
}
