package app.core;

import android.icu.util.MeasureUnit;

/** The unit that a duration of zero is written in (DurationFormatter), with its ICU unit. */
public enum DisplayUnit {
    SECONDS(MeasureUnit.SECOND),
    MINUTES(MeasureUnit.MINUTE);

    public final MeasureUnit icuUnit;

    DisplayUnit(MeasureUnit icuUnit) {
        this.icuUnit = icuUnit;
    }
}
