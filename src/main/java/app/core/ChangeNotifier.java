package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Collects the sets of states that applied snapshots changed (LambdaDispatcher 16: nothing, one set, or a list of
 * sets) until its scheduler runs the notification.
 */
public class ChangeNotifier {
    public final AtomicReference<Object> pending = new AtomicReference<>();
    public final Scheduler scheduler;

    public ChangeNotifier(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** Whether changes wait to be told. */
    public boolean shouldSchedule() {
        return pending.get() != null;
    }

    /** Runs the notification task later. */
    public interface Scheduler {
        void schedule(ActionHandler task);
    }
}
