/*
 * Turns weather condition codes, grouped in hundreds-based ranges and short code lists, into
 * display values: a temperature string, a precipitation percentage, a coarse category number and a
 * drawable resource. classifyCondition() and getIconRes() test ranges top to bottom and return on
 * the first match, so order settles overlaps such as 511 inside the rain range or sleet codes
 * inside the snow range. Codes outside every range throw SwitchCaseException. Clear and few or
 * scattered cloud icons also read the icon string's last character to choose day or night art.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.util.SwitchCaseException;

public abstract class WeatherIconMapper {
    /**
     * Each range is tested inclusively through its min and max below.
     */
    public static final CodeRangeSpec thunderstormRange = new CodeRangeSpec(200, 299, 1);

    public static final CodeRangeSpec drizzleRange = new CodeRangeSpec(300, 399, 1);

    public static final CodeRangeSpec rainRange = new CodeRangeSpec(500, 599, 1);

    public static final CodeRangeSpec snowRange = new CodeRangeSpec(600, 699, 1);

    public static final CodeRangeSpec atmosphereRange = new CodeRangeSpec(700, 799, 1);

    /**
     * Starts at 801, so 800 is handled on its own in both lookups.
     */
    public static final CodeRangeSpec cloudsRange = new CodeRangeSpec(801, 809, 1);

    public static final int[] lightRainCodes = new int[] { 500, 520 };

    public static final int[] moderateRainCodes = new int[] { 501, 521, 531 };

    public static final int[] heavyRainCodes = new int[] { 502, 522 };

    public static final CodeRangeSpec sleetRange = new CodeRangeSpec(611, 622, 1);

    public static final int[] windyCodes = new int[] { 771, 781 };

    public static final int[] scatteredCloudCodes = new int[] { 802, 803 };

    /**
     * Appends a degree sign to the rounded value, with no unit letter.
     */
    public static String formatTemperature(float temp) {
        int rounded = CoordinateUtil.roundToInt(temp);
        return rounded + "°";
    }

    public static String formatChance(float popLevel, boolean includeZero) {
        // Scales to tenths, rounds, then to percent: 0.4 gives 4 and then "40%". Since results are
        // multiples of 10, values below 25 mean 0%, 10% or 20%, e.g. 0.2 gives 20, which returns
        // null unless includeZero is set.
        int num = CoordinateUtil.roundToInt(popLevel * 10) * 10;
        if (num < 25 && !includeZero) {
            return null;
        }
        return num + "%";
    }

    // Coarse weather category: 5 thunderstorm, 2 rain, 3 snow, 4 sleet, 1 clear/fog/clouds
    public static int classifyCondition(WeatherCondition weather) {
        int code = weather.code;
        CodeRange range;

        range = thunderstormRange;
        if (code >= range.min && code <= range.max) {
            return 5;
        }

        range = drizzleRange;
        if (code >= range.min && code <= range.max) {
            return 2;
        }

        // 511 lies inside the rain range but counts as snow, so it is tested before rainRange.
        if (code == 511) {
            return 3;
        }

        range = rainRange;
        if (code >= range.min && code <= range.max) {
            return 2;
        }

        // Sleet codes 611–622 lie inside 600–699, so this check must come before snow.
        range = sleetRange;
        if (code >= range.min && code <= range.max) {
            return 4;
        }

        range = snowRange;
        if (code >= range.min && code <= range.max) {
            return 3;
        }

        range = atmosphereRange;
        // 800 joins the atmosphere codes as category 1.
        if ((code >= range.min && code <= range.max) || code == 800) {
            return 1;
        }

        range = cloudsRange;
        if (code >= range.min && code <= range.max) {
            return 1;
        }

        // Codes such as 100, 400 or 810 fall through every check.
        throw new SwitchCaseException(
                "Unhandled weather " + code + " with icon " + weather.icon);
    }

    public static int getIconRes(WeatherCondition weather) {
        String icon = weather.icon;
        int code = weather.code;
        CodeRange range;

        range = thunderstormRange;
        if (code >= range.min && code <= range.max) {
            return R.drawable.ic_ip_act_weather_thunderstorm;
        }

        range = drizzleRange;
        // Drizzle and the light-rain codes 500 and 520 share the lightest rain icon.
        if ((code >= range.min && code <= range.max)
                || ArrayLookup.contains(lightRainCodes, code)) {
            return R.drawable.ic_ip_act_weather_rain_1_light;
        }

        if (ArrayLookup.contains(moderateRainCodes, code)) {
            return R.drawable.ic_ip_act_weather_rain_2_moderate;
        }

        if (ArrayLookup.contains(heavyRainCodes, code)) {
            return R.drawable.ic_ip_act_weather_rain_3_heavy;
        }

        if (code == 511) {
            return R.drawable.ic_ip_act_weather_snow;
        }

        // Rain codes not in any list, e.g. 503, fall back to the moderate icon.
        range = rainRange;
        if (code >= range.min && code <= range.max) {
            return R.drawable.ic_ip_act_weather_rain_2_moderate;
        }

        range = sleetRange;
        if (code >= range.min && code <= range.max) {
            return R.drawable.ic_ip_act_weather_sleet;
        }

        range = snowRange;
        if (code >= range.min && code <= range.max) {
            return R.drawable.ic_ip_act_weather_snow;
        }

        // 771 and 781 lie in the atmosphere range, so the windy check has to precede the fog
        // check.
        if (ArrayLookup.contains(windyCodes, code)) {
            return R.drawable.ic_ip_act_weather_windy;
        }

        range = atmosphereRange;
        if (code >= range.min && code <= range.max) {
            return R.drawable.ic_ip_act_weather_fog;
        }

        if (code == 800) {
            // Any last character other than 'd' or 'n' is passed to JvmHaltError.report, and if
            // that returns, 0 is returned instead of a resource.
            char lastChar = StringChars.lastChar(icon);
            if (lastChar == 'd') {
                return R.drawable.ic_ip_act_weather_clear;
            } else if (lastChar == 'n') {
                return R.drawable.ic_ip_act_weather_clear_night;
            } else {
                JvmHaltError.report("Invalid icon type ".concat(icon));
                return 0;
            }
        }

        if (code == 801) {
            char lastChar = StringChars.lastChar(icon);
            if (lastChar == 'd') {
                return R.drawable.ic_ip_act_weather_cloudy_1_few;
            } else if (lastChar == 'n') {
                return R.drawable.ic_ip_act_weather_cloudy_1_few_night;
            } else {
                JvmHaltError.report("Invalid icon type ".concat(icon));
                return 0;
            }
        }

        // 802 and 803 share the broken-cloud icon; the other cloud codes, 804–809, fall through to
        // overcast.
        if (ArrayLookup.contains(scatteredCloudCodes, code)) {
            char lastChar = StringChars.lastChar(icon);
            if (lastChar == 'd') {
                return R.drawable.ic_ip_act_weather_cloudy_3_broken;
            } else if (lastChar == 'n') {
                return R.drawable.ic_ip_act_weather_cloudy_3_broken_night;
            } else {
                JvmHaltError.report("Invalid icon type ".concat(icon));
                return 0;
            }
        }

        range = cloudsRange;
        if (code >= range.min && code <= range.max) {
            return R.drawable.ic_ip_act_weather_cloudy_4_overcast;
        }

        throw new SwitchCaseException("Unhandled weather " + code + " with icon " + icon);
    }
}
