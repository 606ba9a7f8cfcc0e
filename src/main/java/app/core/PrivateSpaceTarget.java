package app.core;

import android.content.Context;

/** Where the private space's hidden apps screen opens: its context. */
public final class PrivateSpaceTarget {
    public final Context context;

    public PrivateSpaceTarget(Context context) {
        this.context = context;
    }
}
