/*
 * Builds a DelegateLastClassLoader over the given path, with the given loader as its parent.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public final class ClassLoaderFactory {

    public static DelegateLastClassLoader createDelegateLoader(ClassLoader loader, String path) {
        return new DelegateLastClassLoader(path, loader);
    }

}
