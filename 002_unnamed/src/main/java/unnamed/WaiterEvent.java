/*
 * Immutable holder of a WaitTarget whose string form wraps the target's text.
 */
package unnamed;

public final class WaiterEvent {
	public final WaitTarget target;

	public WaiterEvent(WaitTarget target) {
		this.target = target;
	}

	@Override
	public final String toString() {
		return "WaiterEB(" + this.target + ")";
	}
}
