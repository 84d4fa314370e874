/*
 * Builds ConsentHolder objects around a ConsentBackend. getSharedInstance first tries the lazily
 * held value. If that is null, it falls back to a process-wide ContextHolder that is created once
 * under a lock. The holder receives a ContextAdapter only when the current extension version is at
 * least Version.MINIMUM and the adapter reports itself valid. The backend is then wrapped with a
 * fresh RequestConfig that holds Environment.get().
 */
package unnamed;

import android.content.Context;

import java.math.BigInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class SharedConsent {
    public static final SharedConsent INSTANCE = new SharedConsent();

    public static final DataHolder lazyValue;

    public static final BatteryMonitor dispatcher;

    static {
        KotlinClasses.of(ConsentTracker.class).getSimpleName();
        LazyInitializer initializer = new LazyInitializer((byte) 20);
        lazyValue = new DataHolder(initializer);
        dispatcher = BatteryMonitor.DEFAULT_MONITOR;
    }

    public static ConsentHolder getSharedInstance(Context context) {
        ConsentBackend instance = (ConsentBackend) lazyValue.getValue();
        // Double-checked creation: the unlocked check avoids taking the lock once the holder
        // exists, and the check inside the lock makes sure only one thread builds it.
        if (instance == null) {
            if (ContextHolder.instance == null) {
                ReentrantLock lock = ContextHolder.lock;
                lock.lock();
                try {
                    if (ContextHolder.instance == null) {
                        ContextAdapter adapter = null;
                        try {
                            Version version = ExtensionVersions.current();
                            if (version != null) {
                                Version minimum = Version.MINIMUM;
                                // Versions are compared by their BigInteger values, so only an
                                // equal or newer version gets an adapter.
                                if (((BigInteger) version.bigInteger.getValue()).compareTo((BigInteger) minimum.bigInteger.getValue()) >= 0) {
                                    ContextAdapter candidate = new ContextAdapter(context);
                                    if (candidate.isValid()) {
                                        adapter = candidate;
                                    }
                                }
                            }
                        } catch (Throwable e) {
                        }
                        // Any Throwable during the version or adapter check leaves the adapter
                        // null. The holder is still stored, so later calls reuse it and never
                        // retry the check.
                        ContextHolder.instance = new ContextHolder(adapter);
                    }
                } finally {
                    lock.unlock();
                }
            }
            instance = ContextHolder.instance;
        }
        EncoderBase.newArrayList(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
        RequestConfig config = new RequestConfig();
        config.value = Environment.get();
        ConsentHolder consentHolder = new ConsentHolder(instance, config, (byte) 18);
        dispatcher.getClass();
        return consentHolder;
    }
}
