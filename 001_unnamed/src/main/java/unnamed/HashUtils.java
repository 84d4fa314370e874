package unnamed;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

public final class HashUtils {

    /** Adds value's hash to the running hash and multiplies the sum by factor. */
    public static int mixHash(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** Adds the float's hash to the running hash and multiplies the sum by factor. */
    public static int combine(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }


    public static String sha1Hex(byte[] data) {
        // Null or empty input returns null, not the hash of nothing.
        if (data != null && data.length > 0) {
            try {
                return toHex(MessageDigest.getInstance("SHA-1").digest(data));
            } catch (Exception e) {
                // If SHA-1 is unavailable, the array's hashCode is zero-padded to 40 hex digits.
                // This matches the length of a SHA-1 hex string.
                String format = String.format(Locale.US, "%040X", Integer.valueOf(Arrays.hashCode(data)));
                return format;
            }
        }
        return null;
    }

    public static String md5Hex(byte[] data) {
        if (data != null && data.length > 0) {
            try {
                return toHex(MessageDigest.getInstance("MD5").digest(data));
            } catch (Exception e) {
                // Same fallback as sha1Hex, padded to 32 digits to match MD5.
                String format = String.format(Locale.US, "%032X", Integer.valueOf(Arrays.hashCode(data)));
                return format;
            }
        }
        return null;
    }

    public static String toHex(byte[] bArr) {
        if (bArr == null) {
            return "";
        }
        char[] toDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        int length = bArr.length;
        if (length > 0) {
            StringBuilder result = new StringBuilder(length * 2);
            for (byte b : bArr) {
                // The high nibble comes first, so the byte 0xAF gives "AF". Masking with 240 drops
                // sign extension for negative bytes.
                result.append(toDigits[(b & 240) >> 4]);
                result.append(toDigits[b & 15]);
            }
            return result.toString();
        }
        return "";
    }

    // Left out of the build: the code's decoder of its own hidden strings (SettingsHolder.transform
    // is not written; README "Left out of the build").
//  // Decodes src with SettingsHolder, then XORs the bytes with key.
//  public static String xorDecode(String src, String key) {
//      try {
//          byte[] srcData = src.getBytes();
//          byte[] srcData2 = SettingsHolder.transform(srcData, srcData.length, SettingsHolder.key);
//
//          byte[] key2 = key.getBytes();
//          byte[] decoded = new byte[srcData2.length];
//          for (int i = 0; i < srcData2.length; i++) {
//              byte b = srcData2[i];
//              // The key repeats across the data. An empty key makes the modulo throw
//              // ArithmeticException, which is not caught here.
//              byte k = key2[i % key2.length];
//              decoded[i] = (byte) (b ^ k);
//          }
//          return new String(decoded);
//      } catch (DecodeException e) {
//          return null;
//      }
//  }
}
