package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/** Completes its task source (with no result) when the review dialog reports back, whatever the code. */
public final class ReviewDialogResultReceiver extends ResultReceiver {
    public final TaskSource source;

    public ReviewDialogResultReceiver(Handler handler, TaskSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.trySetResult(null);
    }
}
