package app.core;

/**
 * A short-term weather tile: the icon, temperature and precipitation chance from startMillis
 * (also time) until endMillis (also validUntil); raining (also isNow, which the tiles pass on as
 * the wet flag of the chance) says whether it rains then.
 */
public final class WeatherCandidate {
    public final int iconRes;
    public final float temperature;
    public final float chance;
    public final boolean raining;
    public final boolean isNow;
    public final long startMillis;
    public final long endMillis;
    public final long time;
    public final long validUntil;

    public WeatherCandidate(int iconRes, float temperature, float chance, boolean raining, long startMillis, long endMillis) {
        this.iconRes = iconRes;
        this.temperature = temperature;
        this.chance = chance;
        this.raining = raining;
        this.isNow = raining;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.time = startMillis;
        this.validUntil = endMillis;
    }
}
