package app.core;

/**
 * How a dialog shows its progress (DialogAction 9: style 3, progress 0, no label, for the icon pack being applied).
 * The builder holds it; no file shows the styles' meaning.
 */
public final class ProgressSpec {
    public final int style;
    public final int progress;
    public final CharSequence label;

    public ProgressSpec(int style, int progress, CharSequence label) {
        this.style = style;
        this.progress = progress;
        this.label = label;
    }
}
