package app.core;

import java.util.Locale;

/**
 * A time position and its text (OpcodeTask 6): a position is a time in milliseconds at a precision (kind 1 whole
 * seconds, kind 2 tenths of a second); its text is minutes and seconds ("1:05", "1:05.3"), with a minus sign when
 * the sign is negative. No file shows the format beyond these names (a guess).
 */
public final class TimeMath {
    private TimeMath() {
    }

    public static long[] buildPosition(int kind, long timestampMs) {
        return new long[] {kind, Math.abs(timestampMs)};
    }

    public static String format(long[] position, float sign) {
        long ms = position[1];
        long seconds = ms / 1000;
        String text = String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
        if (position[0] == 2) {
            text += "." + (ms % 1000) / 100;
        }
        return sign < 0 ? "-" + text : text;
    }
}
