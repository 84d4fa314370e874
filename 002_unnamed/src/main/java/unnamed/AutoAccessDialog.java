/*
 * Shows a non-cancelable message dialog with a single OK button and reports the outcome to a
 * ResultListener. A click reports true and a cancel reports false, each only when the fragment has
 * a tag. The target host is preferred, then the parent fragment; if neither is a listener the
 * result is dropped. showOnce adds the dialog under the tag "nm" unless a fragment with that tag
 * already exists.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public final class AutoAccessDialog extends BaseDialogFragment implements DialogInterface.OnClickListener {
	public static final int NOT_SET = 0;
	
	public AutoAccessDialog() {
		cancelable = false;
	}
	
	@Override
	public final void onCancel(DialogInterface di) {
		String val = tag;
		if (val != null) {
			notifyResult(val, false);
		}
	}
	
	@Override
	public final void onClick(DialogInterface di, int i) {
		String val = tag;
		if (val != null) {
			notifyResult(val, true);
		}
	}
	
	@Override
	public final Dialog onCreateDialog(Bundle bundle) {
		final Context context = getActivityContext();
		DialogBuilder2 builder = AlertBuilder.forContext(context).setPositiveButtonRes(android.R.string.ok, this);
		String msg = getString(2131886162);
		// Lets the shared base setup fill in the builder with the message and saved state before
		// the dialog is created.
		setupDialog(context, "UseAutoAccessAndPipMsgDlgFrg", builder, msg, bundle);
		return builder.create();
	}
	
	public final void notifyResult(String tag, boolean isPositive) {
		final Bundle arguments = getArgumentsBundle();
		final androidx.fragment.app.Fragment tg = getTargetHost(true);
		// A listening target host wins, and the parent fragment is asked only when the host is not
		// a listener.
		if (tg instanceof ResultListener) {
			Collector2.dispatch(tg, new ShowDelayedMessage(isPositive, tg, tag, arguments, null, (byte) 1));
			return;
		}
		final androidx.fragment.app.FragmentActivity parentFragment = getParentFragment();
		if (parentFragment instanceof ResultListener) {
			Collector2.dispatch(parentFragment, new DelayedCallback(isPositive, parentFragment, tag, arguments, null, (byte) 1));
		}
	}
	
	public static final boolean showOnce(final HostActivity activity) {
		final FragmentManager frag_mng = activity.getSupportFragmentManager();
		// An already-shown dialog counts as success and no second copy is added.
		if (frag_mng.findFragmentByTag("nm") != null) {
			return true;
		}
		blBaseGgFrgWnd.Companion.getClass();
		// Returns false without showing anything when the activity is already gone.
		if (ActivityUtils.isActivityGone(activity)) {
			return false;
		}
		AutoAccessDialog dialog = new AutoAccessDialog();
		KeyValuePair[] pairs = new KeyValuePair[1];
		Boolean nothing = Boolean.FALSE;
		pairs[0] = new KeyValuePair("nothing", nothing);
		dialog.setArgumentsBundle(BundleUtils.bundleOf(pairs));
		// The result of the show attempt becomes showOnce's result.
		return CompatUtils2.showDialogSafely(activity, dialog, frag_mng, "nm");
	}
}
