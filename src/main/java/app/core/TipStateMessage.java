/*
 * A message holding a count, an enabled flag and two TipDateMessage dates, with one bit of
 * bitField0_ per field recording whether its setter has run. The date getters return
 * TipDateMessage's default instance in place of null, and a shared default instance is made once
 * when the class loads.
 */
package app.core;

public final class TipStateMessage extends kmqMIK2XFfznt6GM {
  /**
   * Bits: 0x1 count, 0x2 primary date, 0x4 secondary date, 0x8 enabled; each setter ORs its own
   * bit in, and the constructor leaves all of them clear.
   */
  private int bitField0_;

  public TipStateMessage() {
    count_ = 0;
    enabled_ = false;
    primaryDate_ = null;
    secondaryDate_ = null;
  }

  private TipDateMessage primaryDate_;

  public final TipDateMessage getPrimaryDate() {
    return primaryDate_ == null ? TipDateMessage.getDefaultInstance() : primaryDate_;
  }

  public final void setPrimaryDate(
      TipDateMessage value) {
    // Storing null still sets the bit, and getPrimaryDate then returns the default instance.
    primaryDate_ = value;
    bitField0_ |= 0x00000002;
  }

  private TipDateMessage secondaryDate_;

  public final boolean hasSecondaryDate() {
    return ((bitField0_ & 0x00000004) != 0);
  }

  public final TipDateMessage getSecondaryDate() {
    return secondaryDate_ == null ? TipDateMessage.getDefaultInstance() : secondaryDate_;
  }

  public final void setSecondaryDate(
      TipDateMessage value) {
    secondaryDate_ = value;
    bitField0_ |= 0x00000004;
  }

  private int count_;

  public final boolean hasCount() {
    return ((bitField0_ & 0x00000001) != 0);
  }

  public final int getCount() {
    return count_;
  }

  public final void setCount(int value) {
    bitField0_ |= 0x00000001;
    count_ = value;
  }

  private boolean enabled_;

  public final boolean hasEnabled() {
    return ((bitField0_ & 0x00000008) != 0);
  }

  public final boolean getEnabled() {
    return enabled_;
  }

  public final void setEnabled(boolean value) {
    bitField0_ |= 0x00000008;
    enabled_ = value;
  }

  public static TipStateMessageBuilder newBuilder() {
    return (TipStateMessageBuilder) DEFAULT_INSTANCE.Oq59MTN8lnOoRqZas422GYWswx();
  }

  // Runtime hook: 0 reports initialized, 2 schema info, 3 new instance, 4 new builder, 5 default instance.
  @Override
  public final Object KVbiBPTP65LFqzzsnBMv(int method) {
    // The argument is lowered by one first, so 1 returns the byte 1, 3 the schema info, 4 a new
    // message, 5 a new builder and 6 the default instance; any other value reaches throw null.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        Object[] objects = {"", "", "", "", ""};
        return new MessageSchemaInfo(DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        return new TipStateMessage();
      }
      case 4: {
        return new TipStateMessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }
    throw null;
  }

  private static final TipStateMessage DEFAULT_INSTANCE;
  static {
    TipStateMessage defaultInstance = new TipStateMessage();
    DEFAULT_INSTANCE = defaultInstance;
    kmqMIK2XFfznt6GM.Wf0IhPOT3vlq9Asmxqdgpt(
        TipStateMessage.class, defaultInstance);
  }
}
