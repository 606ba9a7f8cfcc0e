/*
 * Holds a protobuf-lite style settings message: flags, a count, a name, an optional nested
 * SettingsConfig and a list of SettingsItem entries. Presence of optional fields is kept as bits
 * of bitField, which the has methods test and setName updates. dynamicMethod answers runtime
 * requests for an initialization marker, schema info, a new instance, a builder and the shared
 * default instance that the static block registers.
 */
package app.core;

import java.util.List;

public final class SettingsMessage extends GeneratedMessageLite {
   private static final SettingsMessage DEFAULT_INSTANCE;
   private int bitField;
   private int count;
   private boolean firstFlag;
   private SettingsConfig settings;
   private boolean secondFlag;
   private boolean thirdFlag;
   private boolean fourthFlag;
   private String name = "";
   private ProtoList items = ProtoArrayList.EMPTY;

   static {
      SettingsMessage defaultInstance = new SettingsMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, defaultInstance);
   }

   public static SettingsMessageBuilder newBuilder() {
      return (SettingsMessageBuilder)DEFAULT_INSTANCE.newBuilderForType();
   }

   public final int getCount() {
      return this.count;
   }

   public final boolean isFourthFlag() {
      return this.fourthFlag;
   }

   public final boolean isSecondFlag() {
      return this.secondFlag;
   }

   public final String getName() {
      return this.name;
   }

   public final boolean hasId() {
      boolean result;
      if ((this.bitField & 1) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Subtracting one maps method 1..6 to cases 0..5; e.g. method 6 returns DEFAULT_INSTANCE,
      // while method 2 and any value outside 1..6 reach the throw.
      int index = method - 1;
      Object result;
      switch (index) {
         case 0:
            result = (byte)1;
            return result;
         case 1:
         default:
            throw null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", SettingsItem.class, "", "", "", "", ""};
            result = new ProtoInfo(DEFAULT_INSTANCE, "", objects);
            return result;
         case 3:
            result = new SettingsMessage();
            return result;
         case 4:
            result = new SettingsMessageBuilder(DEFAULT_INSTANCE);
            return result;
         case 5:
            result = DEFAULT_INSTANCE;
            return result;
      }
   }

   public final SettingsItem getItem(int index) {
      return (SettingsItem)this.items.get(index);
   }

   public final int getItemCount() {
      return this.items.size();
   }

   public final boolean hasSettings() {
      boolean result;
      if ((this.bitField & 64) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final SettingsConfig getSettings() {
      SettingsConfig settings = this.settings;
      // An unset nested config never yields null: callers get the shared default instance instead.
      if (settings == null) {
         settings = SettingsConfig.getDefaultInstance();
      }

      return settings;
   }

   public final boolean hasFourthField() {
      boolean result;
      if ((this.bitField & 8) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final void setName(String name) {
      // Bit 2 marks the name as set, next to bit 1 for hasId, bit 8 for hasFourthField and bit 64
      // for hasSettings.
      this.bitField |= 2;
      this.name = name;
   }

   public final void setItem(int index, SettingsItem item) {
      ProtoList items = this.items;
      // grow into a mutable copy before writing to a frozen list
      if (!((BaseProtoList)items).isMutable) {
         int size = items.size();
         // The capacity doubles, e.g. a frozen list of size 3 becomes a mutable copy with room for
         // 6. The write then goes to the copy, and the frozen list stays unchanged.
         this.items = items.copyWithCapacity(size + size);
      }

      this.items.set(index, item);
   }

   public final List getItemsList() {
      // Returns the field's current list itself. A reference taken before setItem swaps in a copy
      // keeps pointing at the old list.
      return this.items;
   }

   public final boolean isThirdFlag() {
      return this.thirdFlag;
   }
}
