package app.core;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for a Play services API client (LocationClient's base): it holds what the client is made
 * with and runs its calls. This host has no Play services to connect to, so every call's task fails
 * as a client that could not connect does (ApiException, API_NOT_CONNECTED).
 */
public abstract class ApiClientBase implements FileItemList {
    public final Context context;
    public final Activity activity;
    public final ServiceApi api;
    public final ClientOptions options;
    public final ClientConfig config;

    public ApiClientBase(Context context, Activity activity, ServiceApi api, ClientOptions options, ClientConfig config) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.config = config;
    }

    /** Runs one call (kind 0 reads, others write) and gives its task. */
    public LoadListener submit(int kind, Object call) {
        LoadListener task = new LoadListener();
        task.setException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, api.name + " is not available")));
        return task;
    }

    /** submit, as the location callback calls it: the call's pending response. */
    @Override
    public TaskResponse runCall(int kind, Object call) {
        return new TaskResponse(submit(kind, call));
    }
}
