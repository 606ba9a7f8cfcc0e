package app.core;

import android.content.Intent;

/**
 * What an activity started for a result gave back: its data and its result code. It is the LaunchResult that the
 * callers awaiting the result read (one result under two names).
 */
public final class RequestResult extends LaunchResult {
    public RequestResult(Intent data, int resultCode) {
        super(resultCode, data);
    }
}
