package app.core;

import java.util.List;

/**
 * The latch that a frame dispatcher of mode 2 (FrameDispatcher) holds: while it is not open, a caller
 * adds its continuation to waiters under lock and waits; a cancelled waiter is taken off again
 * (ActionCallback, kind 10). callbacks is the second list the latch is made with.
 */
public final class FrameLatch {
    public Object lock;
    public List<Object> waiters;
    public List<Object> callbacks;
    public boolean open;
}
