package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.CurrentWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.backend.weather.model.WeatherForecast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The short-term weather tile: rain in the minutely forecast against the hourly conditions. */
public class WeatherDataTest {
    private static final long NOW_SECONDS = 1_765_000_000L;

    private static WeatherData forecast(float temperature, int nextHourCode) {
        CurrentWeatherDataPoint current = new CurrentWeatherDataPoint(NOW_SECONDS, temperature, 50f,
                Collections.singletonList(new WeatherCondition(800, "01d")));
        HourlyWeatherDataPoint nextHour = new HourlyWeatherDataPoint(NOW_SECONDS + 3600, temperature, 80f, 0.8f,
                Collections.singletonList(new WeatherCondition(nextHourCode, "13d")));
        List<MinutelyWeatherDataPoint> minutely = new ArrayList<>();
        // Two millimetres a minute for the whole next half hour, listed newest first.
        for (int minute = 30; minute >= 1; minute--) {
            minutely.add(new MinutelyWeatherDataPoint(NOW_SECONDS + minute * 60L, 2f));
        }
        WeatherForecast weather = new WeatherForecast(current, minutely,
                Collections.singletonList(nextHour), Collections.emptyList());
        return new WeatherData(weather, NOW_SECONDS * 1000, TemperatureUnit.CELSIUS);
    }

    @Test
    public void rainUnderAClearSkyTakesItsKindFromTheNearbyHourlyCondition() {
        // Snow is due within the hour, so the wet half hour shows snow although it is 5 °C now.
        WeatherCandidate snow = (WeatherCandidate) forecast(5f, 601).getPrecipitationPeriods(true, NOW_SECONDS * 1000).get(0);
        assertTrue(snow.raining);
        assertEquals(R.drawable.ic_ip_act_weather_snow, snow.iconRes);
        assertEquals(NOW_SECONDS * 1000 + 1_800_000L, snow.endMillis);

        // With only dry hours around, the kind is guessed from the temperature: light rain at 5 °C.
        WeatherCandidate rain = (WeatherCandidate) forecast(5f, 801).getPrecipitationPeriods(true, NOW_SECONDS * 1000).get(0);
        assertEquals(R.drawable.ic_ip_act_weather_rain_1_light, rain.iconRes);
        WeatherCandidate nearFreezing = (WeatherCandidate) forecast(1f, 801).getPrecipitationPeriods(true, NOW_SECONDS * 1000).get(0);
        assertEquals(R.drawable.ic_ip_act_weather_sleet, nearFreezing.iconRes);
    }
}
