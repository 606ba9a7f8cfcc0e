package app.core;

/**
 * The unit weather temperatures are shown in; id is the value stored under the
 * WEATHER_TEMPERATURE_UNIT preference and symbol follows the rounded value in labels.
 */
public enum TemperatureUnit {
    CELSIUS(0, "°C"),
    FAHRENHEIT(1, "°F");

    public final int id;
    public final String symbol;

    TemperatureUnit(int id, String symbol) {
        this.id = id;
        this.symbol = symbol;
    }
}
