/*
 * Holds one shared instance in INSTANCE; the class declares no other members.
 */
package app.core;

public final class Instances {
   public static final Instances INSTANCE = new Instances();
}
