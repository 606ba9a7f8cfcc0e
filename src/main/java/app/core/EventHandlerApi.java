package app.core;

import android.os.Bundle;

/** A remote handler of analytics events (EventHandlerProxy is its client end). */
public interface EventHandlerApi {
    int getCount();

    void sendEvent(long value, Bundle params, String first, String second);
}
