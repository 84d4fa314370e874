/*
 * Acts on a StatsCounter item by transitionType: 0 and 1 each run a task object built from the
 * item on DispatcherHolder.mainContext and suspend until it ends, while any other value hooks a
 * TransitionListener to the item's fragment view.
 */
package unnamed

import kotlinx.coroutines.withContext

suspend fun ViewTransitionLambda(
    transitionType: Byte,
    caseItem: StatsCounter,
    markContentProvider: Boolean = false
) {
    when (transitionType) {
        0.toByte() -> {
            withContext(DispatcherHolder.mainContext, StatsCounterMainTask(caseItem, null, 6))
        }
        1.toByte() -> {
            withContext(DispatcherHolder.mainContext, StatsCounterMainJob(caseItem, null, 29))
        }
        else -> {
            val composable = caseItem.caseComposable
            // When the composable or its fragment view is null, no listener is registered and the
            // call returns quietly.
            if (composable != null) {
                val view = FragmentViewHelper.getFragmentView(composable)
                if (view != null) {
                    val listener = TransitionListener(view, markContentProvider, caseItem)
                    ViewCompatHelper.setOnPreDraw(view, listener)
                }
            }
        }
    }
}
