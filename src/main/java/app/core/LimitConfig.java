package app.core;

/** The limits a task is made with; a task made from them alone can't run (TaskDispatcher2 fails it). */
public final class LimitConfig {
}
