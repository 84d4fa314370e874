/*
 * UTF-8 helpers: encodeUtf8 writes a string into a byte range and returns the index just past its
 * last byte, and isValidUtf8 checks whether a byte range is well-formed UTF-8. Both run a fast
 * ASCII loop first and switch to a general loop at the first non-ASCII character, or in the
 * encoder also when room runs out.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Utils2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field makes sure Utf8Support is initialized first.
        int dependency = Utf8Support.FLAG;
    }

    /**
     * Writes into out from offset up to offset + length and throws ArrayIndexOutOfBoundsException
     * when the result does not fit. An unpaired surrogate makes it re-encode the whole string with
     * the JDK UTF-8 charset, which substitutes a replacement for it, and copy that from offset.
     */
    public static int encodeUtf8(String text, byte[] out, int offset, int length) {
        int textLength = text.length();
        int limit = offset + length;
        int index = 0;

        char ch;
        while(index < textLength && index + offset < limit && (ch = text.charAt(index)) < 128) {
            out[index + offset] = (byte)ch;
            ++index;
        }

        // Every character was ASCII and fitted, so the byte count equals the string length.
        if (index == textLength) {
            return offset + textLength;
        } else {
            int position = offset + index;
            char current;
            while(index < textLength) {
                current = text.charAt(index);
                if (current < 128 && position < limit) {
                    out[position] = (byte)current;
                    ++position;
                } else if (current < 2048 && position <= limit - 2) {
                    // Two bytes: é (233) gives 233>>>6 = 3, 3|960 = 963, whose low byte is 0xC3,
                    // then 128|(233&63) = 0xA9, so C3 A9.
                    out[position] = (byte)(current >>> 6 | 960);
                    out[position + 1] = (byte)(128 | current & 63);
                    position += 2;
                } else if ((current < '\ud800' || current > '\udfff') && position <= limit - 3) {
                    // Three bytes for non-surrogate units: the euro sign U+20AC gives 2|480, low
                    // byte 0xE2, then 0x82 and 0xAC.
                    out[position] = (byte)(current >>> 12 | 480);
                    out[position + 1] = (byte)(128 | current >>> 6 & 63);
                    out[position + 2] = (byte)(128 | current & 63);
                    position += 3;
                } else {
                    // With fewer than four bytes of room, an unpaired surrogate still falls back
                    // to the JDK encoder, while a valid pair or any other character throws.
                    if (position > limit - 4) {
                        if (current >= '\ud800' && current <= '\udfff') {
                            ++index;
                            if (index == text.length() || !Character.isSurrogatePair(current, text.charAt(index))) {
                                byte[] encoded = text.getBytes(StandardCharsets.UTF_8);
                                int encodedLength = encoded.length;
                                if (encodedLength > length) {
                                    throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                                }

                                System.arraycopy(encoded, 0, out, offset, encodedLength);
                                return offset + encodedLength;
                            }
                        }

                        throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                    }

                    ++index;
                    if (index != text.length()) {
                        char low = text.charAt(index);
                        if (Character.isSurrogatePair(current, low)) {
                            int last = position + 3;
                            int codePoint = Character.toCodePoint(current, low);
                            // Four bytes from the combined code point: U+1F600, the pair D83D
                            // DE00, gives F0 9F 98 80.
                            out[position] = (byte)(codePoint >>> 18 | 240);
                            out[position + 1] = (byte)(128 | codePoint >>> 12 & 63);
                            out[position + 2] = (byte)(128 | codePoint >>> 6 & 63);
                            position += 4;
                            out[last] = (byte)(128 | codePoint & 63);
                            ++index;
                            // Both surrogates are consumed, so continue skips the shared ++index
                            // below.
                            continue;
                        }
                    }

                    // Reached for a high surrogate at the end or without a following low one, and
                    // for a lone low surrogate.
                    byte[] encoded = text.getBytes(StandardCharsets.UTF_8);
                    int encodedLength = encoded.length;
                    if (encodedLength > length) {
                        throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                    }

                    System.arraycopy(encoded, 0, out, offset, encodedLength);
                    return offset + encodedLength;
                }

                ++index;
            }

            return position;
        }
    }

    /**
     * Checks bytes from index up to limit. Bytes are signed, so continuation bytes 0x80 to 0xBF
     * are -128 to -65 and "<= -65" tests for one.
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        byte lead;
        for(; index < limit; ++index) {
            // The first non-ASCII byte hands over to the inner loop, whose result is returned
            // directly.
            if (bytes[index] < 0) {
                while(index < limit) {
                    lead = bytes[index];
                    if (lead < 0) {
                        ++index;
                        // Lead below 0xE0 (-32) means two bytes; it must be at least 0xC2 (-62),
                        // which rejects overlong C0 and C1 leads and continuation bytes used as
                        // leads.
                        if (lead < -32) {
                            if (index >= limit) {
                                return false;
                            }

                            if (lead >= -62 && bytes[index] <= -65) {
                                ++index;
                            } else {
                                return false;
                            }
                        } else if (lead < -16) {
                            // Three bytes: after E0 the second byte must be at least 0xA0 (-96) to
                            // reject overlong forms, and after ED below 0xA0 to reject surrogates.
                            if (index >= limit - 1) {
                                return false;
                            }

                            int next = index + 1;
                            int second = bytes[index];
                            if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96) && bytes[next] <= -65) {
                                index = next + 1;
                            } else {
                                return false;
                            }
                        } else {
                            if (index >= limit - 2) {
                                return false;
                            }

                            int next = index + 1;
                            int second = bytes[index];
                            // Four bytes: the sum shifts to zero only for leads F0 to F4 with a
                            // second byte keeping the code point within U+10000 to U+10FFFF. F0
                            // with 0x90 gives -112+112 plus -16<<28, which wraps to 0, so 0; F0
                            // with 0x8F gives -1, and F4 with 0x90 gives 1.
                            if (second <= -65 && (second + 112 + (lead << 28) >> 30) == 0) {
                                index = next + 1;
                                if (bytes[next] <= -65) {
                                    next = index + 1;
                                    if (bytes[index] <= -65) {
                                        index = next;
                                        continue;
                                    }
                                }

                                return false;
                            }

                            return false;
                        }
                    } else {
                        ++index;
                    }
                }

                return true;
            }
        }

        return true;
    }
}
