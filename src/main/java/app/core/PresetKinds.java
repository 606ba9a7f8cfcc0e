package app.core;

/** The style that ParamTable's presets start from: nothing set, the text's own font and sizes. */
public final class PresetKinds {
    public static final Preset base = new Preset(null, 400, Float.NaN, Float.NaN, Float.NaN);

    private PresetKinds() {
    }
}
