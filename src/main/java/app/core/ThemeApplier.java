package app.core;

/**
 * A theme change posted to run later (TaskRunnable2 1 runs it): apply hands the posted applier its turn.
 * No file shows what is applied, so each applier says it itself.
 */
public interface ThemeApplier {
    void applyTheme();

    static void apply(ThemeApplier applier) {
        applier.applyTheme();
    }
}
