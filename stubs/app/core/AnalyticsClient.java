package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the analytics SDK's measurement client (an analytics service, not rebuilt): the queue
 * on which the app's analytics calls run one after another on a background thread. It keeps the
 * consent it was given and the events it was asked to log, and writes each event to the log
 * (Analytics2); nothing is sent anywhere. Its app instance id is one per installation, made at the first request and
 * kept in the app's own preferences file (analytics_client) across starts.
 */
public final class AnalyticsClient {
    private static final Map<Object, AnalyticsClient> CLIENTS = new WeakHashMap<>();

    private final ExecutorService queue = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "analytics-client");
        thread.setDaemon(true);
        return thread;
    });

    /** The consent settings last applied (ad_storage, analytics_storage, ... -> granted/denied). */
    public final Bundle consent = new Bundle();
    /** Set once personalised advertising was switched off. */
    public volatile boolean personalizationOptedOut;
    /** The measurement service that ad unit exposures go to (AdExposureTask). */
    public final AdExposureService service = new AdExposureService();
    /** The events logged so far, in order. */
    public final List<AnalyticsEvent> events = Collections.synchronizedList(new ArrayList<>());

    /** The one client of an analytics instance. */
    public static synchronized AnalyticsClient of(Object analytics) {
        AnalyticsClient client = CLIENTS.get(analytics);
        if (client == null) {
            client = new AnalyticsClient();
            CLIENTS.put(analytics, client);
        }
        return client;
    }

    /** Runs [task] after every task enqueued before it. */
    public void enqueue(Runnable task) {
        queue.execute(task);
    }

    /** The app instance id, on the queue after the tasks enqueued before it (the SDK's getAppInstanceId). */
    public Task<String> getAppInstanceId() {
        return Tasks.call(queue, () -> {
            // The SDK reads its own context; the stand-in reads the process's application.
            Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            SharedPreferences store = context.getSharedPreferences("analytics_client", Context.MODE_PRIVATE);
            String id = store.getString("app_instance_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                store.edit().putString("app_instance_id", id).commit();
            }
            return id;
        });
    }

    void applyConsent(Bundle settings) {
        consent.putAll(settings);
    }

    void logEvent(String origin, String name, Bundle params) {
        events.add(new AnalyticsEvent(name, params == null ? new Bundle() : params));
        Analytics2.logEvent(name, params);
    }

    /** The analytics data stored so far (the events logged), which a reset drops (AnalyticsResetTask). */
    public final AnalyticsData analyticsData = new AnalyticsData(events);
}
