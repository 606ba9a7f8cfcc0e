package app.core;

import android.content.Context;

/** A query over the usage statistics between two times. */
public class UpdateChecker {

    public final Context context;

    public final long beginTime;

    public final long endTime;

    public UpdateChecker(Context context, long beginTime, long endTime) {
        this.context = context;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }
}
