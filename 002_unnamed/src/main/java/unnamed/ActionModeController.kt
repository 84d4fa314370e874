/*
 * Holds a view's selection-toolbar state: AsyncAction instances for the debounced, show and hide
 * steps, plus the current selection, a pending hide runnable and the action mode.
 */
package unnamed

import android.view.ActionMode
import android.view.View

class ActionModeController(
  val view: View,
  val owner: Function1<Any?, Any?>,
  val delegate: ToolbarDelegate
) : SelectionHost {
  val scope = CoroutineScopeHolder()
  val debouncer = DebouncerHolder(AsyncAction(this, 0.toByte()))
  val showAction = AsyncAction(this, 1.toByte())
  val hideAction = AsyncAction(this, 2.toByte())
  var selection: ToolbarSelection? = null
  var pendingHide: Runnable? = null
  var actionMode: ActionMode? = null

  override suspend fun startSelectionFlow(startAction: SelectionRequest) {
    // The request is wrapped in a FlowHolder coroutine run in Default input mode on this
    // controller's scope.
    val coroutine = FlowHolder(this, startAction, null, 0.toByte())
    val result = SessionEventCoroutine(InputMode.Default, scope, coroutine, null)
    CommonUtils.measureOnce(result)
  }
}
