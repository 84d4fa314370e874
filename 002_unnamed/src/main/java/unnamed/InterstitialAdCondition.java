/*
 * Shows the ad only when the owner window has a view model, no fragment is on screen, and the
 * controller's showIfReady, tried only after that check, returns true.
 */
package unnamed;

import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

public final class InterstitialAdCondition extends AdCondition {
	public final AppOptsWnd owner;

	public InterstitialAdCondition(AppOptsWnd owner) {
		this.owner = owner;
	}

	public final boolean shouldShowAd() {
		AppOptsWnd self = owner;
		if (self.viewModel != null) {
			AdInterstitialManager.companion.GetInstance();

			if (InterstitialController.isNoFragmentOnScreen(self) && InterstitialController.showIfReady(self)) {
				return true;
			}
		}

		return false;
	}
}
