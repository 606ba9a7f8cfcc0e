package app.core;

/**
 * Holds a shared instance that is configured once when the class is loaded.
 */
public final class SchemaHolder2 {

  public static final AnalyticsClickListener defaultInstance;

  static {
    AnalyticsClickListener g = new AnalyticsClickListener(14, false);
    // The delegate is built only when the environment check passes; otherwise it stays null.
    g.delegate = EnvironmentCheck.isSupported() ? g.createDelegate() : null;
    defaultInstance = g;
  }
}
