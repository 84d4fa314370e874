/*
 * Shows a simple message dialog inside a fragment host and reports how it was dismissed. show and
 * findOrCreate reuse a fragment already registered under the tag, or else pack title and message
 * into an argument bundle and show a new one; 鐩 later reads them back to build an AlertDialog with
 * one OK button. saveResult delivers a tag and button code through the fragment manager's result
 * mechanism, and onCancel sends -1 that way before notifying a CancelListener host.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public class MessageDialogFragment extends BaseDialogFragment {
	public static final String KEY_TITLE = MessageDialogFragment.class.getName() + ".t";
	public static final String KEY_MESSAGE = MessageDialogFragment.class.getName() + ".m";

	public static void show(final Context context, final String title, final String msg) {
		// Any other kind of context is ignored and no dialog is shown.
		if (context instanceof FragmentActivity) {
			MessageDialogFragment.findOrCreate((FragmentActivity) context, title, msg, new MessageDialogFragment(), MessageDialogFragment.class.getName());
		}
	}

	public static MessageDialogFragment findOrCreate(final Object containerWnd, final String title, final CharSequence msg, final MessageDialogFragment initedFrg, final String fragTag) {
		FragmentActivity activityWnd;
		final Fragment frgWnd;
		if (containerWnd instanceof FragmentActivity) {
			activityWnd = (FragmentActivity) containerWnd;
			frgWnd = null;
		} else if (containerWnd instanceof Fragment) {
			frgWnd = (Fragment) containerWnd;
			activityWnd = null;
		} else {
			// not supported
			return null;
		}

		// An activity host uses its own support manager; a fragment host uses the manager it is
		// attached to.
		final FragmentManager frgMgr = activityWnd != null ? activityWnd.getSupportFragmentManager() : frgWnd.getParentFragmentManager();
		final Fragment ap = frgMgr.findFragmentByTag(fragTag);
		// If the tag is held by a fragment of another type, nothing is shown and null is returned.
		if (ap != null) {
			if (ap instanceof MessageDialogFragment) {
				return (MessageDialogFragment) ap;
			}
		} else {
			final FragmentActivity wnd = activityWnd != null ? activityWnd : frgWnd.getActivity();
			// No dialog is created when the host window is judged invalid.
			if (WndUtil.IsWndInvalid(wnd)) {
				return null;
			} else {
				final Bundle argument = new Bundle();
				argument.putCharSequence(KEY_TITLE, title);
				argument.putCharSequence(KEY_MESSAGE, msg);
				// The bundle goes in through 鱐 before showDialog, and 鐩 later looks up the same
				// two keys.
				initedFrg.鱐(argument);
				return (MessageDialogFragment) BaseDialogFragment.showDialog(containerWnd, initedFrg, fragTag, frgMgr);
			}
		}
		return null;
	}

	/**
	 * @param result button result, -1 when the dialog is cancelled
	 **/
	public static void saveResult(final MessageDialogFragment frag, final String tag, final int result) {
		// An IllegalStateException from the fragment manager is swallowed, so the result is
		// dropped instead of propagating.
		try {
			final Bundle b = new Bundle();
			b.putString("tag", tag);
			b.putInt("btn", result);

			final FragmentManager frgMgr = frag.讎();
			final String key = MessageDialogFragment.class.getName();
			// When a listener is registered under the class-name key the result is delivered now;
			// otherwise the bundle is stored in 鷦 under that key.
			if (frgMgr.蠵.get(key) != null) {
				frgMgr.setFragmentResult(key, b);
			} else {
				frgMgr.鷦.put(key, b);
				if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
					Objects.toString(b);
				}
			}
		} catch (final IllegalStateException e) {
			// ignored
		}
	}

	@Override
	public Dialog 鐩(final Bundle savedInstanceState) {
		final CharSequence title = ک.getCharSequence(KEY_TITLE);
		final CharSequence msg = ک.getCharSequence(KEY_MESSAGE);

		final FragmentActivity wnd = 蘼();
		final AlertDialog.Builder builder = new AlertDialog.Builder(wnd).setMessage(msg).setPositiveButton(android.R.string.ok, new DialogActionListener(this, (byte) 3));
		// A null title leaves the dialog without a title bar text.
		if (title != null) {
			builder.setTitle(title);
		}
		return builder.create();
	}

	@Override public void onCancel(DialogInterface dialog) {
		final String tag = 灕;
		saveResult(this, tag, -1);
		// The cancel listener is looked up on 欒(true) first and falls back to 蘼().
		Object wnd = this.欒(true);
		if (wnd instanceof CancelListener) {
			((CancelListener) wnd).onDialogCancel(tag);
		} else {
			wnd = 蘼();// parent activity
			if (wnd instanceof CancelListener) {
				((CancelListener) wnd).onDialogCancel(tag);
			}
		}
	}
}
