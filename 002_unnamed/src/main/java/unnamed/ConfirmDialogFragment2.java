/*
 * Shows a confirmation alert dialog built from texts stored in fragment arguments, and reports
 * cancellation. show reuses a fragment already registered under the tag, or stores the texts in
 * the given holder's arguments and passes it to showDialog. onCreateDialog later reads the same
 * keys back. Cancelling calls notifyDismissed, which records a result with button -1 and then
 * tells one DialogCancelListener, the target fragment before the host activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.Objects;

public class ConfirmDialogFragment2 extends AlertDialogFragment {

	/**
	 * The argument keys are the class name plus a suffix, so show and onCreateDialog build and
	 * read identical keys.
	 */
	public static final String ARG_TEXT;
	public static final String ARG_MESSAGE;
	public static final String ARG_POSITIVE;
	public static final String ARG_CANCEL;
	public static final String ARG_NEUTRAL;

	static {
		String sName = ConfirmDialogFragment2.class.getName();
		ARG_TEXT = sName + ".t";
		ARG_MESSAGE = sName + ".m";
		ARG_POSITIVE = sName + ".ok";
		ARG_CANCEL = sName + ".cancel";
		ARG_NEUTRAL = sName + ".neutral";
	}
	
	public static ConfirmDialogFragment2 show(blBaseGgFrgWnd wnd, String tag, String lDlgText, CharSequence lDlgMessage,
			String lOkText, String lCancelText, String lNeutralText, ArgumentsHolder blListener) {
		androidx.fragment.app.FragmentManager frgMgr = wnd.getSupportFragmentManager();
		androidx.fragment.app.Fragment frg = frgMgr.欓(tag);

		// A fragment already under this tag is returned as is when it is this type; any other type
		// makes show return null. In both cases no second dialog is added.
		if (frg != null) {
			if (frg instanceof ConfirmDialogFragment2) {
				return (ConfirmDialogFragment2) frg;
			}
			
			return null;
		}

		if (WindowUtils.IsWndInvalid(wnd)) {
			return null;
		}

		// Null texts are stored as given; onCreateDialog treats an empty or null button label as
		// no button.
		final Bundle args = new Bundle();
		args.putCharSequence(ARG_TEXT, lDlgText);
		args.putCharSequence(ARG_MESSAGE, lDlgMessage);
		args.putString(ARG_POSITIVE, lOkText);
		args.putString(ARG_CANCEL, lCancelText);
		args.putString(ARG_NEUTRAL, lNeutralText);

		blListener.setArguments(args);
		
		return (ConfirmDialogFragment2) showDialog(wnd, blListener, tag, frgMgr);
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		notifyDismissed();
	}
	
	public final void notifyDismissed() {
		String lRequestKey;
		
		// When 鬖 is null, nothing is saved and no listener is told.
		if (null != (lRequestKey = 鬖)) {
			saveResultBundle(this, lRequestKey, -1);
			
			final androidx.fragment.app.Fragment lTarget = 鐪(true);
			// Only one listener is notified: the return keeps the host activity from receiving a
			// cancel the target already handled.
			if (lTarget instanceof DialogCancelListener) {
				((DialogCancelListener) lTarget).onDialogCancel(lRequestKey);
				return;
			}
			
			final androidx.fragment.app.FragmentActivity lHostActivity = 籦();
			if (lHostActivity instanceof DialogCancelListener) {
				((DialogCancelListener) lHostActivity).onDialogCancel(lRequestKey);
			}
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Bundle args = 鬟();
		final CharSequence lDlgText = args.getCharSequence(ARG_TEXT);
		final CharSequence lDlgMessage = args.getCharSequence(ARG_MESSAGE);
		final String lOkText = args.getString(ARG_POSITIVE);
		final String lCancelText = args.getString(ARG_CANCEL);
		final String lNeutralText = args.getString(ARG_NEUTRAL);

		final AlertDialog.Builder builder = new AlertDialog.Builder(籦())
				.setMessage(lDlgMessage);
		// Each button is added only for a non-empty label. The byte passed to DialogClickHandler
		// is 0 for positive, 1 for neutral and 2 for negative.
		if (false == TextUtils.isEmpty(lOkText)) {
			builder.setPositiveButton(lOkText, new DialogClickHandler(this, (byte)0));
		}
		if (false == TextUtils.isEmpty(lNeutralText)) {
			builder.setNeutralButton(lNeutralText, new DialogClickHandler(this, (byte)1));
		}
		if (false == TextUtils.isEmpty(lCancelText)) {
			builder.setNegativeButton(lCancelText, new DialogClickHandler(this, (byte)2));
		}
		// The title is set for any non-null text, even an empty one.
		if (null != lDlgText) {
			builder.setTitle(lDlgText);
		}

		return builder.create();
	}
	
	/**
	 * Every instance uses the class name as its result key. A listener held in 鷸 under that key
	 * gets the result through the fragment manager; only IllegalStateException is caught, which
	 * drops the result.
	 */
	public static void saveResultBundle(ConfirmDialogFragment2 frg, String lRequestKey, int which) {
		try {
			final Bundle result = new Bundle();
			result.putString("tag", lRequestKey);
			result.putInt("btn", which);
			final androidx.fragment.app.FragmentManager fragmentManager = frg.ش();
			final String lResultKey = ConfirmDialogFragment2.class.getName();
			if (fragmentManager.鷸.get(lResultKey) != null) {
				fragmentManager.setFragmentResult(lResultKey, result);
				return;
			}
			// With no listener under the key, the result bundle is kept in 籫 under that key
			// instead.
			fragmentManager.籫.put(lResultKey, result);
			if (androidx.fragment.app.FragmentManager.粧(2)) {
				Objects.toString(result);
				return;
			}
		} catch (IllegalStateException e) {
		}
	}
}
