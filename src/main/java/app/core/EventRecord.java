package app.core;

/** A recorded event as the usage breaker's filters read it (SetupActions 8 to 10): its type and its state. */
public class EventRecord {
    public int type;
    public int state;
}
