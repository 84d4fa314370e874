/*
 * On click, opens the market page for the item's package from the fragment's activity, with -1 as
 * the last argument.
 */
package unnamed;

import android.view.View;

public final class ShowDetailClickListener implements View.OnClickListener {
	public final com.lorsaza.gphone.acc.wnd.AppCacheFrg fragment;
	public final AppInfo item;

	public ShowDetailClickListener(com.lorsaza.gphone.acc.wnd.AppCacheFrg fragment, AppInfo item) {
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// requireActivity throws when the fragment is detached.
		AppActions.openMarket(this.fragment.requireActivity(), this.item.packageName, -1);
	}
}
