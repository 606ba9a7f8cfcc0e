/*
 * Declares no members beyond those inherited from ThemeSourceBase.
 */
package app.core;

public interface ThemeDataSource extends ThemeSourceBase {
}
