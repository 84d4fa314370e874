/*
 * Shows a confirm dialog with an optional title, a message and an OK button, at most one per
 * fragment-manager tag, and reports the outcome two ways. showIfAbsent puts the title and message
 * into the fragment's arguments under TITLE_KEY and MESSAGE_KEY, and onCreateDialog reads them
 * back when it builds the dialog. OK and cancel each post a fragment result keyed by the class
 * name, carrying the tag and a btn code. They then call a Listener: the target fragment if it
 * implements one, otherwise the hosting activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class ConfirmDialogFragment4 extends BaseDialogFragment3 {
	public interface Listener {
		void onConfirmed(String sourceName);
		void onCancelled(String sourceName);
	}

	public static final String TITLE_KEY;
	public static final String MESSAGE_KEY;

	static {
		// Each key is the class name plus a suffix, for example the class name followed by .t for
		// the title.
		Class<?> clazz = ConfirmDialogFragment4.class;
		final String name = clazz.getName();
		TITLE_KEY = name.concat(".t");
		MESSAGE_KEY = name.concat(".m");
	}

	/**
	 * Returns the fragment already registered under tag if it is a ConfirmDialogFragment4,
	 * otherwise shows f and returns what showFragment gives back. It returns null when the caller
	 * is neither a FragmentActivity nor a Fragment, when the tag belongs to another fragment type,
	 * or when the caller's window is invalid.
	 */
	public static <T extends ConfirmDialogFragment4> T showIfAbsent(Object callerFragmentOrActivity, CharSequence title, CharSequence message
			, T f, String tag) {
		FragmentActivity act = null;
		Fragment fm = null;
		if (callerFragmentOrActivity instanceof FragmentActivity) {
			act = (FragmentActivity) callerFragmentOrActivity;
		} else if (callerFragmentOrActivity instanceof Fragment) {
			fm = (Fragment)callerFragmentOrActivity;
		} else {
			return null;
		}
		FragmentManager fragmentManager;
		if (act != null) {
			fragmentManager = act.getSupportFragmentManager();
		} else {
			// A Fragment caller shows the dialog in its parent manager, not its child manager.
			fragmentManager = fm.getParentFragmentManager();
		}
		Fragment existingFragment = fragmentManager.findFragmentByTag(tag);
		if (existingFragment != null) {
			if (existingFragment instanceof ConfirmDialogFragment4) {
				@SuppressWarnings("unchecked") final T targetFragment = (T) existingFragment;
				return targetFragment;
			}
		} else {
			if (!BaseFragmentWnd.IsWndInvalid(act != null ? act : fm.getActivity())) {
				final Bundle args = new Bundle();
				args.putCharSequence(TITLE_KEY, title);
				args.putCharSequence(MESSAGE_KEY, message);
				// Arguments are restored when the fragment is recreated, which is why
				// onCreateDialog reads the title and message from them rather than from fields.
				f.setArguments(args);
				return (T) BaseDialogFragment3.showFragment(callerFragmentOrActivity, f, tag, fragmentManager);
			}
		}
		return null;
	}

	public static void show(Context act, String title, String message) {
		if (act instanceof FragmentActivity) {
			showIfAbsent((FragmentActivity)act, title, message, new ConfirmDialogFragment4(), ConfirmDialogFragment4.class.getName());
		}
	}

	/**
	 * Posts btn and the tag under the class-name request key. getParentFragmentManager throws
	 * IllegalStateException when the fragment is not attached; that exception is swallowed so the
	 * listener callbacks still run.
	 */
	public static void sendResult(ConfirmDialogFragment4 f, String sourceName, int btn) {
		try {
			final Bundle result = new Bundle();
			result.putString("tag", sourceName);
			result.putInt("btn", btn);
			f.getParentFragmentManager().setFragmentResult(ConfirmDialogFragment4.class.getName(), result);
		} catch (IllegalStateException e) {
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		final String sourceName = getTag();
		// Cancel reports btn as DialogInterface.BUTTON_POSITIVE, which is -1, while the OK button
		// reports 1.
		sendResult(this, sourceName, DialogInterface.BUTTON_POSITIVE);
		final Fragment listenerFragment = getTargetFragment();
		if (listenerFragment instanceof Listener) {
			((Listener) listenerFragment).onCancelled(sourceName);
		} else {
			FragmentActivity act = getActivity();
			if (act instanceof Listener) {
				((Listener) act).onCancelled(sourceName);
			}
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// requireArguments throws if no arguments were set; a null title just leaves the dialog
		// untitled below.
		final CharSequence title = requireArguments().getCharSequence(TITLE_KEY);
		final CharSequence message = requireArguments().getCharSequence(MESSAGE_KEY);
		final FragmentActivity act = getActivity();
		final AlertDialog.Builder builder = new AlertDialog.Builder(act)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public final void onClick(DialogInterface dialog, int which) {
						final String sourceName = ConfirmDialogFragment4.this.getTag();
						sendResult(ConfirmDialogFragment4.this, sourceName, 1);
						final Fragment listenerFragment = getTargetFragment();
						if (listenerFragment instanceof Listener) {
							((Listener) listenerFragment).onConfirmed(sourceName);
						} else {
							FragmentActivity act = getActivity();
							if (act instanceof Listener) {
								((Listener) act).onConfirmed(sourceName);
							}
						}
					}
				});
		if (title != null) {
			builder.setTitle(title);
		}
		return builder.create();
	}
}
