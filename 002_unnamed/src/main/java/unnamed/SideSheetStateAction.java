/*
 * Implements performAction by passing a stored state to the given SideSheetBehavior through its 纛
 * method and always reporting true.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateAction implements dia {
	public final boolean performAction(View view) {
		SideSheetBehavior behavior = this.behavior;
		behavior.纛(this.state);
		return true;
	}
	public SideSheetStateAction(SideSheetBehavior behavior, int i) {
		this.behavior = behavior;
		// The int is narrowed to byte, so only values from -128 to 127 survive unchanged; 300, for
		// example, becomes 44.
		this.state = (byte) i;
	}
	public final SideSheetBehavior behavior;
	public final byte state;
}
