/*
 * Requests a single current location through a service API: getCurrentLocation checks the
 * priority, packs fixed request parameters, submits them as a task and returns a LoadListener.
 * When a cancellation token is supplied, the caller gets a listener tied to that token rather than
 * the raw submitted task. API identifies the service by name and is built once in the static
 * initializer.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.WorkSource;

public final class LocationClient extends ApiClientBase {
    public static final ServiceApi API;

    public final LoadListener getCurrentLocation(final int priority, final ProxyHolder cancellationToken) {
        BindingModuleInstaller.checkPriority(priority);
        final LocationRequestParams params = new LocationRequestParams(10000L, 0, priority, Long.MAX_VALUE, false, 0, new WorkSource(null), null);
        // A token whose target listener has already finished fails the check with the message
        // below, so no task is submitted.
        if (cancellationToken != null) {
            final boolean notCanceled;
            computeNotCanceled: {
                if (!((LoadListener)cancellationToken.target).isFinished()) {
                    notCanceled = true;
                    break computeNotCanceled;
                }

                notCanceled = false;
            }

            BinderUtil.check("cancellationToken may not be already canceled", notCanceled);
        }

        SheetTask task = SheetTask.builder();
        task.call = new PrivacyPolicyClickListener(20, params, cancellationToken);
        task.methodKey = 2415;

        LoadListener result = submit(0, task.build());
        LoadListener returned = result;
        // A TaskCallback wrapping the CancellableResult is registered on the submitted task
        // through the DIRECT dispatcher, and the caller receives the CancellableResult's
        // completionSource instead of the submitted task.
        if (cancellationToken != null) {
            // Ties the returned task to the cancellation token.
            CancellableResult cancellable = new CancellableResult(cancellationToken);
            returned = cancellable.completionSource;
            result.addCompletion(TaskDispatchers.DIRECT, new TaskCallback(14, cancellable));
        }

        return returned;
    }

    static {
        RestartClickListener builder = new RestartClickListener(21);
        API = new ServiceApi("LocationServices.API", new ServiceClientFactory(7), builder);
    }

    public LocationClient(Context context, Activity activity, ServiceApi api, ClientOptions options, ClientConfig config) {
        super(context, activity, api, options, config);
    }
}
