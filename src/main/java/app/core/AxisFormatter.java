package app.core;

import androidx.compose.ui.text.font.FontVariation;

import kotlin.jvm.functions.Function1;

/** Writes one font variation axis as a font-variation-settings entry: its tag in quotes and its value, e.g. 'wght' 700.0. */
public final class AxisFormatter implements Function1 {
    public final ContextSettings settings;

    public AxisFormatter(ContextSettings settings) {
        this.settings = settings;
    }

    @Override
    public Object invoke(Object axis) {
        FontVariation.Setting setting = (FontVariation.Setting) axis;
        return "'" + setting.getAxisName() + "' " + setting.toVariationValue(settings.density);
    }
}
