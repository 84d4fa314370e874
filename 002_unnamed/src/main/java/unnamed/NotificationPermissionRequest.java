/*
 * Requests the POST_NOTIFICATIONS runtime permission on behalf of an activity and reports the
 * outcome through callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

public final class NotificationPermissionRequest {
	public final PermissionSource wnd;
	public final Activity activity;
	public final ContentLambda7 callback;

	public NotificationPermissionRequest(PermissionSource _wnd, Activity _activity, ContentLambda7 _callback) {
		wnd = _wnd;
		activity = _activity;
		callback = _callback;
	}

	/**
	 * The do-while(false) lets each check break straight to the callback. The callback runs with
	 * true when the platform check fails, when the permission is already granted, or when
	 * requestIfNeededWithCallback returns true. A false return skips the callback.
	 */
	public void request(Context context) {
		// Only asks when the platform needs the notification permission and it is not granted yet
		do {
			if (!ApiLevelChecker.checkNotificationSupport()) break;
			if (ActivityLauncher2.hasPermissionGranted(context)) break;

			String[] perms = {"android.permission.POST_NOTIFICATIONS"};
			if (!RuntimePermissionsWnd.requestIfNeededWithCallback(activity, wnd, perms)) {
				return;
			}
		} while (false);

		callback.invoke(context, true);
	}
}
