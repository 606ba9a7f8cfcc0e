package app.core;

/** The settings that a TaskQueue is created with. */
public final class ExecutorConfig {
}
