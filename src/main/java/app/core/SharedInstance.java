/*
 * Exposes a shared instance through INSTANCE and declares no other members.
 */
package app.core;

public final class SharedInstance {
   public static final SharedInstance INSTANCE = new SharedInstance();
}
