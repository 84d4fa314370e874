/*
 * Click listener that moves the startup window to the step after the current one by calling
 * goToStep with step plus one.
 */
package unnamed;

import android.view.View;

public final class PageIncrementListener implements View.OnClickListener {
	public final StartupWnd pager;

	public PageIncrementListener(StartupWnd startupWnd) {
		this.pager = startupWnd;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		StartupWnd startupWnd = this.pager;
		startupWnd.goToStep(startupWnd.step + 1);
	}
}
