package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import org.junit.Test;

/** The weather tiles' icon and text rules: overlapping code sets resolve most specific first. */
public class WeatherIconMapperTest {

    private static int icon(int code, String icon) {
        return WeatherIconMapper.getIconRes(new WeatherCondition(code, icon));
    }

    @Test
    public void overlappingCodesTakeTheMostSpecificIcon() {
        // 511 (freezing rain) lies in the rain range but shows snow; 771 lies in the fog range but is windy.
        assertEquals(R.drawable.ic_ip_act_weather_snow, icon(511, "13d"));
        assertEquals(R.drawable.ic_ip_act_weather_rain_2_moderate, icon(504, "10d"));
        assertEquals(R.drawable.ic_ip_act_weather_rain_1_light, icon(500, "10d"));
        assertEquals(R.drawable.ic_ip_act_weather_windy, icon(771, "50d"));
        assertEquals(R.drawable.ic_ip_act_weather_fog, icon(741, "50d"));
    }

    @Test
    public void clearSkyFollowsTheIconsDayOrNightSuffix() {
        assertEquals(R.drawable.ic_ip_act_weather_clear, icon(800, "01d"));
        assertEquals(R.drawable.ic_ip_act_weather_clear_night, icon(800, "01n"));
        assertEquals(R.drawable.ic_ip_act_weather_cloudy_3_broken_night, icon(803, "04n"));
    }

    @Test
    public void chancesUnderAQuarterAreHiddenUnlessWet() {
        assertEquals("22°", WeatherIconMapper.formatTemperature(21.6f));
        assertEquals("40%", WeatherIconMapper.formatChance(0.37f, false));
        assertNull(WeatherIconMapper.formatChance(0.2f, false));
        assertEquals("20%", WeatherIconMapper.formatChance(0.2f, true));
    }
}
