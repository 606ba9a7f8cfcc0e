/*
 * A property reference for TimeZoneSettings.offsetHours. get and set cast the target and call its
 * getter or setter.
 */
package app.core;

public final class OffsetHoursProperty extends ConsentPropertyRef {
   public static final OffsetHoursProperty OFFSET_HOURS_PROPERTY = new OffsetHoursProperty(
      TimeZoneSettings.class, "offsetHours", "getOffsetHours()Ljava/lang/Integer;", 0
   );

   @Override
   public void set(Object target, Object value) {
      ((TimeZoneSettings)target).setOffsetHours((Integer)value);
   }

   @Override
   public Object get(Object target) {
      return ((TimeZoneSettings)target).getOffsetHours();
   }

   public OffsetHoursProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
