/*
 * Forwards a view state to listener only when it differs from the last state seen, compared
 * null-safely, and then remembers it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Observes changes to the view state.
 */
public final class StateObserver extends BaseEvent implements Sink {

  public ViewState currentState;

  public Function1 listener;

  @Override
  public final void emit(ViewState newState) {
    if (!Intrinsics.areEqual(currentState, newState)) {
      currentState = newState;
      listener.invoke(newState);
    }
  }
}
