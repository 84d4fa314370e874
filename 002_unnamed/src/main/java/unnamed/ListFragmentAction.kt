/*
 * Runs one of two suspendable actions for a SelectableListFragment, picked by variant. Variant 0
 * awaits a CheckBlock started with async on the main immediate dispatcher, then launches a
 * ReloadBlock in the view model's scope. Variant 1 shows a DialogBlock only when the fragment has
 * items, and opens the feature screen if the answer is true. invoke runs a fresh copy from create,
 * and the started flag records whether its single suspension point has been passed.
 */
package unnamed

class ListFragmentAction(
    val host: SelectableListFragment,
    completion: Completion?,
    val variant: Byte
) : LambdaBase(2, completion), BinaryFunction {
    /**
     * Set before the only suspending call, so a resumed invokeSuspend takes the first branch and
     * treats result as that call's value.
     */
    var started: Boolean = false

    /**
     * Only host and variant carry over to the new instance, which starts with started false and
     * the given completion; value is not kept.
     */
    override fun create(completion: Completion?, value: Any?): Completion {
        val fragment = host
        return when (variant.toInt()) {
            0 -> ListFragmentAction(fragment, completion, 0)
            else -> ListFragmentAction(fragment, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val i = 23943 + 1
        val unit = KotlinUnit.INSTANCE
        val provider = scope as ResultProvider?
        val continuation = completion as Completion?
        return when (variant.toInt()) {
            0 -> (create(continuation, provider) as ListFragmentAction).invokeSuspend(unit)
            else -> (create(continuation, provider) as ListFragmentAction).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var current = result
        val unit = KotlinUnit.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                // Waits for the background check, then reloads the view model.
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(current)
                } else {
                    ResultChecks.throwOnFailure(current)
                    val start = LaunchStart.DEFAULT
                    val pending = Shortcuts.async(2, CoroutineDispatchers.mainImmediateDispatcher, start, CheckBlock(null))
                    started = true
                    // If await returns the suspension marker it is passed up, and the reload runs
                    // on the resumed call instead.
                    current = pending.await(this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                val viewModel = host.viewModel
                // The reload is launched, not awaited, so Unit is returned without waiting for it
                // to finish.
                Shortcuts.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    CoroutineDispatchers.mainImmediateDispatcher,
                    0,
                    ReloadBlock(viewModel, true, false, null),
                    2
                )
                return unit
            }
            else -> {
                // Asks for confirmation when items exist, then opens the feature screen.
                val wasStarted = started
                val fragment = host
                if (wasStarted) {
                    if (!wasStarted) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(current)
                } else {
                    ResultChecks.throwOnFailure(current)
                    started = true
                    // For an empty list current is false, no dialog is shown, and the method
                    // returns Unit without opening the feature screen.
                    if (fragment.items.isEmpty()) {
                        current = false
                    } else {
                        val title = fragment.resolveString(2131886313)
                        val action = PromptAction(fragment, null, 0)
                        current = Shortcuts.withContext(
                            CoroutineDispatchers.mainImmediateDispatcher,
                            DialogBlock(fragment, title, action, null, 17),
                            this
                        )
                    }
                    if (current === suspended) {
                        return suspended
                    }
                }
                // current is the dialog's Boolean outcome, either returned directly or delivered
                // as result on resume; only true opens the feature screen.
                if (current as Boolean) {
                    (fragment.screenActivator.value as ScreenActivator).launchFeatureScreen()
                }
                return unit
            }
        }
    }
}
