/*
 * Groups one-line wrappers around platform APIs (the locale manager class, insets, DNS and
 * HttpEngine builders, and a QUIC exception check) with helpers that build and throw exceptions,
 * including checked ones thrown without being declared.
 */
package unnamed;

import android.app.LocaleManager;
import android.graphics.Insets;
import android.net.http.DnsOptions;
import android.net.http.HttpEngine;
import android.net.http.QuicException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.time.Duration;
import java.time.Instant;
import java.util.Set;

/**
 * Static helpers for platform APIs and for throwing exceptions.
 */
public final class JavaCompat {

   /**
    * Appends obj to the caller's builder, which is left changed, then throws with throwable as the
    * cause; the method never returns normally.
    */
   public static void throwWithMessage(
        StringBuilder stringBuilder,
        Object obj,
        Throwable throwable) {

    stringBuilder.append(obj);                 // append Object to StringBuilder
    String message = stringBuilder.toString(); // toString()

    throw new RuntimeException(message, throwable);
  }

    public static void throwGeneralSecurity(String message) {
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable e) {
            // rethrowUnchecked lets the checked exception escape without a throws clause; the
            // throw keyword only satisfies the compiler, because the call itself throws.
            throw rethrowUnchecked(e);
        }
    }

      public static void throwIllegalArgument(Object obj, String typeName) {
    // The message is typeName followed directly by obj with no separator, so typeName "count=" and
    // obj 5 give "count=5".
    StringBuilder builder = new StringBuilder(typeName);
    builder.append(obj);

    throw new IllegalArgumentException(builder.toString());
  }

  public static Class getLocaleManagerClass() {
    return LocaleManager.class;
  }

  public static int getRightInset(Insets insets) {
    return insets.right;
  }

  public static DnsOptions.StaleDnsOptions.Builder setMaxExpiredDelay(
      DnsOptions.StaleDnsOptions.Builder builder, Duration expiredMaxDelay) {
    return builder.setMaxExpiredDelay(expiredMaxDelay);
  }

  public static void throwCustomException(String message) {
    try {
      throw new CustomException(message);
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  public static void throwIllegalState() {
    throw new IllegalStateException();
  }

  public static DnsOptions.StaleDnsOptions.Builder setFreshLookupTimeout(
      DnsOptions.StaleDnsOptions.Builder builder, Duration freshLookupTimeout) {
    return builder.setFreshLookupTimeout(freshLookupTimeout);
  }

      /**
       * For length 3000000000 the message reads "UTF-8 length does not fit in int: 3000000000".
       */
      public static void throwUtf8LengthOverflow(long length) {
        throw new IllegalArgumentException(
            new StringBuilder().append("UTF-8 length does not fit in int: ").append(length)
       .toString());
    }

  public static void throwChecked() throws CheckedException {
    throw new CheckedException();
  }

      public static void throwIOException(String message) {
        try {
          throw new IOException(message);
        } catch (Throwable e) {
          throw rethrowUnchecked(e);
        }
    }

  /**
   * The cast to the type variable T is erased, so e is thrown unchanged with no cast check, while
   * callers still see a RuntimeException return type.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
    throw (T) e;
  }

  public static HttpEngine.Builder addPublicKeyPins(
      HttpEngine.Builder builder,
      String hostName,
      Set<byte[]> pinsSha256,
      boolean includeSubdomains,
      Instant expirationInstant) {
    return builder.addPublicKeyPins(hostName, pinsSha256, includeSubdomains, expirationInstant);
  }

  /**
   * Uses instanceof, so any object can be tested, and null gives false.
   */
  public static boolean isQuicException(Object obj) {
    return obj instanceof QuicException;
  }
}
