package unnamed

import android.app.Activity
import android.view.View

private suspend fun ContentViewInflater(
    inflater: suspend View.() -> Unit,
    activity: Activity,
) {
    // Runs the block with the activity's content view as receiver.
    val contentView = findContentView(activity)
    inflater(contentView)
}
