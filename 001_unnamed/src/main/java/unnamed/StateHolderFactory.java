/*
 * Wraps the holder's current window, possibly null, in a new StateHolder.Entry on each call.
 */
package unnamed;

public final class StateHolderFactory implements Supplier {
	public final StateHolder holder;

	public StateHolderFactory(StateHolder stateHolder) {
		this.holder = stateHolder;
	}

	@Override
	public final Object invoke() {
		StartupWnd startup = holder.window;
		if (startup == null) {
			startup = null;
		}
		return new StateHolder.Entry(startup);
	}
}
