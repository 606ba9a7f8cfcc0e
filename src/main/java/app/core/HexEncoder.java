/*
 * Encodes bytes as two hex characters each, using a 16-character alphabet and a precomputed
 * 512-entry lookup table.
 */
package app.core;

import java.io.IOException;

public final class HexEncoder extends BaseEncoder {

  // First 256 entries hold the high nibble digit, the next 256 the low nibble digit.
  public final char[] hexDigits = new char[512];

  public HexEncoder(Alphabet alphabet) {
    super(alphabet, null);
    char[] alphabetChars = alphabet.chars;
    Checks.checkArgument(alphabetChars.length == 16);
    // For byte 0xAB (171), entry 171 holds chars[10] and entry 427 (171 | 0x100) holds chars[11].
    for (int i = 0; i < 256; ++i) {
      this.hexDigits[i] = alphabetChars[i >>> 4];
      this.hexDigits[i | 0x100] = alphabetChars[i & 0xF];
    }
  }

  @Override
  public final void encodeTo(StringBuilder target, byte[] bytes, int length) throws IOException {
    Checks.checkPositionIndexes(0, length, bytes.length);
    for (int i = 0; i < length; ++i) {
      // Masking turns a negative byte such as -1 into 255, keeping the index within the first 256
      // entries.
      int b = bytes[i] & 0xFF;
      target.append(this.hexDigits[b]);
      target.append(this.hexDigits[b | 0x100]);
    }
  }
}
