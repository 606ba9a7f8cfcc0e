package app.core;

/** The variant of the ScopeKey2 step that SchedulerConfig provides: its one, default variant. */
public interface EventKey extends CallContext {
    KindFiveVariant DEFAULT = KindFiveVariant.INSTANCE;
}
