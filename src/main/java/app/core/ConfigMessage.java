/*
 * Protobuf-lite message holding an optional config value and a list of item messages, with one
 * shared default instance registered when the class loads.
 */
package app.core;

import java.util.List;

public final class ConfigMessage extends GeneratedMessageLite {
   private int bitField;
   private ConfigValue config;
   private SliceableList items;
   private static final ConfigMessage defaultInstance;

   public ConfigMessage() {
      this.items = ProtoEnums.emptyItems;
   }

   public final ConfigValue getConfig() {
      ConfigValue value = this.config;
      // An unset config yields the config type's default instance rather than null.
      if (value == null) {
         value = ConfigValue.getDefaultInstance();
      }
      return value;
   }

   public final List getItemsList() {
      return this.items;
   }

   /**
    * Dispatch on method number: 1 returns the byte 1, 3 returns schema info listing ItemMessage, 4
    * a new empty message, 5 a ChildGroup over the default instance, 6 the default instance.
    */
   public final Object dynamicMethod(int method) {
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index == 5) {
                     return defaultInstance;
                  }
                  throw null;
               }
               return new ChildGroup(defaultInstance);
            }
            return new ConfigMessage();
         }

         Object[] objects = new Object[]{"", "", ItemMessage.class, ""};
         return new SchemaInfo(defaultInstance, "", objects);
      }

      return (byte)1;
   }

   static {
      // The default instance is created and registered with GeneratedMessageLite as soon as the
      // class is initialised.
      ConfigMessage instance = new ConfigMessage();
      defaultInstance = instance;
      GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, instance);
   }
}
