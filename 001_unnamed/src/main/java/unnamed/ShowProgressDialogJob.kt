/*
 * Shows a progress dialog while a suspend action runs and returns the action's result. The dialog
 * is shown only if the scope is still active. It is dismissed afterwards only if the scope is
 * still active and the hosting window is not invalid.
 */
package unnamed

import androidx.fragment.app.Fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ShowProgressDialogJob(
    private val fragment: Fragment,
    private val message: CharSequence,
    private val action: suspend () -> Any?
) {
    suspend fun run(scope: CoroutineScope): Any? {
        val dialog =
                if (scope.isActive) ProgressDialogFragment.show(fragment, message, ThemedDialogFragment()) else null
        // The action runs even when no dialog was shown, and its result is returned in every case.
        val result = action()
        if (scope.isActive && null != dialog) {
            val activity = dialog.activity
            // skip dismissing when the hosting window is already gone
            if (activity == null || !ActivityStateChecker.isWindowInvalid(activity)) {
                // Exceptions from dismissing are swallowed so the action's result still reaches
                // the caller.
                try {
                    dialog.dismissAllowingStateLoss()
                } catch (_: Exception) {
                }
            }
        }
        return result
    }
}
