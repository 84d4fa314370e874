/*
 * Producer whose invoke picks one of three launches by the kind byte. Kind 0 hands
 * POST_NOTIFICATIONS to RuntimePermissionsWnd.launchIfNotGranted. Kind 1 writes a boolean to the
 * AppSetupShowDescFrg preferences and launches the intent from ValuePolicy.createAboutIntent. Any
 * other kind opens the usage-access settings screen, and the two-argument constructor always
 * selects kind 2. Every path returns dcy.鰤.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;

import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

public final class PermissionOrSettingsAction implements Producer {
    public final byte $kind;
    public final androidx.fragment.app.hzk $context;
    public final ActivityLauncher $pick;

    public PermissionOrSettingsAction(androidx.fragment.app.hzk context, ActivityLauncher pick, byte kind) {

        $kind = kind;
        $context = context;
        $pick = pick;
    }

    public PermissionOrSettingsAction(ActivityLauncher pick, androidx.fragment.app.hzk context) {
        $kind = 2;
        $pick = pick;
        $context = context;
    }

    @Override
    public Object invoke() {
        byte $kind = this.$kind;
        final dcy result = dcy.鰤;
        final androidx.fragment.app.hzk $context = this.$context;
        final ActivityLauncher $pick = this.$pick;
        switch ($kind) {
            case 0:
                RuntimePermissionsWnd.launchIfNotGranted($context, $pick, new String[]{Manifest.permission.POST_NOTIFICATIONS});
                break;
            case 1:
                egd regPref = ITargetContext.INSTANCE.from("AppSetupShowDescFrg");
                // The preference write is applied before the about intent is launched.
                PrefEditor editor = new PrefEditor(regPref);
                editor.putBoolean("", true);
                editor.apply(true);
                String aboutKey = AboutWnd.EXTRA_KEY;
                $pick.launch(ValuePolicy.createAboutIntent($context, 2), null);
                break;
            default:
                try {
                    // A failure to launch is caught rather than thrown, and error code 65029 is
                    // shown against the context instead.
                    $pick.launch(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), null);
                } catch (Exception e) {
                    PendingIntents.showError(65029, $context);
                }
                break;
        }
        return result;
    }
}
