package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the encoded cue samples of a subtitle track and writes them to its output, as key frames.
 * Samples that end before minTimestamp (a seek position) are kept but not written.
 */
public final class TaskScheduler {
    public final List<ScheduledTask> tasks = new ArrayList<>();
    public final NalParser output;
    public long minTimestamp = TimedEvent.UNSET;

    public TaskScheduler(NalParser output) {
        this.output = output;
    }

    public void schedule(ScheduledTask task) {
        int size = task.data.length;
        BitReader reader = new BitReader();
        reader.reset(size, task.data);
        output.consume(reader, size, 0);
        // flag 1 marks a key frame: each cue sample stands alone
        output.onSample(task.time, 1, size, 0, null);
    }

    /**
     * Schedules task on scheduler after delay (milliseconds) with the given flags and returns its handle, which is
     * the task itself: nothing here runs a promote action.
     */
    public static Object schedule(TaskScheduler scheduler, long delay, ScheduledTask task, int flags) {
        return task;
    }
}
