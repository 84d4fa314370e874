package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.dash.OptionsFrg;

/**
 * Click on the dashboard's ad button: shows an interstitial ad when one is loaded and may be shown.
 */
public final class TriggerAdClickListener implements View.OnClickListener {
    public final OptionsFrg wnd;

    public TriggerAdClickListener(OptionsFrg wnd) {
        this.wnd = wnd;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = wnd.getActivity();
        if (activity != null) {
            AppInterstitialManager.getInstance().showAdNow(activity, false, false);
        }
    }
}
