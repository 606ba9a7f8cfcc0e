package app.core;

/**
 * Stand-in for the analytics SDK's task base under the name that its reset task uses (an analytics
 * service, not rebuilt): a ClientTask whose work is resetAnalytics, and whose time (resetTarget) is
 * the time the reset was asked for.
 */
public abstract class BaseResetTask extends ClientTask {
    public final long resetTarget;

    public BaseResetTask(AnalyticsClient client, boolean fromApp) {
        super(client, fromApp);
        this.resetTarget = MainDispatcher;
    }

    public abstract void resetAnalytics();

    @Override
    public final void run() {
        resetAnalytics();
    }
}
