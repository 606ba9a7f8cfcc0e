/*
 * Abstract holder whose only member is a static SharedConfigCompanion instance, created when the
 * class initializes.
 */
package app.core;

public abstract class SharedConfig {
   public static final SharedConfigCompanion Companion = new SharedConfigCompanion();
}
