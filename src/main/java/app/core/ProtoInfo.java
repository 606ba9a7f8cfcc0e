/*
 * Holds a message, an info string and an object array, and decodes an int of flags from the start
 * of info during construction; getSyntax returns 1 if bit 0 is set, otherwise 3 if bit 2 is set,
 * otherwise 2.
 */
package app.core;

public final class ProtoInfo {
  public final MessageLite message;
  
  public final String info;
  
  public final Object[] objects;
  
  public final int flags;
  
  public ProtoInfo(MessageLite message, String info, Object[] objects) {
    this.message = message;
    this.info = info;
    this.objects = objects;
    // flags are stored in the leading chars of info, 13 bits per char while the char is >= '\ud800'
    char ch = info.charAt(0);
    if (ch < '\ud800') {
      this.flags = ch;
      return;
    } 
    int value = ch & 0x1FFF;
    int shift = 13;
    int index = 1;
    while (true) {
      int next = index + 1;
      ch = info.charAt(index);
      if (ch >= '\ud800') {
        value |= (ch & 0x1FFF) << shift;
        shift += 13;
        index = next;
        continue;
      } 
      this.flags = value | ch << shift;
      return;
    } 
  }
  
  public final int getSyntax() {
    int i = this.flags;
    if ((i & 0x1) != 0)
      return 1; 
    return ((i & 0x4) == 4) ? 3 : 2;
  }
}
