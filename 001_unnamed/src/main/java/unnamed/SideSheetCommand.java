/*
 * Accessibility command that sets a SideSheetBehavior to its stored state when performed, ignoring
 * the view and arguments, and always reports the command as handled.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetCommand implements AccessibilityViewCommand {
	public final SideSheetBehavior behavior;
	public final int state;

	public SideSheetCommand(SideSheetBehavior sideSheetBehavior, int state) {
		this.behavior = sideSheetBehavior;
		this.state = state;
	}

	@Override
	public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
		this.behavior.setState(this.state);
		return true;
	}
}
