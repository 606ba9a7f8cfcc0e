package app.core;

/**
 * A calendar event as the event lists sort and filter it: its two ids (the event's and its calendar's),
 * the next time it changes state (the calendar card refreshes then), and the five values it is ordered
 * by, first to fifth.
 */
public final class EventSortKey {
    public final long primaryId;
    public final long secondaryId;
    public final long nextTime;
    public final Comparable first;
    public final Comparable second;
    public final Comparable third;
    public final Comparable fourth;
    public final Comparable fifth;
    /**
     * The instance's begin and end in ms, as the calendar provider gives them (an all-day instance's are
     * UTC midnights), and whether it lasts all day; EventEntry turns them into local times.
     */
    public final long begin;
    public final long end;
    public final boolean allDay;

    public EventSortKey(long primaryId, long secondaryId, long nextTime, Comparable first, Comparable second, Comparable third,
            Comparable fourth, Comparable fifth) {
        this(primaryId, secondaryId, nextTime, 0L, 0L, false, first, second, third, fourth, fifth);
    }

    public EventSortKey(long primaryId, long secondaryId, long nextTime, long begin, long end, boolean allDay,
            Comparable first, Comparable second, Comparable third, Comparable fourth, Comparable fifth) {
        this.begin = begin;
        this.end = end;
        this.allDay = allDay;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.nextTime = nextTime;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
