/*
 * Loads the view model's groups, then reloads them only if the scope is still active.
 */
package unnamed


import kotlinx.coroutines.CoroutineScope
class CacheLoadBlock(private val viewModel: AppGroupsViewModel) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        viewModel.loadGroups()
        if (scope.isActive) {
            viewModel.reloadGroups()
        }
    }
}
