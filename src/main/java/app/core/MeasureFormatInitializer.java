package app.core;

import android.icu.text.MeasureFormat;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

/** Makes DurationFormatter's unit formats for the default locale: kind 0 the wide one ("2 hours"), 1 the short one ("2 hr"). */
public final class MeasureFormatInitializer implements Function0<MeasureFormat> {
    public final int kind;

    public MeasureFormatInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public MeasureFormat invoke() {
        return MeasureFormat.getInstance(Locale.getDefault(),
                kind == 0 ? MeasureFormat.FormatWidth.WIDE : MeasureFormat.FormatWidth.SHORT);
    }
}
