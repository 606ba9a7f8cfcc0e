/*
 * One shared instance, reachable through three static fields naming the same object.
 */
package app.core;

public final class UnitValue {
   public static final UnitValue INSTANCE = new UnitValue();
   public static final UnitValue instance = INSTANCE;
   public static final UnitValue unitValue = INSTANCE;
}
