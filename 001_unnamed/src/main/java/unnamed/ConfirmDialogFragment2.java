/*
 * Confirmation dialog built from argument strings under class-prefixed keys, with optional
 * positive, neutral and negative buttons. Each button, and cancelling, is reported twice. First
 * comes a fragment result on the parent fragment manager under the class name, carrying the tag
 * and a button code: 1 for confirm, 3 for neutral and -1 for dismiss. Then comes a direct call on
 * the target fragment if it implements a listener interface, otherwise on the host activity. A
 * dialog without a tag reports nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ConfirmDialogFragment2 extends BaseDialogFragment3 {

	/**
	 * Prefixing the keys with the class name keeps them apart from other entries in the same
	 * arguments Bundle.
	 */
	public static final String titleKey = ConfirmDialogFragment2.class.getName() + ".t" ;
	public static final String messageKey = ConfirmDialogFragment2.class.getName() + ".m" ;
	public static final String okKey = ConfirmDialogFragment2.class.getName() + ".ok" ;
	public static final String cancelKey = ConfirmDialogFragment2.class.getName() + ".cancel" ;
	public static final String neutralKey = ConfirmDialogFragment2.class.getName() + ".neutral" ;

	public interface SimpleListener {
		void onDismissed() ;
		void onConfirmed() ;
	}

	/**
	 * ResultListener is checked before SimpleListener, so an object that implements both gets only
	 * the call that carries the tag.
	 */
	public interface ResultListener {
		void onConfirmed(String tag) ;
		void onDismissed(String tag) ;
	}

	public interface NeutralSimpleListener extends SimpleListener {
		void onNeutral() ;
	}

	/**
	 * Neutral clicks go only to these sub-interfaces, and onNeutral takes no tag even in the
	 * result variant.
	 */
	public interface NeutralResultListener extends ResultListener {
		void onNeutral() ;
	}

	@Override
    public final void onCancel(DialogInterface dialog) {
	    cancelAndNotify();
    }

	public final void cancelAndNotify() {
		final String tag = getTag() ;
		// No tag means no fragment result and no listener call.
		if(tag != null) {
			sendResult(this, tag, -1);
			final Fragment frg = getTargetFragment() ;
			if(frg instanceof ResultListener)
				((ResultListener)frg).onDismissed(tag) ;
			else if(frg instanceof SimpleListener)
				((SimpleListener)frg).onDismissed() ;
			else {
				FragmentActivity activity = getActivity() ;
				if(activity instanceof ResultListener)
					((ResultListener) activity).onDismissed(tag) ;
				else if(activity instanceof SimpleListener)
					((SimpleListener)activity).onDismissed() ;
			}
		}
	}

	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		// args is dereferenced at once, so the dialog needs arguments; any key may be missing, and
		// a missing or empty label leaves that button out.
		Bundle args = getArguments() ;

		CharSequence title = args.getCharSequence(titleKey);
		CharSequence message = args.getCharSequence(messageKey) ;

		String button = args.getString(okKey);

		String cancelButton = args.getString(cancelKey);

		String neutralButton = args.getString(neutralKey);

		AlertDialog.Builder b = new AlertDialog.Builder(getActivity()).setMessage(message) ;
		if(TextUtils.isEmpty(button) == false) {
			b.setPositiveButton(button, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					final String tag = ConfirmDialogFragment2.this.getTag() ;
					if(tag != null) {
						sendResult(ConfirmDialogFragment2.this, tag, 1) ;
						final Fragment frg = getTargetFragment() ;
						if(frg instanceof ResultListener)
							((ResultListener)frg).onConfirmed(tag) ;
						else if(frg instanceof SimpleListener)
							((SimpleListener)frg).onConfirmed() ;
						else {
							FragmentActivity activity = getActivity() ;
							if(activity instanceof ResultListener)
								((ResultListener) activity).onConfirmed(tag) ;
							else if(activity instanceof SimpleListener)
								((SimpleListener)activity).onConfirmed() ;
						}
					}
				}
			});
		}
		if(TextUtils.isEmpty(neutralButton) == false) {
			b.setNeutralButton(neutralButton, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					final String tag = ConfirmDialogFragment2.this.getTag() ;
					if(tag != null) {
						sendResult(ConfirmDialogFragment2.this, tag, 3) ;
						final Fragment frg = getTargetFragment() ;
						if(frg instanceof NeutralResultListener)
							((NeutralResultListener)frg).onNeutral() ;
						else if(frg instanceof NeutralSimpleListener)
							((NeutralSimpleListener)frg).onNeutral() ;
						else {
							FragmentActivity activity = getActivity() ;
							if(activity instanceof NeutralResultListener)
								((NeutralResultListener) activity).onNeutral() ;
							else if(activity instanceof NeutralSimpleListener)
								((NeutralSimpleListener)activity).onNeutral() ;
						}
					}
				}
			});
		}

		if(TextUtils.isEmpty(cancelButton) == false) {
			b.setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					// The negative button shares the cancel path, so it also reports -1 and
					// onDismissed.
					cancelAndNotify() ;
				}
			});
		}
		if(title != null)
			b.setTitle(title) ;

        return b.create() ;
    }

	/**
	 * Publishes tag and btn under the class name; an IllegalStateException is caught here, so the
	 * listener calls that follow still run.
	 */
	public static void sendResult(ConfirmDialogFragment2 srcFragment, String tag, int which) {

		try {
			Bundle result = new Bundle() ;
			result.putString("tag", tag);
			result.putInt("btn", which) ;
			srcFragment.getParentFragmentManager().setFragmentResult(ConfirmDialogFragment2.class.getName(), result) ;
		}
		catch(IllegalStateException is) {
			// not attached to a fragment manager any more
		}
	}
}
