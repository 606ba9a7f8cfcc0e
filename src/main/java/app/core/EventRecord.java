package app.core;

/**
 * A recorded event, as SetupActions 8 to 10 filter it by its type and its state (CrashReportForwarder relays such
 * events).
 */
public class EventRecord {
    public int type;
    public int state;
}
