/*
 * Writes bytes as Base64 text into a StringBuilder, using the given 64-character alphabet and '='
 * as the padding character. Whole three-byte groups are encoded here, and any one or two leftover
 * bytes go to encodeTail.
 */
package app.core;

import java.io.IOException;

public final class Base64Encoder extends BaseEncoder {
   public Base64Encoder(String name, String alphabetChars) {
      super(new Alphabet(name, alphabetChars.toCharArray()), '=');
      Assertions.checkArgument(alphabetChars.length() == 64);
   }

   @Override
   public final void encode(StringBuilder builder, byte[] bytes, int length) throws IOException {
      int count = bytes.length;
      int index = 0;
      // Only the first length bytes are encoded, and length must lie between 0 and bytes.length.
      Assertions.checkRange(0, length, count);

      int bits;
      // every full group of three bytes becomes four characters
      for(count = length; count >= 3; index = bits) {
         // The & 255 mask stops negative bytes from sign-extending: byte -1 adds 0xFF, not
         // 0xFFFFFFFF.
         bits = (bytes[index] & 255) << 16 | (bytes[index + 1] & 255) << 8;
         bits |= bytes[index + 2] & 255;
         Alphabet alphabet = this.alphabet;
         char[] chars = alphabet.chars;
         char[] chars1 = alphabet.chars;
         builder.append(chars[bits >>> 18]);
         builder.append(chars1[bits >>> 12 & 63]);
         builder.append(chars1[bits >>> 6 & 63]);
         builder.append(chars1[bits & 63]);
         bits = index + 3;
         count -= 3;
      }

      // For example, with length 5 the loop stops at index 3, so two bytes go to encodeTail.
      if (index < length) {
         this.encodeTail(builder, bytes, index, length - index);
      }

   }
}
