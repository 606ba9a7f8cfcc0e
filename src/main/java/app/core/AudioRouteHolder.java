package app.core;

import android.content.Context;

/** What an in-memory image cache is sized for: the context whose memory class and RAM state it reads. */
public final class AudioRouteHolder {
    public final Context context;

    public AudioRouteHolder(Context context) {
        this.context = context;
    }
}
