package unnamed

suspend fun GcAsyncCoroutine(supplier: ValueSource<Unit>) {
	// The supplier is handed to the shared RemoteConfigInitializer instance.
	RemoteConfigInitializer.instance.process(supplier)
}
