package app.core;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's measurement service (an analytics service, not rebuilt) as far as
 * ad unit exposure goes (AdExposureTask): it keeps when each ad unit's exposure began and, when it
 * ends, writes the exposure's length to the log. Nothing is sent anywhere.
 */
public final class AdExposureService {
    private final Map<String, Long> begun = new HashMap<>();

    public synchronized void beginAdUnitExposure(String adUnitId, long elapsedRealtime) {
        begun.put(adUnitId, elapsedRealtime);
    }

    public synchronized void endAdUnitExposure(String adUnitId, long elapsedRealtime) {
        Long start = begun.remove(adUnitId);
        if (start != null) {
            Log.i("AdExposureService", adUnitId + " exposed for " + (elapsedRealtime - start) + " ms");
        }
    }
}
