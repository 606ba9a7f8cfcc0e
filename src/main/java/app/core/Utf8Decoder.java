/*
 * Chooses one shared Utf8Processor at class load and packs an unfinished multi-byte sequence into
 * one int. The lead byte before idx is combined by XOR with up to two following bytes, shifted 8
 * and 16 bits, and -1 marks a rejected byte.
 */
package app.core;

public abstract class Utf8Decoder {
  public static final DbUtil unsafeAvailable;
  
  static {
    // Mode 1 only when both runtime feature flags hold and the platform is not restricted;
    // otherwise mode 0.
    boolean i = (RuntimeFeatures.directAccess && RuntimeFeatures.arrayAccess && !PlatformCheck.isRestricted());
    if (i) {
      unsafeAvailable = new Utf8Processor(1);
    } else {
      unsafeAvailable = new Utf8Processor(0);
    } 
  }
  
  public static int partialSequence(byte[] bytes_in, int idx, int bound) {
    byte partialState = bytes_in[idx - 1];
    // bound - idx is how many bytes follow the lead; any count above two throws AssertionError.
    switch (bound - idx) {
      case 0:
        if (partialState > -12)
          return -1; 
        return partialState;
      case 1:
        return encodeTwoBytes(partialState, bytes_in[idx]);
      case 2:
        return encodeThreeBytes(partialState, bytes_in[idx], bytes_in[idx + 1]);
    } 
    throw new AssertionError();
  }
  
  public static int encodeThreeBytes(int state1, int c2, int c3) {
    if (state1 > -12 || c2 > -65 || c3 > -65)
      return -1; 
    return state1 ^ c2 << 8 ^ c3 << 16;
  }
  
  public static int encodeTwoBytes(int state1, int c2) {
    if (state1 > -12 || c2 > -65)
      return -1; 
    return state1 ^ c2 << 8;
  }
}
