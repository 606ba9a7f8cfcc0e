package app.core;

import java.util.List;

/**
 * A piece of crash reporter work queued on its workers, chosen by kind: 21 stores the drained
 * entries (argument) as the marked task's written entries, which the next report carries.
 */
public final class DispatchedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchedTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 21) {
            ((MarkedTask) target).writtenEntries = (List) argument;
        }
    }
}
