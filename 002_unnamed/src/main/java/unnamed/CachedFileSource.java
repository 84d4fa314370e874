/*
 * Passes a file and a cache configuration straight to StateMachine, adding nothing.
 */
package unnamed;

import java.io.File;

public final class CachedFileSource extends StateMachine {

    public CachedFileSource(File file, CacheConfig cacheConfig) {
        super(file, cacheConfig);
    }
}
