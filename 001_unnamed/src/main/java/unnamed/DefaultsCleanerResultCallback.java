package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;

import com.lorsaza.gphone.acc.dash.OpenDefaultsCleanerAction;
import com.lorsaza.gphone.acc.dash.OptionsFrg;

/**
 * Result of the permission screen opened for the defaults cleaner: once the dashboard fragment is
 * resumed, OpenDefaultsCleanerAction checks the permissions again and opens the cleaner.
 */
public final class DefaultsCleanerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final OptionsFrg fragment;

    public DefaultsCleanerResultCallback(OptionsFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        LifecycleOwnerLaunchKt.launchWhen(fragment, Lifecycle.State.RESUMED,
                new OpenDefaultsCleanerAction(result, fragment, null));
    }
}
