/*
 * Holds the collaborators for loading remote data and offers two operations: turning a JSON array
 * of objects into a list of string maps, and stopping or resuming the realtime connection.
 * Stopping and resuming lock the client registry first and then the connection state's own lock,
 * and resuming with pending work reschedules right away.
 */
package app.core;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteDataLoader {
    public final ResponseCallback2 callback;
    public final Config config;
    public final ClientRegistry connectionLock;
    public final Context3 context;
    public final ErrorHandler errorHandler;
    public final Executor executor;
    public final ResultStore primaryStore;
    public final ResultStore secondaryStore;

    public RemoteDataLoader(Context3 context, Executor executor, ResultStore resultStore, ResultStore resultStore2, ResultStore resultStore3, ResponseCallback2 responseCallback2, ErrorHandler errorHandler, ClientRegistry clientRegistry, Config config) {
        this.context = context;
        this.executor = executor;
        this.primaryStore = resultStore;
        this.secondaryStore = resultStore2;
        this.callback = responseCallback2;
        this.errorHandler = errorHandler;
        this.connectionLock = clientRegistry;
        this.config = config;
    }

    /**
     * Each element must be a JSON object or getJSONObject throws; every key becomes a map entry
     * read with getString, and an empty array yields an empty list.
     */
    public static ArrayList parseJsonArray(JSONArray jSONArray) throws JSONException {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            HashMap hashMap = new HashMap();
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                hashMap.put(next, jSONObject.getString(next));
            }
            arrayList.add(hashMap);
        }
        return arrayList;
    }

    public final void setStopped(boolean z) {
        ClientRegistry clientRegistry = this.connectionLock;
        synchronized (clientRegistry) {
            RealtimeConnectionState connectionState2 = (RealtimeConnectionState) clientRegistry.state;
            // The stop flag is set under the state's own lock, and stopping also disconnects any
            // live connection.
            synchronized (connectionState2.lock) {
                connectionState2.stopped = z;
                if (z) {
                    HttpURLConnection httpURLConnection = connectionState2.connection;
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
            // Resuming reschedules with zero delay only when the registry has pending entries; the
            // nested lock on the same registry is reentrant.
            if (!z) {
                synchronized (clientRegistry) {
                    if (!((LinkedHashSet) clientRegistry.pending).isEmpty()) {
                        ((RealtimeConnectionState) clientRegistry.state).reschedule(0L);
                    }
                }
            }
        }
    }
}
