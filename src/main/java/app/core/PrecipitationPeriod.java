package app.core;

/**
 * A stretch of the next half hour that is either wet or dry, from the minutely forecast;
 * maxPrecipitation is the highest minutely amount of a wet period and 0 for a dry one. A period
 * counts as raining above the 0.1 that makes a minute wet.
 */
public final class PrecipitationPeriod {
    public final long startMillis;
    public final long endMillis;
    public final float maxPrecipitation;
    public final Boolean isRaining;

    public PrecipitationPeriod(long startMillis, long endMillis, float maxPrecipitation) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.maxPrecipitation = maxPrecipitation;
        this.isRaining = maxPrecipitation > 0.1f;
    }
}
