package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;

import com.lorsaza.gphone.acc.dash.OptionsFrg;
import com.lorsaza.gphone.acc.dash.OpenSdCleanerAction;

/**
 * One callback class served two targets, chosen by kind. Kind 0 was the notification-permission
 * request (CheckPostNotificationsPermission, which this app version does not have, and no caller
 * passes 0); every kind here needs an OptionsFrg. A mismatched target throws ClassCastException.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        // Both branches pass RESUMED as the lifecycle state to launchWhen, together with the
        // activity result.
        Lifecycle.State state = Lifecycle.State.RESUMED;
        Object obj2 = this.target;
        switch (i) {
            default:
                {
                    OptionsFrg optionsFrg = (OptionsFrg) obj2;
                    ActivityResult activityResult = (ActivityResult) obj;
                    OptionsFrg.Companion companion = OptionsFrg.companion;
                    LifecycleOwnerLaunchKt.launchWhen(optionsFrg, state, new OpenSdCleanerAction(activityResult, optionsFrg, null));
                    break;
                }
        }
    }
}
