/*
 * Adds an in-app update item to the options menu of any subclass that returns a positive request
 * code, and runs the update flow around it. The item is created hidden in onCreateOptionsMenu.
 * onPrepareOptionsMenu shows it when UpdateManager is enabled and its stored flags have the low
 * bit set. Selecting it calls UpdateManager.startUpdate with that same request code.
 * onActivityResult matches the code and dispatches a status message, while onResumeFragments
 * registers a result callback on the first resume and enqueues work on any active session.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base activity that shows a menu item to start an in-app update flow.
 *
 * <p>Subclasses override {@link #OnGetRequestCodeForStartInAppUpdateActivity()}
 * to return a positive request code; returning 0 (default) disables the
 * update prompt.
 */
public abstract class AppUpdateActivity extends BaseActivity {

	/** Override to provide a request code for the in-app update prompt. */
	public int OnGetRequestCodeForStartInAppUpdateActivity() {
		// Zero, like any value not above zero, turns off every update path below: no menu item, no
		// result handling and no resume work.
		return 0;
	}

	/**
	 * Counts every onResumeFragments call, including calls made while the update is disabled, so
	 * callback registration can be limited to the first one.
	 */
	private int m_nResumeFragmentsCalledCount;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Integer onGetRequestCode = OnGetRequestCodeForStartInAppUpdateActivity();
		// The boxed code is compared with equals against the autoboxed requestCode, so only a
		// positive code that matches is handled.
		if (((onGetRequestCode > 0) && onGetRequestCode.equals(requestCode))) {
			if (resultCode == Activity.RESULT_OK) {
				// User accepted the update
				AppUtils3.dispatchZeroDelay(this, "app update flow: accepted");
			}
			else if (resultCode == Activity.RESULT_CANCELED) {
				// User denied or cancelled the update
				AppUtils3.dispatchZeroDelay(this, "app update flow: denied or cancelled");
			}
			else if (resultCode == Activity.RESULT_FIRST_USER) {
				// Update failed
				AppUtils3.dispatchZeroDelay(this, "app update flow: update failed");
			}
			else {
				AppUtils3.dispatchZeroDelay(this, "app update flow: unknown result code " + resultCode);
			}
		}
		// super runs for every result, handled or not, so other request codes still reach the base
		// class.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (OnGetRequestCodeForStartInAppUpdateActivity() > 0) {
			int textColor = StyleableIds.getThemeColor(this, 2130968881, getColor(2131099968));

			// Create the in-app update menu item
			MenuItem menuItem = menu.findItem(2131296428);
			// Adds the item only when the menu lacks it, so rebuilding the menu does not duplicate
			// it.
			if (menuItem == null) {
				try {
					AtomicInteger atomicInteger = Counters.counter;
					int itemId = 2131296428;
					int order = 0;
					int groupId = 0;
					ApplicationInfo appInfo = getApplicationInfo();
					PackageManager packageManager = PackageHelper2.getPackageManager(this);
					CharSequence label = appInfo.loadLabel(packageManager);
					String title = getString(2131886202, label.toString());

					menuItem = menu.add(groupId, itemId, order, title);
					menuItem.setIcon(2131230859);

					ColorStateList tintList = ColorStateList.valueOf(textColor);
					// Tints through MenuIconItem when the item implements it, otherwise through
					// MenuTint on API 26 and later; on older APIs the icon stays untinted.
					if (menuItem instanceof MenuIconItem) {
						((MenuIconItem) menuItem).setIconTintList(tintList);
					}
					else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						MenuTint.setItemIconTint(menuItem, tintList);
					}

					menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
					// Starts hidden; onPrepareOptionsMenu sets the visibility each time the menu
					// is prepared.
					menuItem.setVisible(false);
					// Returning true here skips super.onCreateOptionsMenu; super runs only when
					// the item already exists or creating it throws.
					return true;
				}
				catch (Exception e) {
					// Menu item creation failed; fall through to super
				}
			}
			return super.onCreateOptionsMenu(menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int onGetRequestCodeInt = OnGetRequestCodeForStartInAppUpdateActivity();
		Integer onGetRequestCodeValue = onGetRequestCodeInt <= 0 ? null : onGetRequestCodeInt;
		if (onGetRequestCodeValue != null) {
			if (item.getItemId() == 2131296428) {
				// Start the update flow
				UpdateManager updateManager = UpdateManager.forContext(this);
				if (updateManager.enabled) {
					Integer storedFlags = (Integer) updateManager.flagsStore.getFlags();
					int flags = storedFlags == null ? 0 : storedFlags.intValue();
					int enabled = updateManager.enabled ? 1 : 0;
					// enabled is 1 inside this branch, so the test checks the low bit of the
					// stored flags, with null read as 0. Flags 3 give 3 & 1 = 1 and start the
					// update; flags 2 give 0 and fall through to super.
					if ((flags & enabled) == enabled) {
						int requestCode = onGetRequestCodeInt;
						updateManager.startUpdate(this, requestCode);
						return true;
					}
				}
				return super.onOptionsItemSelected(item);
			}
			return super.onOptionsItemSelected(item);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (OnGetRequestCodeForStartInAppUpdateActivity() > 0) {
			MenuItem menuItem = menu.findItem(2131296428);
			if (menuItem != null) {
				boolean isUpdateAvailable = false;
				UpdateManager updateManager = UpdateManager.forContext(this);
				if (updateManager.enabled) {
					Integer storedFlags = (Integer) updateManager.flagsStore.getFlags();
					int flags = storedFlags == null ? 0 : storedFlags.intValue();
					int enabled = updateManager.enabled ? 1 : 0;
					// Uses the same low-bit test as onOptionsItemSelected, so the item is shown
					// exactly when selecting it would start the update.
					isUpdateAvailable = (flags & enabled) == enabled;
				}
				menuItem.setVisible(isUpdateAvailable);
				return true;
			}
			return super.onPrepareOptionsMenu(menu);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onResumeFragments() {
		++m_nResumeFragmentsCalledCount;
		int onGetRequestCodeResult = OnGetRequestCodeForStartInAppUpdateActivity();
		Integer onGetRequestCodeValue = onGetRequestCodeResult <= 0 ? null : onGetRequestCodeResult;

		if (onGetRequestCodeValue != null) {
			int requestCodeValue = onGetRequestCodeValue;
			int resumeCount = m_nResumeFragmentsCalledCount;

			try {
				UpdateManager updateManager = UpdateManager.forContext(this);
				// The callbacks reach the activity only through this weak reference, which does
				// not keep it from being garbage collected.
				WeakReference weakThis = new WeakReference(this);

				// Later resumes skip this, so the callback is registered once per activity
				// instance.
				if (resumeCount == 1 && updateManager.enabled) {
					ResultCallback3 onResultCallback = new ResultCallback3(weakThis, (byte) 2);
					updateManager.callbacks.register(this, onResultCallback);
				}

				UpdateSession updateSession = updateManager.session;
				// With no active session nothing is enqueued; the queued callback carries the weak
				// activity reference and the request code.
				if (updateSession != null) {
					UpdateClient updateClient = updateSession.getClient();
					ObjectHolder3 operationCallback = new ObjectHolder3(weakThis, requestCodeValue, (byte) 11);

					updateClient.enqueue(DefaultSettings.AUX_MARKER, operationCallback);
				}
			}
			catch (Throwable t) {
				BaseApplication baseApplication = BaseApplication.instance;
				// Any failure is logged and not rethrown, so super.onResumeFragments still runs.
				EncoderBase.logError("in-app update", t);
			}
		}
		super.onResumeFragments();
	}
}
