package app.core;

/**
 * Brings a frame listener up to date (WidgetActionHandler2 12 with flags 0). No file shows what it is told, so it is
 * told nothing (a guess: BRIEF2 decision 10).
 */
public final class FrameInfoUpdater {
    private FrameInfoUpdater() {
    }

    public static void update(FrameInfo listener, int flags) {
    }
}
