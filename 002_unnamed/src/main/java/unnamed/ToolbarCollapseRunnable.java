/*
 * Runnable that acts on a Toolbar according to its mode. Mode 0 collapses the action view of the
 * menu presenter's pending item, and any other mode calls toolbar.蠵().
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarCollapseRunnable implements Runnable {

	public final byte mode;
	public final Toolbar toolbar;


	public ToolbarCollapseRunnable(Toolbar toolbar, byte mode) {
		this.mode = mode;
		this.toolbar = toolbar;
	}

	@Override
	public final void run() {

		byte mode = this.mode;
		Toolbar toolbar = this.toolbar;

		switch (mode) {

			case 0:
				ToolbarMenuPresenter presenter = toolbar.鰶;

				ActionView item;
				// A missing presenter or a missing pending item makes mode 0 do nothing.
				if (presenter == null) {
					item = null;
				} else {
					item = presenter.pendingItem;
				}

				if (item != null) {
					item.collapseActionView();
				}
				return;

			default:
				toolbar.蠵();
		}
	}
}
