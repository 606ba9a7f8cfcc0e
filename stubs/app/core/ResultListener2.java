package app.core;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * Stand-in: the analytics SDK's measurement service component (an analytics service that is not
 * rebuilt). Its timers read the time source it hands out, the device's clock.
 */
public class ResultListener2 {

    public Clock getTimeSource() {
        return DefaultClock.getInstance();
    }
}
