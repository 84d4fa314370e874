package unnamed

import androidx.fragment.app.Fragment

import kotlinx.coroutines.CoroutineScope
class ShowProgressDialogJob(
    private val fragment: Fragment,
    private val message: CharSequence,
    private val action: suspend () -> Any?
) {
    suspend fun run(scope: CoroutineScope): Any? {
        // The dialog is shown only while the scope is active; otherwise it stays null, but the
        // action still runs.
        val dialog =
                if (scope.isActive) ProgressDialogFragment.show(fragment, message, ProgressDialogFragment()) else null
        val result = action()
        if (scope.isActive && null != dialog) {
            val activity = dialog.activity
            // skip dismissing when the hosting window is already gone
            if (activity == null || !activity.isWindowInvalid) {
                // Dismiss failures are swallowed so that the action's result is still returned.
                try {
                    dialog.dismissSafely(true, false)
                } catch (_: Exception) {
                }
            }
        }
        return result
    }
}
