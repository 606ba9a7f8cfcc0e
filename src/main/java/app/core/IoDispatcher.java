package app.core;

public final class IoDispatcher extends TaskDispatcher {
    public static final IoDispatcher ioDispatcher = new IoDispatcher();

    @Override
    public final TaskDispatcher limitParallelism(int p) {
        DurationMath.checkParallelism(p);
        // Asking for at least the IO limit returns this dispatcher itself; only smaller limits get
        // a limited view.
        return p >= SchedulerLimits.maxIoParallelism ? this : super.limitParallelism(p);
    }

    @Override
    public final void dispatch(TaskContext context, Runnable block) {
        // dispatch and dispatchYield differ only in the last flag passed to the scheduler.
        Dispatcher4.instance.scheduler.dispatchTask(block, true, true);
    }

    @Override
    public final void dispatchYield(TaskContext context, Runnable block) {
        Dispatcher4.instance.scheduler.dispatchTask(block, true, false);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
