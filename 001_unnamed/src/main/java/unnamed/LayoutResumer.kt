package unnamed

import android.view.View
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes a waiting coroutine at the next layout of the view it listens on, and stops listening
 * there.
 */
class LayoutResumer(val cont: CancellableContinuation<Unit>) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        if (cont.isActive) {
            cont.resume(Unit)
        }
    }
}
