/*
 * Calls groups() on the view model, then runs checkAndRefresh only if the scope is still active.
 */
package unnamed

suspend fun reloadViewModelCoroutine(scope: TaskScope, viewModel: GroupViewModel) {
    viewModel.groups()
    if (isScopeActive(scope)) {
        GroupViewModel.checkAndRefresh(viewModel)
    }
}
