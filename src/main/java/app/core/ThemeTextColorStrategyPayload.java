/*
 * Immutable pair of two text color strategies, used as a value with its own equality, hash and
 * text form.
 */
package app.core;

public final class ThemeTextColorStrategyPayload {
    public final TextColorStrategy openDialog;
    public final TextColorStrategy textModeStrategy;

    public ThemeTextColorStrategyPayload(TextColorStrategy textModeStrategy, TextColorStrategy openDialog) {
        this.textModeStrategy = textModeStrategy;
        this.openDialog = openDialog;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeTextColorStrategyPayload)) {
            return false;
        }
        ThemeTextColorStrategyPayload payload = (ThemeTextColorStrategyPayload) other;
        // Compares each field with == rather than equals, so two distinct strategy objects make
        // the payloads unequal even if they match.
        if (this.textModeStrategy != payload.textModeStrategy) {
            return false;
        }
        return this.openDialog == payload.openDialog;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the text mode hash plus the dialog hash; a null field makes this throw
        // a NullPointerException.
        return this.openDialog.hashCode() + (this.textModeStrategy.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The text mode field is labelled getCurrentTextThemeModeStrategy in the output.
        return "ThemeTextColorStrategyPayload(getCurrentTextThemeModeStrategy=" + this.textModeStrategy + ", openDialog=" + this.openDialog + ")";
    }
}
