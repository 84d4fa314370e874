package unnamed

suspend fun launchRefreshJob(viewModel: RefreshViewModel, allowAuth: Boolean) {
    // Loading is set true before fetching. It is cleared afterwards unless another refresh is
    // already queued on the main handler through either view model listener.
    val loading = viewModel.loading
    val isTrue = loading.value == true
    if (!isTrue) {
        loading.setValue(true)
    }
    viewModel.fetchData(allowAuth)
    val handler = DefaultFlagHolder.DEFAULT_INSTANCE.handler
    if (!handler.hasCallbacks(viewModel.onChangeListener) && !handler.hasCallbacks(viewModel.refreshListener)) {
        loading.setValue(false)
    }
}
