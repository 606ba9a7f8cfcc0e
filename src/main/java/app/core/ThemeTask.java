/*
 * Task descriptor that only wraps one ThemeTarget in a final field.
 */
package app.core;

public final class ThemeTask implements TaskDescriptor {
  public final ThemeTarget task;
  
  public ThemeTask(ThemeTarget task) {
    this.task = task;
  }
}
