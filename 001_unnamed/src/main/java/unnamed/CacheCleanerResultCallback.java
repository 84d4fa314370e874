package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;

import com.lorsaza.gphone.acc.dash.OpenCacheCleanerAction;
import com.lorsaza.gphone.acc.dash.OptionsFrg;

/**
 * Result of the permission screen opened for the app cache list: once the dashboard fragment is
 * resumed, OpenCacheCleanerAction checks the permissions again and opens the list.
 */
public final class CacheCleanerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final OptionsFrg fragment;

    public CacheCleanerResultCallback(OptionsFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        LifecycleOwnerLaunchKt.launchWhen(fragment, Lifecycle.State.RESUMED,
                new OpenCacheCleanerAction(result, fragment, null));
    }
}
