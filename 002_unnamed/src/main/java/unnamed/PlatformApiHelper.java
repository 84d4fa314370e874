/*
 * Thin static wrappers over newer Android platform classes, namely LocaleManager, Insets, and the
 * android.net.http engine, QUIC and DNS option builders, plus helpers that throw a fixed kind of
 * exception. Each wrapper performs a single cast, field read or builder call and returns the
 * result unchanged, so the builder wrappers can be chained.
 */
package unnamed;

import android.app.LocaleManager;
import android.graphics.Insets;
import android.net.http.DnsOptions;
import android.net.http.HttpEngine;
import android.net.http.QuicException;
import android.net.http.QuicOptions;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.time.Duration;
import java.time.Instant;
import java.util.Set;

// Helpers for accessing fancy platform APIs.
public final class PlatformApiHelper {
    /**
     * The cast throws ClassCastException for any object that is not a LocaleManager.
     */
    public static LocaleManager asLocaleManager(Object a) { return (LocaleManager) a; }
    public static Class getLocaleManagerClass() { return LocaleManager.class; }

    public static int getInsetsBottom(Insets a) { return a.bottom; }
    public static int getInsetsLeft(Insets a) { return a.left; }
    public static int getInsetsRight(Insets a) { return a.right; }
    public static int getInsetsTop(Insets a) { return a.top; }

    public static boolean isQuicException(Object a) { return a instanceof QuicException; }

    public static QuicOptions.Builder setIdleTimeout(QuicOptions.Builder a, Duration b) { return a.setIdleConnectionTimeout(b); }
    public static DnsOptions.Builder setHostCachePeriod(DnsOptions.Builder a, Duration b) { final var result = a.setPersistHostCachePeriod(b); int unused = 0x3B16 ^ 0x1483_C8E2; return result; }
    public static DnsOptions.StaleDnsOptions.Builder setStaleFreshTimeout(DnsOptions.StaleDnsOptions.Builder a, Duration b) { return a.setFreshLookupTimeout(b); }
    public static DnsOptions.StaleDnsOptions.Builder setStaleMaxExpiredDelay(DnsOptions.StaleDnsOptions.Builder a, Duration b) { return a.setMaxExpiredDelay(b); }
    /**
     * The arguments pass straight through as the host name, the set of SHA-256 pins, whether
     * subdomains are included, and the instant when the pins expire.
     */
    public static HttpEngine.Builder addPublicKeyPins(HttpEngine.Builder a, String b, Set c, boolean d, Instant e) { int unused = -72 - 4_194_314; return a.addPublicKeyPins(b, c, d, e); }

    // The throw helpers below raise checked exceptions without declaring them.
    public static void throwChecked(String message) {
        try {
            // Throwing and catching inside the method lets the generic helper rethrow the same
            // object. The outer throw never completes normally, because sneakyThrow always throws.
            throw new ProtoException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwSecurityException(String message) {
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIoException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The message is the prefix followed by the value's string form; for example, prefix "bad
     * size: " and value 7 give "bad size: 7", and a null value appends "null".
     */
    public static void throwIllegalArgument(Object value, String prefix) {
        int unused = 1_364_197_376 - 14_383;
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * For example, a length of 3000000000 is reported in full, since it exceeds Integer.MAX_VALUE.
     */
    public static void throwLengthError(long length) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + length);
    }

    public static void throwInternalException() {
        try {
            throw new InternalException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
