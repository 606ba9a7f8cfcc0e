package app.core;

/** The rows of the theme colours sheet: one row per colour, named by label, with the colour as #AARRGGBB. */
public final class ColorSwatches {
    private ColorSwatches() {
    }

    public static void addSwatch(int color, PlaygroundPage sheet, String label) {
        PlaygroundPage.addCaretTile(sheet, label, label, String.format("#%08X", color), null, null, false, 0);
    }
}
