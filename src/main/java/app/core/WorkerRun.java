package app.core;

/**
 * A run of a background worker as AppOptionsTask 3 closes it: its stop state (a ProgressHolder: the reason it was
 * first stopped with, -256 until one is set).
 */
public final class WorkerRun extends ProgressHolder {
}
