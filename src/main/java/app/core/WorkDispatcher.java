package app.core;

/** The work dispatcher that FilterController is built with (a DI key). */
public interface WorkDispatcher {
}
