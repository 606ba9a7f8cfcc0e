package app.core;

/** The conditions a background work item waits for (WorkManager's constraints), passed on with its status. */
public final class WorkConstraints {
}
