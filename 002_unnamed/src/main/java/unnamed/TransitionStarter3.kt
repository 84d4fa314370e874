/*
 * Runs one of three actions chosen by variant. Values 0 and 1 call fragment methods on the main
 * dispatcher, and any other value registers a TransitionCallback on the activity's root view. The
 * Boolean constructor fixes variant to 2.
 */
package unnamed

class TransitionStarter3(
    private val fragment: WaitDialogFragment,
    private val variant: Byte,
) {

    private var animated = false

    constructor(fragment: WaitDialogFragment, animated: Boolean) : this(fragment, 2) {
        this.animated = animated
    }

    public suspend operator fun invoke() {
        when (variant.toInt()) {
            0 -> {
                withContext(dispatchers.Main) {
                    fragment.showDialogOrDisplay()
                }
            }
            1 -> {
                withContext(dispatchers.Main) {
                    fragment.iterator()
                }
            }
            else -> {
                // Nothing is registered if either lookup yields null.
                fragment.requireActivityBlock()?.let { rootViewOf(it) }?.let { root ->
                        registerViewCallback(root, TransitionCallback(root, animated, fragment))
                }
            }
        }
    }

}
