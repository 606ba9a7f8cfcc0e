package app.core;

/** Whether a theme of the themes list can be applied: ready, only with Pro, or once its icon pack is installed. */
public interface ThemeStatus {
}
