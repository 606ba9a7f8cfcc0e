package app.core;

import java.time.LocalDateTime;

/**
 * TimeInfo under the method names that a theme's preview gives it (ThemePreviewAdapter): the same seven
 * values in the same order, each TimeInfo method handing on to its name here.
 */
public interface ClockTime extends TimeInfo {
    LocalDateTime currentTime();

    String getTitle();

    String getSubtitle();

    String getLabel(boolean expanded);

    boolean hasPreview();

    EventInfo getEventInfo();

    boolean isEmpty();

    @Override
    default LocalDateTime getCurrentTime() {
        return currentTime();
    }

    @Override
    default String getTimeLabel() {
        return getTitle();
    }

    @Override
    default String getDateLabel() {
        return getSubtitle();
    }

    @Override
    default String getDateText(boolean expanded) {
        return getLabel(expanded);
    }

    @Override
    default boolean isShowDate() {
        return hasPreview();
    }

    @Override
    default EventInfo getState() {
        return getEventInfo();
    }

    @Override
    default boolean isCompact() {
        return isEmpty();
    }

    /** currentTime under the name the day-of-week tile calls. */
    default LocalDateTime toLocalDateTime() {
        return currentTime();
    }

    /** The time label (getTitle) under the name the day-of-week tile calls. */
    default String formatTime() {
        return getTitle();
    }

    /** The date text (getLabel) under the name the day-of-week tile calls. */
    default String formatShort(boolean expanded) {
        return getLabel(expanded);
    }
}
