/*
 * Shows a confirm dialog when the AutoAccessSrvc accessibility service is off, and routes the
 * user's answer back through the ResultCallback8 methods. The positive button (-1) arrives at
 * onFailure, which shows a tip and opens the system accessibility settings with request code 2.
 * Coming back from settings sets resumePending, so the next onResume checks the service again. It
 * then either calls update() on the StateCallbacks listener or prompts once more. The negative
 * button (-2) arrives at onSuccess, which clears dialogShown and calls finish2().
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.main.PersistentToastSrvc;

public final class AccessibilityRequestFragment extends SizeHistoryBase
		implements ResultCallback8 {

	/**
	 * Saved under SAVED_STATE_KEY and restored in onCreate, defaulting to true; only the
	 * negative-button path through onSuccess sets it to false.
	 */
	public boolean dialogShown;
	/**
	 * Created on first need by promptIfDisabled for the delayed retry; onDestroy removes its
	 * pending message 100.
	 */
	public DispatchHandler handler;
	/**
	 * Set when the settings screen returns with request code 2, so exactly one later onResume
	 * rechecks the service.
	 */
	public boolean resumePending;

	public static final String SAVED_STATE_KEY = AccessibilityRequestFragment.class.getName()
			.concat("sasd");

	/**
	 * Looks for an existing fragment under the tag first, so repeated calls return the same
	 * instance instead of adding a second one.
	 */
	public static AccessibilityRequestFragment show(HostActivity activity) {
		var fm = activity.getSupportFragmentManager();
		var dialog = (AccessibilityRequestFragment) fm.findFragmentByTag("RequestEnableAccessibilityFrg");
		if (dialog != null) {
			return dialog;
		}
		dialog = new AccessibilityRequestFragment();
		var trans = new ipm(fm);
		trans.瓘(0, dialog, "RequestEnableAccessibilityFrg", 1);
		SharedHelpers.commitFragmentSafely(activity, trans);
		return dialog;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 2 is the one onFailure passes when it launches the accessibility settings
		// intent.
		case 2:
			resumePending = true;
			// Removes the tip that onFailure showed on API levels below 29 before leaving for
			// settings.
			PersistentToastSrvc.hideTip(getActivity());
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	public void onDestroy() {
		if (handler != null) {
			// Drops a pending retry so promptIfDisabled does not run again after the fragment is
			// destroyed.
			handler.removeMessages(100);
		}
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		趲();
		dialogShown = true;
		if (state != null) {
			// A bundle without the key keeps the default of true.
			dialogShown = state.getBoolean(SAVED_STATE_KEY, true);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (resumePending) {
			// Cleared before the check, so one return from settings triggers only one recheck even
			// if onResume runs again.
			resumePending = false;
			if (AutoAccessSrvc.isServiceEnabled(getActivity())) {
				var listener = getListener();
				listener.update();
			} else {
				promptIfDisabled();
			}
		}
	}

	@Override
	public void onSuccess(String requestKey) {
		if (requestKey.equals("oasd")) {
			dialogShown = false;
			var listener = getListener();
			listener.finish2();
		}
	}

	/**
	 * Returns true whenever the service is disabled, even when a dialog is already shown under
	 * "oasd" or the prompt is only scheduled; returns false only when the service is enabled.
	 */
	public boolean promptIfDisabled() {
		if (!AutoAccessSrvc.isServiceEnabled(getActivity())) {
			var activity = requireActivity();
			var fm = activity.getSupportFragmentManager();
			if (fm.findFragmentByTag("oasd") == null) {
				if (WndUtils.IsWndInvalid(activity)) {
					// the window can't host a dialog yet, retry shortly
					var h = handler;
					if (h == null) {
						h = (handler = new DispatchHandler(this, (byte) 8));
					}
					// Retries the prompt after 100 ms through message 100, which onDestroy
					// removes.
					h.sendEmptyMessageDelayed(100, 100);
				} else {
					var confirm = new ConfirmDialogFragment();
					// ConfirmDialogFragment.onClick casts its 欒(true) result to ResultCallback8
					// and reports the button to onSuccess or onFailure, which this class
					// implements.
					confirm.attachTarget(0, this);
					DialogFragment2.showDialog(activity, confirm, fm,
							"oasd");
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Tries the parent from 欒(true) first, then the activity, and finally a shared NoOpCallbacks
	 * created on first use, so the result is never null.
	 */
	public StateCallbacks getListener() {
		var parent = getTargetFragment();
		if (parent instanceof StateCallbacks) {
			return (StateCallbacks) parent;
		}
		var activity = getActivity();
		if (activity instanceof StateCallbacks) {
			return (StateCallbacks) activity;
		}
		if (NoOpCallbacks.instance == null) {
			NoOpCallbacks.instance = new NoOpCallbacks();
		}
		return NoOpCallbacks.instance;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean(SAVED_STATE_KEY, dialogShown);
	}

	@Override
	public void onFailure(String requestKey) {
		if (requestKey.equals("oasd")) {
			// From API 29 a toast is used; on older versions the persistent tip is shown, and
			// onActivityResult hides it later.
			if (Build.VERSION.SDK_INT >= 29) {
				CoroutineDelayer.showToast(1, getActivity(), getString(R.string.asfmaft));
			} else {
				PersistentToastSrvc.showTip(getActivity(), getString(R.string.asfmaft));
			}
			var c = AutoAccessSrvc.locale;
			// If starting the settings intent throws, an ErrorMessageDialog is shown in its place.
			try {
				var it = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
				startActivityForResult(it, 2, null);
			} catch (Throwable th) {
				FragmentDialogs.showFragment(this, null, getString(R.string.bass), new ErrorMessageDialog(),
						ErrorMessageDialog.class.getName());
			}
		}
	}

	public static final class ConfirmDialogFragment extends DialogFragmentBase
			implements DialogInterface.OnClickListener {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			var msg = 鰲(R.string.parpn, getString(R.string.ssad));
			// The message joins two string resources, and both buttons report to this fragment's
			// onClick.
			return AlertBuilder.from(灦()).setMessage(msg)
					.setPositiveButton(R.string.rpaa, this).setNegativeButton(R.string.cancel, this).create();
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			var parent = (ResultCallback8) getTargetFragment();
			if (parent != null) {
				// -1 and -2 are the DialogInterface positive and negative button values; any other
				// value reports nothing.
				if (which == -1) {
					parent.onFailure("oasd");
				} else if (which == -2) {
					parent.onSuccess("oasd");
				}
			}
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			// Cancelling by back press or outside touch reports no button result; the host
			// fragment's listener gets begin() instead.
			var parent = getTargetFragment();
			if (parent instanceof AccessibilityRequestFragment) {
				var fragment = (AccessibilityRequestFragment) parent;
				fragment.getListener().begin();
			}
		}
	}
}
