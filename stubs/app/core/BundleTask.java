package app.core;

import android.os.Bundle;

/**
 * Stand-in for the analytics SDK's calls that hand the client a bundle, run on its queue (see
 * AnalyticsClient). Kind 1 applies consent settings.
 */
public final class BundleTask implements Runnable {
    public final AnalyticsClient client;
    public final Bundle bundle;
    public final int kind;

    public BundleTask(AnalyticsClient client, Bundle bundle, int kind) {
        this.client = client;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                client.applyConsent(bundle);
                return;
            default:
                throw new UnsupportedOperationException("BundleTask kind " + kind);
        }
    }
}
