/*
 * Combines two objects behind both interfaces: `onResult` and `getValue` go to `primary`, while
 * `provide` comes from `secondary`.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DelegatingValueHolder implements ResultCallback5, ResultProvider {
  public final ResultCallback5 primary;
  public final ResultProvider secondary;

  public DelegatingValueHolder(ResultCallback5 primary, ResultProvider secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public final void onResult(Object newValue) {
    primary.onResult(newValue);
  }

  @Override
  public final Object getValue() {
    return primary.getValue();
  }

  @Override
  public final CoroutineContext provide() {
    return secondary.provide();
  }
}
