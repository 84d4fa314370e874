/*
 * Finds the activity's content view and runs the suspending block on it as receiver.
 */
package unnamed

import android.app.Activity
import android.view.View

suspend fun ContentViewInflater(
    inflater: suspend View.() -> Unit,
    activity: Activity,
) {
    val contentView = BaseActivity.findContentView<View>(activity)
    inflater(contentView)
}
