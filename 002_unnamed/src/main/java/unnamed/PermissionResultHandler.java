/*
 * A suspend block that reacts to an ActivityResult for a PermissionOwner, in three variants chosen
 * by $switch_field. invoke builds a fresh copy through create, keeping the variant, result and
 * owner with the new continuation, and runs its invokeSuspend at once with Unit. Each variant
 * checks for a successful result and calls RuntimePermissionsWnd.launchIfNotGranted with its own
 * request and permission set. It opens a window activity only when that call returns true: variant
 * 0 opens AppListWnd, variant 1 DefaultCleanerWnd, and any other byte SdCleanerWnd.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd;
import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

public final class PermissionResultHandler extends ContinuationImpl implements Function2 {
    public final byte $switch_field;
    public final ActivityResult $handler;
    public final PermissionOwner $owner;

    public PermissionResultHandler(ActivityResult activityResult, PermissionOwner permissionOwner, Continuation continuation, byte b) {
        super(2, continuation);
        this.$switch_field = b;
        this.$handler = activityResult;
        this.$owner = permissionOwner;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        byte b = this.$switch_field;
        ActivityResult activityResult = this.$handler;
        PermissionOwner permissionOwner = this.$owner;
        switch (b) {
            case 0:
                return new PermissionResultHandler(activityResult, permissionOwner, continuation, (byte) 0);
            case 1:
                return new PermissionResultHandler(activityResult, permissionOwner, continuation, (byte) 1);
            default:
                return new PermissionResultHandler(activityResult, permissionOwner, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$switch_field;
        Unit unit = Unit.INSTANCE;
        CoroutineScope4 coroutineScope4 = (CoroutineScope4) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            case 0:
                ((PermissionResultHandler) create(continuation, coroutineScope4)).invokeSuspend(unit);
                return unit;
            case 1:
                ((PermissionResultHandler) create(continuation, coroutineScope4)).invokeSuspend(unit);
                return unit;
            default:
                ((PermissionResultHandler) create(continuation, coroutineScope4)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.$switch_field;
        Unit unit = Unit.INSTANCE;
        PermissionOwner permissionOwner = this.$owner;
        ActivityResult activityResult = this.$handler;
        switch (b) {
            case 0:
                // ResultUtils.throwOnFailure runs on the resume value before any other work.
                ResultUtils.throwOnFailure(obj);
                // -1 is Activity.RESULT_OK; any other result code leaves the window unopened.
                if (activityResult.getResultCode() == -1) {
                    SettingsHelper settingsHelper = PermissionOwner.SETTINGS;
                    PermissionRequest permissionRequest = permissionOwner.getOverlayCallback;
                    String[] overlayPermissions = RuntimePermissionsWnd.getOverlayPermissions();
                    // When launchIfNotGranted returns false, nothing else happens here.
                    if (RuntimePermissionsWnd.launchIfNotGranted(permissionOwner.getContext(), permissionRequest, overlayPermissions)) {
                        Activity activity = permissionOwner.getActivity();
                        int i = AppListWnd.DEFAULT_FLAG;
                        Intent intent = new Intent(activity, AppListWnd.class);
                        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing instance of
                        // the window in the task is brought forward and the activities above it
                        // are finished.
                        intent.addFlags(67108864);
                        activity.startActivity(intent);
                    }
                }
                return unit;
            case 1:
                ResultUtils.throwOnFailure(obj);
                if (activityResult.getResultCode() == -1) {
                    SettingsHelper settingsHelper2 = PermissionOwner.SETTINGS;
                    // Same flow as variant 0, but with grantCallback, and it leads to
                    // DefaultCleanerWnd.
                    PermissionRequest permissionRequest2 = permissionOwner.grantCallback;
                    String[] overlayPermissions2 = RuntimePermissionsWnd.getOverlayPermissions();
                    if (RuntimePermissionsWnd.launchIfNotGranted(permissionOwner.getContext(), permissionRequest2, overlayPermissions2)) {
                        Activity activity2 = permissionOwner.getActivity();
                        String str = DefaultCleanerWnd.REFRESH_ACTION;
                        Intent intent2 = new Intent(activity2, DefaultCleanerWnd.class);
                        intent2.addFlags(67108864);
                        activity2.startActivity(intent2);
                    }
                }
                return unit;
            default:
                ResultUtils.throwOnFailure(obj);
                if (activityResult.getResultCode() == -1) {
                    SettingsHelper settingsHelper3 = PermissionOwner.SETTINGS;
                    // Storage permissions and storageGrant take the place of the overlay ones used
                    // by the other variants.
                    PermissionRequest permissionRequest3 = permissionOwner.storageGrant;
                    String[] storagePermissions = RuntimePermissionsWnd.getStoragePermissions();
                    if (RuntimePermissionsWnd.launchIfNotGranted(permissionOwner.getContext(), permissionRequest3, storagePermissions)) {
                        Activity activity3 = permissionOwner.getActivity();
                        String str2 = SdCleanerWnd.KEY_NEED_REFRESH;
                        Intent intent3 = new Intent(activity3, SdCleanerWnd.class);
                        intent3.addFlags(67108864);
                        activity3.startActivity(intent3);
                    }
                }
                return unit;
        }
    }
}
