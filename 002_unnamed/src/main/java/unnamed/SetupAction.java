/*
 * Runs one of three setup steps as a no-argument callback that always returns KotlinUnit.INSTANCE,
 * choosing the step by the mode byte fixed at construction. The host fragment and launcher are
 * kept so that the step can start an activity when the callback fires. The two-argument
 * constructor fixes mode at 2, which falls to the default branch.
 */
package unnamed;

import android.content.Intent;

import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;

public final class SetupAction implements Function0 {
    // 0: ask for the notification permission, 1: mark the setup description as shown and open About, else: open usage access settings
    public final byte mode;
    public final androidx.fragment.app.FragmentActivity fragment;
    public final ActivityResultLauncher launcher;

    /**
     * Stores whatever mode the caller passes. Any byte other than 0 or 1 behaves like the
     * usage-access branch.
     */
    public SetupAction(androidx.fragment.app.FragmentActivity host, ActivityResultLauncher activityLauncher, byte b) {
        this.mode = b;
        this.fragment = host;
        this.launcher = activityLauncher;
        int i = 32785 - 1;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        ActivityResultLauncher activityLauncher = this.launcher;
        androidx.fragment.app.FragmentActivity host = this.fragment;
        Unit kotlinUnit = Unit.INSTANCE;
        switch (b) {
            case 0:
                RuntimePermissionsWnd.requestIfNeededWithCallback(host, activityLauncher, new String[]{"android.permission.POST_NOTIFICATIONS"});
                return kotlinUnit;
            case 1:
                // The "d" flag is written and applied before the About screen is launched, so it
                // is already stored if that launch throws.
                ScopedException forTag = ConstantsHolder4.DEFAULT_INSTANCE.forTag("AppSetupShowDescFrg");
                PreferenceEditor preferenceEditor = new PreferenceEditor(forTag);
                preferenceEditor.putBoolean("d", true);
                preferenceEditor.applyChanges(true);
                String str = AboutWnd.TAG;
                activityLauncher.launch(AboutWnd.createIntent(host, 2), null);
                return kotlinUnit;
            default:
                // Only this branch catches launch failures. Any Exception is handed to
                // ChainSolver.report with the host, and Unit is still returned.
                try {
                    activityLauncher.launch(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), null);
                    return kotlinUnit;
                } catch (Exception e) {
                    ChainSolver.report(65029, host);
                    return kotlinUnit;
                }
        }
    }

    public SetupAction(ActivityResultLauncher activityLauncher, androidx.fragment.app.FragmentActivity host) {
        this.mode = (byte) 2;
        this.launcher = activityLauncher;
        this.fragment = host;
    }
}
