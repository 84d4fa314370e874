package unnamed

suspend fun launchRefreshJob(viewModel: RefreshViewModel, allowAuth: Boolean) {
    // Loading is set true before fetching. It is cleared afterward unless the default config's
    // handler equals either view model listener.
    val loading = viewModel.loading
    val isTrue = BooleanUtils.isTrue(loading.value)
    if (!isTrue) {
        loading.setValue(true)
    }
    viewModel.fetchData(allowAuth)
    val config = AppConfig.default
    val changeListener = viewModel.onChangeListener
    val configHandler = config.handler
    val equalsList = configHandler == changeListener
    if (!equalsList) {
        val refreshListener = viewModel.refreshListener
        val configHandler2 = config.handler
        val equalsView = configHandler2 == refreshListener
        if (!equalsView) {
            loading.setValue(false)
        }
    }
}
