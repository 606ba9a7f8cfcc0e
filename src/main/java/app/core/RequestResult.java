package app.core;

import android.content.Intent;

/**
 * What an activity started for a result gave back: its data and its result code.
 */
public final class RequestResult {
    public final Intent data;
    public final int resultCode;

    public RequestResult(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }
}
