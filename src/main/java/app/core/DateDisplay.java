package app.core;

/** Shows the date, so it is told when the calendar's events change (HomeWidgetController). */
public interface DateDisplay {
    void onCalendarChanged();
}
