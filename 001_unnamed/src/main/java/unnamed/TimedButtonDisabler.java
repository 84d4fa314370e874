/*
 * On start, for an AlertDialog, each non-null enabled button is disabled and its earlier state
 * recorded. restoreTask is then posted with a 3000 ms delay. restoreButtons cancels any pending
 * post and re-enables only the buttons recorded as enabled. Cleanup removes the post before the
 * superclass tears down.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * Disables the enabled buttons of an AlertDialog for three seconds after start,
 * then enables them again.
 */
public abstract class TimedButtonDisabler extends AbstractLoader {
	public final RunnableTask2 restoreTask = new RunnableTask2() {

		@Override
		public final void execute() {
			restoreButtons();
		}
	};
	public boolean firstWasEnabled;
	public boolean secondWasEnabled;
	public boolean thirdWasEnabled;

	@Override
	public final void onDestroyCleanup() {
		// Prevents the delayed restore from running after destroy.
		DefaultFlagHolder.DEFAULT_INSTANCE.removeCallbacks(restoreTask);
		super.onDestroyCleanup();
	}

	@Override
	public final void onStartDisableButtons() {
		super.onStartDisableButtons();

		if (dialog instanceof AlertDialog) {
			// The assignment sits inside the condition, so a null button leaves its flag at the
			// earlier value.
			if (firstButton != null && (firstWasEnabled = firstButton.isEnabled())) {
				firstButton.setEnabled(false);
			}
			if (secondButton != null && (secondWasEnabled = secondButton.isEnabled())) {
				secondButton.setEnabled(false);
			}
			if (thirdButton != null && (thirdWasEnabled = thirdButton.isEnabled())) {
				thirdButton.setEnabled(false);
			}
			DefaultFlagHolder.DEFAULT_INSTANCE.postDelayed(restoreTask, 3000L);
		}
	}

	public final void restoreButtons() {
		// Cancels the pending post so a direct call and the timer do not both restore.
		DefaultFlagHolder.DEFAULT_INSTANCE.removeCallbacks(restoreTask);

		if (firstButton != null && firstWasEnabled) {
			firstButton.setEnabled(true);
		}
		if (secondButton != null && secondWasEnabled) {
			secondButton.setEnabled(true);
		}
		if (thirdButton != null && thirdWasEnabled) {
			thirdButton.setEnabled(true);
		}
	}
}
