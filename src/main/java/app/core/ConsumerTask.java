package app.core;

import com.google.android.material.slider.LabelFormatter;

import java.util.Locale;

/** The label of the full-screen video's progress slider: the position as minutes and seconds (FullScreenVideoFragment). */
public final class ConsumerTask implements LabelFormatter {
    public final int kind;
    public final Object owner;

    public ConsumerTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public String getFormattedValue(float value) {
        long seconds = (long) value / 1000L;
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60L, seconds % 60L);
    }
}
