/*
 * When executed, publishes the scanner's package map through its size LiveData, so observers get
 * the map as it stands at that moment. LiveData.setValue must be called on the main thread.
 */
package unnamed;

public final class DeferredRemovalTask extends RunnableTask2 {
    public final AppCacheScanner owner;

    @Override
    public final void execute() {
        AppCacheScanner cachescanner = owner;
        cachescanner.sizeLiveData.setValue(cachescanner.packageMap);
    }

    public DeferredRemovalTask(AppCacheScanner cachescanner) {
        owner = cachescanner;
    }
}
