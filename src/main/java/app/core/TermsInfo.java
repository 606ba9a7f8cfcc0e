package app.core;

/** When the terms of service last changed: the day (epoch days) and the date's text key (DialogActionHandler's terms dialog). */
public final class TermsInfo {
    public final long changedEpochDay;
    public final String changedDateKey;

    public TermsInfo(long changedEpochDay, String changedDateKey) {
        this.changedEpochDay = changedEpochDay;
        this.changedDateKey = changedDateKey;
    }
}
