/*
 * Performs one of several activity-bound actions each time it is invoked as a no-argument
 * function, choosing the action by a byte id fixed at construction. Ids 0, 1, 3 and 4 launch
 * coroutine work on the activity's scope with the main-immediate dispatcher. Id 2 opens an
 * export-location picker, 5 opens HistoryWnd, 6 calls OrientationUtil.lockOrientation, and any
 * other id calls CleanerSettings.openMoreApps; every path returns the shared unit value.
 */
package unnamed;

import android.content.Intent;

import com.lorsaza.gphone.acc.CacheCleaner.ClearCacheIgnoredImportWnd;
import com.lorsaza.gphone.acc.group.ui.AppGroupsImportWnd;
import com.lorsaza.gphone.acc.group.ui.MySelectDirWnd;
import com.lorsaza.gphone.acc.history.HistoryWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

public final class ActionDispatcher
implements Function0
{
	public final byte actionId;
	public final androidx.fragment.app.blg activity;

	public ActionDispatcher(final androidx.fragment.app.blg activity, final byte actionId) {
		super();
		this.actionId = actionId;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		final byte actionId = this.actionId;
		final KotlinUnit unit = KotlinUnit.INSTANCE;
		final androidx.fragment.app.blg activity = this.activity;
		switch (actionId) {
			// Reached by every id outside 0 to 6, including negative byte values.
			default: {
				final String prefsKey = PrefsWnd.configChanges;
				CleanerSettings.openMoreApps(activity);
				break;
			}
			case 0:
				final var impl = new PendingAction();
				final var scope1 = ArrayChecks.scopeOf(activity);
				final var mainDispatcher1 = CoroutineDispatchers.mainImmediateDispatcher;
				// Case 3 builds the same CoroutineBlock type, but with an ExportTask and byte 14
				// instead of a PendingAction and 4.
				final var cont1 = new CoroutineBlock(activity, impl, null, (byte) 4);
				PendingStartExit.launch(scope1, mainDispatcher1, 0, cont1, 2);
				break;
			case 1:
				int groupsInitialIndex = AppGroupsImportWnd.INITIAL_INDEX;
				final var scope = ArrayChecks.scopeOf(activity);
				final var mainDispatcher = CoroutineDispatchers.mainImmediateDispatcher;
				// Cases 1 and 4 both use ImportWndLaunchCoroutine and differ only in the trailing
				// byte, 0 here and 1 there.
				final var cont = new ImportWndLaunchCoroutine(activity, null, (byte) 0);
				PendingStartExit.launch(scope, mainDispatcher, 0, cont, 2);
				break;
			case 2:
				// On the supported path the system intent is seeded with the saved export
				// document's URI, or with null when none is stored; otherwise the MySelectDirWnd
				// screen is used.
				if (ApiLevelChecker.isSupported()) {
					final String prefsKey = PrefsWnd.configChanges;
					final var doc = CleanerSettings.getExportDocument(activity);
					final var contract = doc != null ? doc.documentRef.toUri() : null;
					final var intent = DarkThemeCheck.createIntent(activity, contract);
					// If no activity can handle the intent, startActivityForResult throws, and the
					// catch shows a dialog built from a string resource so the action does not
					// crash.
					try {
						activity.startActivityForResult(intent, 12);
					} catch (Exception e) {
						final var msg = activity.getString(2131886257);
						FragmentDialogs.showDialog(activity, null, msg);
					}
				} else {
					int initialMode = MySelectDirWnd.INITIAL_MODE;
					// Nothing is started when this permission check fails, and this method does
					// not ask for the permissions.
					if (DisplayPermissionUtils.arePermissionsGranted(activity, RuntimePermissionsWnd.getStoragePermissions())) {
						final var intent = new Intent(activity, MySelectDirWnd.class);
						final String prefsKey = PrefsWnd.configChanges;
						intent.putExtra("init_dir", CleanerSettings.getExportPath(activity));
						intent.putExtra("new_dir_name", "export");
						// Request code 11 here, versus 12 in the other branch, lets the activity's
						// result callback tell the two pickers apart.
						var selectDirRequestCode = 11;
						activity.startActivityForResult(intent, selectDirRequestCode);
					}
				}
				break;
			case 3:
				final var exportTask = new ExportTask();
				final var scope2 = ArrayChecks.scopeOf(activity);
				final var mainDispatcher2 = CoroutineDispatchers.mainImmediateDispatcher;
				final var cont2 = new CoroutineBlock(activity, exportTask, null, (byte) 14);
				PendingStartExit.launch(scope2, mainDispatcher2, 0, cont2, 2);
				break;
			case 4:
				int ignoredInitialIndex = ClearCacheIgnoredImportWnd.INITIAL_INDEX;
				final var scope3 = ArrayChecks.scopeOf(activity);
				final var mainDispatcher3 = CoroutineDispatchers.mainImmediateDispatcher;
				final var cont3 = new ImportWndLaunchCoroutine(activity, null, (byte) 1);
				PendingStartExit.launch(scope3, mainDispatcher3, 0, cont3, 2);
				break;
			case 5:
				int historyFlag = HistoryWnd.defaultValue;
				final var intent1 = new Intent(activity, HistoryWnd.class);
				// Started without waiting for a result, unlike the export pickers.
				activity.startActivity(intent1);
				break;
			case 6:
				OrientationUtil.lockOrientation(activity, 10);
				break;
		}

		return unit;
	}
}
