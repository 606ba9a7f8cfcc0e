package app.core;

/**
 * The event bus that a UsageBreakerNotifier is made with and keeps (its eventBus); nothing reads a
 * member of it yet.
 */
public interface eWFLi004tJh2c {
}
