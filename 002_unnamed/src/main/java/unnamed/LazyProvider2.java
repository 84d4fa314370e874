/*
 * Provider that calls its delegate at most once and then returns the stored result.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.Provider;

public final class LazyProvider2 implements Provider {
    public volatile Object instance;

    public volatile Provider delegate;

    public LazyProvider2() {
    }

    public static LazyProvider2 scoped(Provider delegate) {
        if (delegate instanceof LazyProvider2) {
            return (LazyProvider2) delegate;
        }
        LazyProvider2 lazyProvider2 = new LazyProvider2();
        // The UNINITIALIZED sentinel tells get() that the delegate has not run yet.
        lazyProvider2.instance = LazyProvider2.UNINITIALIZED;
        lazyProvider2.delegate = delegate;
        return lazyProvider2;
    }

    @Override
    public final Object get() {
        // Double-checked locking: the volatile read avoids the lock once a value is stored, and
        // the second read under the lock keeps two threads from both calling the delegate.
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = delegate.get();
                    // If the delegate re-entered get() on this thread and stored a value, a
                    // different result here means a cycle, and the call throws.
                    Object obj3 = this.instance;
                    if (!(obj3 == obj2 || obj3 == obj)) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // Releasing the delegate lets it be collected, since it is never called again.
                    this.delegate = null;
                }
            }
        }
        return obj;
    }

    public static final Object UNINITIALIZED = new Object();


}
