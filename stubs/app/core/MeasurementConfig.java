package app.core;

/**
 * Stand-in: the configuration of the analytics SDK's measurement core (an analytics service, not
 * rebuilt), which the measurement code asks for a flag's value per app. No configuration is ever
 * fetched here, so every flag has its own value (its default unless it is cached).
 */
public final class MeasurementConfig {

    public long getLong(String appId, LazyFlagCache flag) {
        return ((Number) flag.getValue(null)).longValue();
    }

    public boolean isFlagEnabled(String appId, LazyFlagCache flag) {
        return Boolean.TRUE.equals(flag.getValue(null));
    }
}
