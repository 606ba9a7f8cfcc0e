package app.core;

/** Stand-in for the analytics SDK's call that switches personalised advertising off, run on the client's queue. */
public final class OptOutTask implements Runnable {
    public final AnalyticsClient client;

    public OptOutTask(AnalyticsClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.personalizationOptedOut = true;
    }
}
