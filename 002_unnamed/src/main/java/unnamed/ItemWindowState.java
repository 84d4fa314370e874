/*
 * Holds an item index and a range state built around it.
 */
package unnamed;

public final class ItemWindowState implements PrefState {

	public final Channel2 state;

	public ItemWindowState(int index) {
		// Visible range is aligned to blocks of 30 items
		int rounded = index / 30 * 30;
		// For example, index 45 rounds down to 30, giving the range 0 to 160; index 250 gives 140
		// to 370.
		this.state = androidx.compose.runtime.cej.鷙(Numbers.rangeOf(Math.max(rounded - 100, 0), rounded + 130), TagConstants.TAG_13);
		this.index = index;
	}

	public int index;

	@Override
	public final Object getValue() {
		return ((SnapshotValue) state).getValue();
	}
}
