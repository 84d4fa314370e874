/*
 * Computes UTF-8 byte lengths from UTF-16 strings and packs the leading bytes of an unfinished
 * multi-byte sequence into one int state. The state helpers accept only lead bytes up to -12 and
 * continuation bytes up to -65 as signed values, and return -1 otherwise. The shared processor is
 * chosen once, when the class is loaded.
 */
package unnamed;

/**
 * UTF-8 length and partial-sequence helpers.
 */
public abstract class Utf8Utils {
  /**
   * Variant 1 is used only when both unsafe array and buffer operations are supported off Android.
   * Every other case gets variant 0.
   */
  public static final Utf8Processor processor =
      UnsafeAccess.arrayOpsSupported && UnsafeAccess.bufferOpsSupported && !RuntimePlatform.isAndroid()
          ? new Utf8ProcessorImpl((byte) 1)
          : new Utf8ProcessorImpl((byte) 0);

  /**
   * Returns the number of bytes in the UTF-8-encoded form of {@code sequence}. For a string, this
   * method is equivalent to {@code string.getBytes(UTF_8).length}.
   *
   * @throws InvalidSurrogateException if {@code sequence} contains ill-formed UTF-16 (unpaired
   *     surrogates)
   */
  public static int utf8Length(String sequence) {
    int utf16Length = sequence.length();
    // Every char starts out counted as one byte, and the loops below add the extra bytes.
    int utf8Length = utf16Length;
    int i = 0;

    // This loop optimizes for pure ASCII.
    while (i < utf16Length && sequence.charAt(i) < 0x80) {
      i++;
    }

    // This loop optimizes for chars less than 0x800.
    for (; i < utf16Length; i++) {
      char c = sequence.charAt(i);
      if (c < 0x800) {
        // (0x7f - c) >>> 31 is 1 exactly when c is above 0x7f, which adds the second byte of a
        // two-byte char. For 0xE9 the difference is negative, giving 1.
        utf8Length += (0x7f - c) >>> 31; // branch free!
      } else {
        int length = sequence.length();
        int extra = 0;
        for (; i < length; i++) {
          char ch = sequence.charAt(i);
          if (ch < 0x800) {
            extra += (0x7f - ch) >>> 31;
          } else {
            // Chars at or above 0x800 need three bytes, so two are added. A surrogate pair gets
            // two base counts plus these two, because the low half is skipped below.
            extra += 2;
            // A surrogate must start a valid pair, which takes four bytes.
            if ('\ud800' <= ch && ch <= '\udfff') {
              // An unpaired surrogate comes back as itself, which is below 65536, so the string is
              // rejected.
              if (Character.codePointAt(sequence, i) < 65536) {
                throw new InvalidSurrogateException(i, length);
              }
              i++;
            }
          }
        }
        utf8Length += extra;
        break;
      }
    }

    if (utf8Length < utf16Length) {
      // Necessary and sufficient condition for overflow because of maximum 3x expansion
      Utf8Errors.lengthOverflow(utf8Length + (1L << 32));
      return 0;
    }
    return utf8Length;
  }

  /** Packs two leading bytes into a decoder state, or returns -1 if they are malformed. */
  public static int incompleteStateFor(int byte1, int byte2) {
    if (byte1 <= -12 && byte2 <= -65) {
      // The lead byte stays in the low bits, and the continuation byte is XORed in after a shift
      // of eight bits.
      return byte1 ^ byte2 << 8;
    }
    return -1;
  }

  /** Returns the decoder state for the bytes left between {@code index - 1} and {@code limit}. */
  public static int incompleteStateFor(byte[] bytes, int index, int limit) {
    // index must be at least 1. The byte before it is the lead byte of the unfinished sequence.
    byte byte1 = bytes[index - 1];
    int remaining = limit - index;
    // Zero remaining bytes return the lead byte alone, or -1 if it is above -12. More than two
    // remaining throws AssertionError.
    if (remaining != 0) {
      if (remaining != 1) {
        if (remaining != 2) {
          throw new AssertionError();
        }
        return incompleteStateFor(byte1, bytes[index], bytes[index + 1]);
      }
      return incompleteStateFor(byte1, bytes[index]);
    }
    if (byte1 > -12) {
      return -1;
    }
    return byte1;
  }

  /** Packs three leading bytes into a decoder state, or returns -1 if they are malformed. */
  public static int incompleteStateFor(int byte1, int byte2, int byte3) {
    if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
      return byte1 ^ byte2 << 8 ^ byte3 << 16;
    }
    return -1;
  }
}
