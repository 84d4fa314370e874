package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.misc.AdFreeRewardedVideoWnd;

/**
 * The ad-free offer that the main screens add once the remote session limit is reached: while a
 * rewarded ad can be loaded it offers an ad-free period for watching one, and opens the rewarded
 * video window when the user accepts.
 */
public final class PromoDialogFragment extends AbstractBase implements DialogInterface.OnClickListener {
    public static final String TAG = PromoDialogFragment.class.getName();

    /**
     * 0 inside an ad-free period, 1 when a rewarded ad can be loaded (the offer is shown), 2
     * otherwise.
     */
    public static int shouldShow(Context context, boolean remote) {
        return AdFreeRewardedVideoWnd.getAdFreeStatus(context, remote);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return AlertDialogBuilder.create(requireContext())
                .setTitle(R.string.my_acc_ads_AdFreeTitle)
                .setMessage(getString(R.string.my_acc_ads_NotifyAdFreePeriod, AdFreeGateWnd.gateMode))
                .setPositiveButton(R.string.my_acc_ads_WatchAd, this)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = getActivity();
        if (activity != null && which == DialogInterface.BUTTON_POSITIVE) {
            activity.startActivity(new Intent(activity, AdFreeRewardedVideoWnd.class));
        }
    }
}
