/*
 * Bundles several unrelated callback roles in one class: the integer kind picks the role and value
 * holds the object that role works on. Constructors set both fields. Every method except handle
 * casts value to the type it needs without checking kind, so calling it on a helper whose value
 * has another type throws ClassCastException. The roles include packing per-axis velocities,
 * reading a SQLite statement, sending a one-way binder request, opening a file channel, reading a
 * content provider into a string map and removing a RecyclerView child.
 */
package app.core;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.os.Build;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Worker;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Multi-purpose helper whose behaviour depends on {@link #kind}; {@link #value} holds the
 * kind-specific state.
 */
public final class ContentHelper
        implements
        LinkClickListener,
        ChannelProvider,
        ResultConsumer,
        TouchInterceptor,
        SupportCallback,
        ActionFunction {
    /**
     * Dedicated constructors set 1, 4, 7, 16 or 18. ContentHelper(int, Object) accepts any kind,
     * and ContentHelper(int) leaves value null except for kind 10, which gets a fresh
     * VelocityTrackers.
     */
    public final int kind;
    public Object value;

    public ContentHelper(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * j packs one maximum per axis, and both must be strictly positive. Because the comparison is
     * negated, a NaN component also fails. Each tracker computes its velocity from its own axis
     * value, and the two results are packed back in x, y order.
     */
    public long clampVelocity(long j) {
        VelocityTrackers trackers = (VelocityTrackers) this.value;
        if (!(Velocities.getX(j) > 0.0f) || !(Velocities.getY(j) > 0.0f)) {
            ArgumentChecks.fail("maximumVelocity should be a positive value. You specified="
                    + Velocities.format(j));
        }
        return VelocityPacking.pack(trackers.xTracker
                .calculateVelocity(Velocities.getX(j)),
                trackers.yTracker
                .calculateVelocity(Velocities.getY(j)));
    }

    /**
     * If the wrapper's value is not a Worker, the cast throws ClassCastException.
     */
    public ContentHelper(final TaskWrapper taskWrapper) {

        this.kind = 1;

        this.value = (Worker) taskWrapper.value;
    }

    public ContentHelper(int i) {
        this.kind = i;
        switch (i) {
            case 10:
                this.value = new VelocityTrackers();
                return;
            default:
                return;
        }
    }

    public ContentHelper(String str, ActionLambda actionLambda) {
        this.kind = 4;
        this.value = new ActionLambda(7, actionLambda);
    }

    /**
     * Kind 4, a raw query run on the statement that was prepared from its sql: value binds the query's
     * values, then the statement is stepped once; the first column of the first row as an int, 0 when
     * there is no row.
     */
    @Override
    public final Object invoke(Object obj) {
        androidx.sqlite.SQLiteStatement statement = (androidx.sqlite.SQLiteStatement) obj;
        ((ActionLambda) this.value).invoke(statement);
        // The cast keeps only the low 32 bits of the long, so 4294967297 comes back as 1.
        return statement.step() ? (int) statement.getLong(0) : 0;
    }

    public ContentHelper(Context context) {
        this.kind = 18;

        // Both contexts are null-checked, and value keeps the application context rather than the
        // one passed in.
        NullChecks.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        NullChecks.checkNotNull(applicationContext);
        this.value = applicationContext;
    }

    public ContentHelper(AdapterLookup launcherContext, RecomposerState serviceState) {
        this.kind = 16;

        // value is assigned before the observer, which receives this helper, is registered.
        this.value = serviceState;

        launcherContext.addObserver(new StateObserver(1, this));
    }

    public ContentHelper(View view) {
        this.kind = 7;

        // From API 30 (R) on, value is a ViewTaskWrapper whose view field is also set. Earlier
        // versions get a plain TaskWrapper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            this.value = new ViewTaskWrapper(28, view);
            ((ViewTaskWrapper) value).view = view;

        } else {

            final TaskWrapper taskWrapper = new TaskWrapper(28, view);
            this.value = taskWrapper;
        }
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            RemoteClient client = (ResponseCallback) obj;
            CompletionSource completionSource = (CompletionSource) obj2;
            BaseRemoteProxy stub = (BaseRemoteProxy) client.getService();
            RequestParcel request = (RequestParcel) this.value;
            // The parcel holds the interface token, then either 1 followed by the request or a
            // lone 0 when the request is null.
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(stub.descriptor);
            int flags = ParcelCodec.flags;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // one-way call, no reply parcel
                stub.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // The source is resolved with null once transact returns. Any Throwable, checked or
            // not, is rethrown unchanged through sneakyThrow.
            completionSource.setResult(null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final boolean onInterceptEvent(MenuItemHolder view, ClickTarget upTarget) {

        MenuHost menuHost = (MenuController) this.value;
        HandlerTaskQueue queue = menuHost.queue;
        ActionDispatcher dispatcher = new ActionDispatcher(1, menuHost);
        // The dispatcher runs later from the queue, not during the event.
        queue.post(dispatcher);
        return false;

    }

    @Override
    public final FileChannel openChannel() throws IOException {

        ParcelFileDescriptor pfd = (ParcelFileDescriptor) this.value;

        // getStatSize returns -1 for a descriptor that is not a regular file. For a regular file,
        // the descriptor is wrapped in an auto-closing stream that owns the returned channel.
        if (pfd.getStatSize() != -1) {

            return new ParcelFileDescriptor.AutoCloseInputStream((ParcelFileDescriptor) this.value).getChannel();
        }

        pfd.close();
        Failures.invalidArgument("Not a file: ".concat(String.valueOf(pfd)));
        return null;
    }

    public Object queryContentMap() {

        // A null unstable client means no provider is available, so the result is an empty map.
        // After that point, the finally block releases the client on every path, including a
        // RemoteException, which also returns an empty map.
        ContentProviderClient acquireUnstableContentProviderClient = ((ContentSource) this.value).resolver
                .acquireUnstableContentProviderClient(
                        ((ContentSource) this.value).uri);
        if (acquireUnstableContentProviderClient == null) {
            return Collections.emptyMap();
        }
        try {
            Cursor query = acquireUnstableContentProviderClient.query(
                    ((ContentSource) this.value).uri,
                    ContentSource.PROJECTION,
                    null, null,
                    null);

            if (query != null) {
                try {
                    int count = query.getCount();
                    if (count == 0) {

                        query.close();
                        return Collections.emptyMap();
                    }
                    // Up to 256 rows use a CompactMap sized to the count. Larger results use a
                    // HashMap with load factor 1.0, so 300 rows fit its 512-slot table without
                    // resizing.
                    Map map = count <= 256
                            ?

                            new CompactMap(count)
                            : new HashMap(count, 1.0f);
                    while (query.moveToNext()) {
                        // Column 0 is the key and column 1 the value, and a repeated key keeps the
                        // later row.
                        map.put(query.getString(0), query.getString(1));
                    }
                    // If the loop stopped before passing the last row, the partial map is dropped.
                    Map emptyMap = !query.isAfterLast() ? Collections.emptyMap() : map;
                    query.close();
                    return emptyMap;
                } catch (Throwable th) {
                    if (query != null) {
                        try {
                            query.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            }

            return Collections.emptyMap();
        } catch (RemoteException e) {
            return Collections.emptyMap();
        } finally {
            acquireUnstableContentProviderClient.release();
        }
    }

    public final void removeChildAt(int i) {

        RecyclerView recyclerView = (RecyclerView) this.value;
        // The detach is dispatched and the animation cleared before removal. removeViewAt still
        // runs when no child exists at i.
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            androidx.recyclerview.widget.RecyclerViewAccess.dispatchChildDetached(recyclerView, childAt);
            childAt.clearAnimation();
        }

        recyclerView.removeViewAt(i);
    }

    @Override
    public final Object handle(LoadListener task) {

        switch (kind) {

            case 13: {

                // Kind 13 hands reportPrompt a copy of the stored list.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll((List) this.value);
                return CardLayoutFactory.reportPrompt(arrayList);
            }

            default: {

                CompletionSource completionSource = (CompletionSource) this.value;

                // Other kinds complete the stored source with the task's Location or its
                // exception. requireNonNull throws if a failed task reports no exception.
                if (task.isSuccessful()) {

                    completionSource.setResult((Location) task.getResult());
                } else {

                    Exception exception = task.getException();
                    Objects.requireNonNull(exception);
                    completionSource.trySetException(exception);
                }

                return null;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
