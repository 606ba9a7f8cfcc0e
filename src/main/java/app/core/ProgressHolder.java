package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A running worker's stop state (ActionCallback's cancel of its future): the reason it was first
 * stopped with, -256 while it has not been stopped.
 */
public class ProgressHolder {
    public final AtomicInteger stopReason = new AtomicInteger(-256);
}
