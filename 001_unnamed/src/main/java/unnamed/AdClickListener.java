package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.widget.UpgradeClickListener;

/**
 * Tap on an ad slot's placeholder: offers the way out of ads, as the upgrade button does (the
 * licence window while this build sells the licence, otherwise the pro app's store page).
 */
public final class AdClickListener implements View.OnClickListener {
    public final PendingRequest request;
    public final Activity activity;

    public AdClickListener(PendingRequest request, Activity activity) {
        this.request = request;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity instanceof FragmentActivity) {
            new UpgradeClickListener((FragmentActivity) activity).onClick(null, 0);
        }
    }
}
