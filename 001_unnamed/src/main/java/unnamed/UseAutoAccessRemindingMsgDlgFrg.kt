/*
 * Shows a dialog with an OK button, set up through showDontAskAgain under a fixed key. OK or
 * cancel is reported as onConfirmed or onCancelled, keyed by the fragment's tag. Show returns true
 * without adding a copy when a fragment with that tag already exists, and false when the window is
 * invalid.
 */
package unnamed

import com.lorsaza.gphone.acc.R
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class UseAutoAccessRemindingMsgDlgFrg: DontAskAgainDialogBase(), DialogInterface.OnClickListener {
	companion object {
		fun Show(activity: AdBaseFragment): Boolean {
			val fm = activity.supportFragmentManager
			if (fm.findFragmentByTag("gyk") != null) {
				return true
			}
			if (blBaseGgFrgWnd.IsWndInvalid(activity)) {
				return false
			}

			val dialog = UseAutoAccessRemindingMsgDlgFrg()
			dialog.arguments = bundleOf(
				"nothing" to false
			)
			return AbstractBase.Companion.show(activity, dialog, fm, "gyk")
		}
		const val REQUEST_CODE = 0
	}
	init {
		scrollHintMode = 0
	}
	// Listeners
	override fun onCancel(dialog: DialogInterface) {
		// A dialog with no tag reports nothing.
		tag?.let {
			notifyResult(it, false)
		}
	}
	override fun onClick(dialog: DialogInterface, which: Int) {
		tag?.let {
			notifyResult(it, true)
		}
	}
	// Reports the result to the caller fragment, or else the host activity, after a short delay on the main thread
	fun notifyResult(key: String, result: Boolean) {
		// Throws if the dialog has no arguments bundle. Dialogs built by Show always have one.
		requireArguments()
		val cf = targetFragment
		// The target fragment takes precedence over the activity. If neither implements the
		// listener, the result is dropped.
		if (cf is ConfirmDialogFragment4.Listener) {
			cf.launchWhenResumed {
				withContext(Dispatchers.Main) {
					// The callback runs only once the listener is resumed, and then after a
					// further 500 ms on the main thread.
					delay(500)
					if (result) {
						cf.onConfirmed(key)
					} else {
						cf.onCancelled(key)
					}
				}
			}
			return
		}
		val ca = activity
		if (ca is ConfirmDialogFragment4.Listener) {
			ca.launchWhenResumed {
				withContext(Dispatchers.Main) {
					delay(500)
					if (result) {
						ca.onConfirmed(key)
					} else {
						ca.onCancelled(key)
					}
				}
			}
			return
		}
	}
	// Overrides...
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val ctx = requireContext()
		val builder = AlertDialogBuilder.create(ctx)
			.setPositiveButton(android.R.string.ok, this)
		showDontAskAgain(ctx, "UseAutoAccessAndPipMsgDlgFrg", builder,
			getString(R.string.use_auto_access), savedInstanceState)
		return builder.create()
	}
}
