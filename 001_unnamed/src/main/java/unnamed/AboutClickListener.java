/*
 * Click handler that opens the about window for a result from the activity of its options
 * fragment, passing 0 and -1.
 */
package unnamed;

import android.view.View;

import com.lorsaza.gphone.acc.dash.OptionsFrg;
import com.lorsaza.gphone.acc.wnd.AboutWnd;

public final class AboutClickListener implements View.OnClickListener {
	public final OptionsFrg wnd;

	public AboutClickListener(OptionsFrg wnd) {
		this.wnd = wnd;
	}

	@Override
	public final void onClick(final View view) {
		OptionsFrg.Companion companion = OptionsFrg.companion;
		AboutWnd.startForResult(wnd.getActivity(), 0, -1);
	}
}
