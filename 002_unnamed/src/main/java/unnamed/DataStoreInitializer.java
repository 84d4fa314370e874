/*
 * Lazy initializer for a DataStore holder. Kind 0 resolves the storage file and registers its
 * canonical path in a process-wide set, so no second store opens the same file, then builds a
 * CleanupRunner around it. Any other kind returns the value of the owner's lazy runner. Failures,
 * checked ones included, are rethrown unchanged.
 */
package unnamed;

import java.io.File;
import java.util.Set;
import kotlin.jvm.functions.Function0;

public final class DataStoreInitializer implements Function0 {

    public final byte kind;

    public DataStoreInitializer(DataStoreHolder2 dataStore, byte kind  ) {
        this.kind = kind;
        owner=dataStore;
        int i = -21700 - -1221257504;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    DataStoreFileStorage storage = this.owner.storage;

                    File file = (File)storage.produceFile.invoke();
                    // The canonical form makes different spellings of one file, such as paths with
                    // ".." or symbolic links, map to one entry in activeFiles.
                    File canonicalFile = file.getCanonicalFile();

                    // Only one DataStore may be active per file.
                    synchronized(DataStoreFileStorage.activeFilesLock) {
                        String absolutePath = canonicalFile.getAbsolutePath();
                        Set activeFiles = DataStoreFileStorage.activeFiles;

                        // The check and the add share one lock, so two threads cannot both pass
                        // for the same path.
                        if (activeFiles.contains(absolutePath)) {
                            throw new IllegalStateException(("There are multiple DataStores active for the same file: " + absolutePath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                        }

                        activeFiles.add(absolutePath);
                    }

                    CleanupRunner cleanupRunner=new CleanupRunner(canonicalFile, storage.serializer, (FileCoordinator) storage.coordinatorProducer.invoke(canonicalFile), new FlowProvider(canonicalFile,(byte)0));

                    return cleanupRunner;
                default:

                    return ((CleanupRunner) this.owner.lazyRunner.getValue()).value;
            }
        } catch (Throwable t) {
            // Lets an IOException from getCanonicalFile escape invoke, which declares no checked
            // exceptions.
            throw sneakyThrow(t);
        }
    }
    public final DataStoreHolder2 owner;

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
