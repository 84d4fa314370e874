/*
 * Builds each thread's first value for a ThreadLocal, with kind choosing among AES ciphers, a
 * frame dispatcher tied to the thread's Looper, random sources, string builders, paths, a float
 * array, a thread time record, a recursion guard, a Long zero and a per-thread state object. Case
 * 14 and the default case also put the new value in a shared map keyed by the current thread.
 */
package unnamed;

import dramerex.o24;
import dramerex.p24;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;

// Per-thread value factory; the kind selects which value each thread gets
public final class ThreadLocalInitializer extends ThreadLocal {
    public final byte kind;

    public ThreadLocalInitializer(
        final byte kind
    ) {
        this.kind = kind;
    }

    /**
     * ThreadLocal calls this once per thread on its first get (again only after remove), so
     * whatever is returned, null included, stays that thread's value. A kind above 17 or below 0
     * falls to the default branch.
     */
    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0: {
                // A missing transformation here becomes an IllegalStateException thrown out of
                // get(), the same as in cases 1, 2 and 7.
                try {
                    return (Cipher) CipherEngines.CIPHER.getInstance(
                        "AES/CTR/NoPadding"
                    );
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 1: {
                try {
                    return (Cipher) CipherEngines.CIPHER.getInstance(
                        "AES/CTR/NOPADDING"
                    );
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 2: {
                try {
                    return (Cipher) CipherEngines.CIPHER.getInstance(
                        "AES/GCM/NoPadding"
                    );
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Two sources are tried in turn, CipherEngines.CIPHER and then ProviderHolder.provider
            // when set, and a cipher is returned only if CipherValidator.validate accepts it; an
            // exception or a rejected cipher moves on to the next source.
            case 3: {
                try {
                    Cipher cipher = (Cipher) CipherEngines.CIPHER.getInstance(
                        "AES/GCM-SIV/NoPadding"
                    );
                    if (CipherValidator.validate(cipher)) return cipher;
                } catch (GeneralSecurityException e) {
                    // Ignore this exception and try another Cipher
                }

                final Provider provider = ProviderHolder.provider;
                if (provider != null) {
                    try {
                        Cipher cipher = Cipher.getInstance(
                            "AES/GCM-SIV/NoPadding",
                            provider
                        );
                        if (CipherValidator.validate(cipher)) return cipher;
                    } catch (GeneralSecurityException e) {
                        // Ignore, do not retry on alternatives
                    }
                }
                // With both sources failing, the thread's value is null, and callers must handle
                // that because get() does not retry.
                return null;
            }
            case 4: {
                final Choreographer choreographer =
                    Choreographer.getInstance();
                // A thread with no Looper goes to KeyDispatcher.throwState; otherwise the
                // dispatcher uses the Handler that CompatUtils2.createHandlerAsync builds on that
                // Looper.
                final Looper looper = Looper.myLooper();
                if (looper == null) {
                    KeyDispatcher.throwState(
                        "no Looper on this thread"
                    );
                    return null;
                }
                final FrameDispatcher dispatcher = new FrameDispatcher(
                    choreographer,
                    CompatUtils2.createHandlerAsync(looper)
                );
                // The value returned is the dispatcher combined through plus with its own
                // frameClock, not the dispatcher alone.
                return dispatcher.plus(dispatcher.frameClock);
            }
            case 5: {
                return new StringBuilder("Picasso-");
            }
            case 6: {
                return new Random();
            }
            case 7: {
                try {
                    return (Cipher) CipherEngines.CIPHER.getInstance(
                        "AES/ECB/NoPadding"
                    );
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 8: {
                // Random source order: the provider from SecurityUtils, then a Conscrypt provider
                // found by reflection, then the default SecureRandom; each later step runs only
                // while random is still null.
                final Provider provider =
                    SecurityUtils.findSecurityProvider();
                SecureRandom random = null;
                if (provider != null) {
                    try {
                        random = SecureRandom.getInstance(
                            "",
                            provider
                        );
                    } catch (GeneralSecurityException e) {
                        // ignore
                    }
                }
                if (random == null) {
                    Provider provider2 = null;
                    try {
                        // Try to find Conscrypt dynamically.
                        provider2 = (Provider) Class
                            .forName("org.conscrypt.Conscrypt")
                            .getMethod("newProvider")
                            .invoke(null);
                    } catch (Throwable e) {
                        // Conscrypt not available.
                    }

                    if (provider2 != null) {
                        try {
                            random = SecureRandom.getInstance(
                                "",
                                provider2
                            );
                        } catch (GeneralSecurityException e) {
                            // ignore
                        }
                    }
                }

                if (random == null) {
                    random = new SecureRandom();
                }

                // A SecureRandom that was not given a seed seeds itself on first use, so drawing
                // one value here makes that happen before the instance is handed out.
                random.nextLong();

                return random;
            }
            case 9: {
                return new StringBuilder();
            }
            case 10: {
                return new PathMeasure();
            }
            case 11: {
                return new Path();
            }
            case 12: {
                return new Path();
            }
            case 13: {
                return new float[4];
            }
            case 14: {
                // The thread's CPU time in milliseconds at first get is wrapped in an o24, and the
                // same object is stored in p24.a under the current thread while holding p24.a's
                // lock.
                o24 threadTime = new o24(
                    SystemClock.currentThreadTimeMillis()
                );
                Thread current = Thread.currentThread();

                synchronized(p24.a) {
                    p24.a.put(current, threadTime);
                }

                return threadTime;
            }
            case 15: {
                return new Random();
            }
            case 16: {
                RecursionGuard guard = new RecursionGuard();
                guard.depth = 0;
                return guard;
            }
            case 17: {
                // Returned as a boxed Long, so readers must cast to Long, not Integer.
                return 0L;
            }
            default: {
                BaseSelector.register(Thread.currentThread());

                // The new state starts disabled with a null value and is stored in
                // ThreadRegistry.REGISTRY under the current thread with the map's lock held, so
                // the returned object and the registry entry are the same instance.
                MutableThreadState threadState = new MutableThreadState();
                threadState.enabled = false;
                threadState.value = null;

                // The states are kept in a WeakHashMap keyed by thread, so
                // an entry goes away once its Thread object is collected.
                final Thread currentThread = Thread.currentThread();

                synchronized (ThreadRegistry.REGISTRY) {
                    ThreadRegistry.REGISTRY.put(currentThread, threadState);
                }

                return threadState;
            }
        }
    }
}
