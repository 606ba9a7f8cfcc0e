package app.core;

public final class TemperatureMath {
    private TemperatureMath() {
    }

    /** The temperature as shown: rounded to the nearest whole degree (20.5 gives 21). */
    public static int roundTemperature(float temperature) {
        return Math.round(temperature);
    }
}
