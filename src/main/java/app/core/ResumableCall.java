package app.core;

import dralalio.launcher.text.LabelFormatter;

public final class ResumableCall extends ResolvableSource {
    public final LabelFormatter formatter;

    public int state;
    public Object resumedValue;
    public CustomFontScale result;

    public ResumableCall(LabelFormatter formatter, ResolvableSource completion) {
        super(completion);
        this.formatter = formatter;
    }

    @Override
    public final Object resume(Object value) {
        resumedValue = value;
        // mark the call as resumed
        state |= Integer.MIN_VALUE;
        // Stores the resumed value and sets the sign bit of state, then re-enters formatLabel with
        // this object as its continuation so that call can read resumedValue.
        return formatter.formatLabel(null, null, this);
    }
}
