package app.core;

import android.net.NetworkRequest;

import androidx.work.impl.model.WorkTypeConverters;

/** The network request that a stored work spec keeps as bytes, decoded by WorkManager (null for none). */
final class StoredNetworkRequest {
    private StoredNetworkRequest() {
    }

    static NetworkRequest of(byte[] bytes) {
        return WorkTypeConverters.toNetworkRequest$work_runtime_release(bytes).getNetworkRequest();
    }
}
