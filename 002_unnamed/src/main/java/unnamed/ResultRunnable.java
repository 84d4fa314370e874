/*
 * Runnable that, depending on kind, reads one configuration value for the current AnalyticsImpl
 * session key and stores it in a shared AtomicReference. It holds that reference's monitor
 * throughout and calls notify in a finally block, so a thread waiting on the same reference is
 * woken even when the lookup throws. Kind 0 uses FLAG_A through fetch, kind 1 uses FLAG_B through
 * the store cache, and any other kind uses FLAG_C through fetchValue.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultRunnable implements Runnable {
    public final byte kind;
    public final AtomicReference resultRef;
    public final SgtmEvents holder;

    /**
     * Every branch does the same thing: it keeps the reference and requires a non-null holder,
     * throwing NullPointerException otherwise.
     */
    public ResultRunnable(SgtmEvents holder, AtomicReference resultRef, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.resultRef = resultRef;
                Objects.requireNonNull(holder);
                this.holder = holder;
                return;
            case 2:
                this.resultRef = resultRef;
                Objects.requireNonNull(holder);
                this.holder = holder;
                return;
            default:
                this.resultRef = resultRef;
                Objects.requireNonNull(holder);
                this.holder = holder;
                return;
        }
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        AtomicReference reference = this.resultRef;
        // notify must run while holding the object's monitor; this lock is on the same object as
        // this.resultRef, so the finally blocks do not throw IllegalMonitorStateException.
        synchronized (reference) {
            switch (kind) {
                case 0:
                    try {
                        AnalyticsImpl analytics = (AnalyticsImpl) this.holder.value;
                        reference.set(analytics.configStore.fetch(analytics.getSession().getKey(), ConfigFlags.FLAG_A));
                    } finally {
                        this.resultRef.notify();
                    }
                    break;
                case 1:
                    try {
                        AnalyticsImpl analytics = (AnalyticsImpl) this.holder.value;
                        ConfigStore store = analytics.configStore;
                        String key = analytics.getSession().getKey();
                        CachedFlag flag = ConfigFlags.FLAG_B;
                        store.getClass();
                        // An empty or null key skips the cache and stores flag.resolve(null)
                        // instead of reading a value under the key.
                        if (TextUtils.isEmpty(key)) {
                            reference.set(flag.resolve((String) null));
                            break;
                        }

                        String value = (String) flag.resolve(store.cache.read(key, flag.name));
                        reference.set(value);
                        break;
                    } finally {
                        this.resultRef.notify();
                    }
                default:
                    try {
                        AnalyticsImpl analytics = (AnalyticsImpl) this.holder.value;
                        reference.set(analytics.configStore.fetchValue(analytics.getSession().getKey(), ConfigFlags.FLAG_C));
                    } finally {
                        this.resultRef.notify();
                    }
            }
        }
    }
}
