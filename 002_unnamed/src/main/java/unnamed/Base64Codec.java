/*
 * Encodes bytes as text using a 64-character alphabet, and decodes such text back to bytes.
 * Encoding turns each full group of three bytes into four characters and hands any one- or
 * two-byte tail to the inherited encodeChunkTo. Decoding strips trailing padding, checks the
 * length against the alphabet's validPadding table, then rebuilds the bytes from 6-bit values.
 */
package unnamed;

import java.io.IOException;

public final class Base64Codec extends BaseCodec {
   public Base64Codec(CodecAlphabet alphabet, Character paddingChar) {
      super(alphabet, paddingChar);
      // Every 6-bit value from 0 to 63 must index a character, so the alphabet needs exactly 64.
      Preconditions5.checkArgument(alphabet.chars.length == 64);
   }

   public Base64Codec(String name, String alphabetChars) {
      this(new CodecAlphabet(name, alphabetChars.toCharArray()), '=');
   }

   @Override
   public final void encodeChunk(StringBuilder builder, byte[] bytes, int length) throws IOException {
      Preconditions5.checkPositionIndexes(0, length, bytes.length);

      int index;
      int chunk;
      for(index = 0; index + 3 <= length; index += 3) {
         // Packs three bytes big-endian into 24 bits; 0x4D, 0x61, 0x6E give 0x4D616E, which splits
         // into indices 19, 22, 5 and 46.
         chunk = (bytes[index] & 255) << 16 | (bytes[index + 1] & 255) << 8 | bytes[index + 2] & 255;
         CodecAlphabet alphabet = this.alphabet;
         char[] leadChars = alphabet.chars;
         char[] chars = alphabet.chars;
         builder.append(leadChars[chunk >>> 18]);
         builder.append(chars[chunk >>> 12 & 63]);
         builder.append(chars[chunk >>> 6 & 63]);
         builder.append(chars[chunk & 63]);
      }

      // Encode the remaining one or two bytes.
      if (index < length) {
         this.encodeChunkTo(builder, bytes, index, length - index);
      }

   }

   @Override
   public final int decode(byte[] target, CharSequence chars) throws CodecDecodingException {
      CharSequence trimmed = this.trimTrailingPadding(chars);
      CodecAlphabet alphabet;
      // The loop below reads two characters per group without a bounds check, so a single leftover
      // character must not get past this check.
      if (!(alphabet = this.alphabet).validPadding[trimmed.length() % alphabet.charsPerChunk]) {
         throw new CodecDecodingException("Invalid input length " + trimmed.length());
      } else {
         int charIndex = 0;

         int byteIndex = 0;
         int chunk;
         while (charIndex < trimmed.length()) {
            chunk = alphabet.decodeChar(trimmed.charAt(charIndex++)) << 18;
            chunk |= alphabet.decodeChar(trimmed.charAt(charIndex++)) << 12;
            // Two characters give 12 bits, enough for one whole byte. A third character completes
            // the second byte and a fourth the third, so a tail of two or three characters yields
            // one or two bytes.
            target[byteIndex++] = (byte)(chunk >>> 16);
            if (charIndex < trimmed.length()) {
               chunk |= alphabet.decodeChar(trimmed.charAt(charIndex++)) << 6;
               target[byteIndex++] = (byte)(chunk >>> 8 & 255);
               if (charIndex < trimmed.length()) {
                  chunk |= alphabet.decodeChar(trimmed.charAt(charIndex++));
                  target[byteIndex++] = (byte)(chunk & 255);
               }
            }
         }

         // Returns the number of bytes written; target must already be large enough, since no
         // index into it is checked.
         return byteIndex;
      }
   }

   @Override
   public final BaseCodec withAlphabet(CodecAlphabet alphabet, Character paddingChar) {
      return new Base64Codec(alphabet, paddingChar);
   }
}
