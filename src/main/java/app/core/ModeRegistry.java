/*
 * On class load, registers the default report mode for this class and for ReportRecord in a new
 * TypeModeMap.
 */
package app.core;

public abstract class ModeRegistry {

  public static final int DEFAULT_MODE = 0;

  static {
    TypeModeMap registry = new TypeModeMap();
    ReportMode mode = ReportMode.DEFAULT;
    registry.register(ModeRegistry.class, mode);
    registry.register(ReportRecord.class, mode);
  }
}
