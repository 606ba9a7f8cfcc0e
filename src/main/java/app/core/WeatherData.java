/*
 * Turns one weather forecast into what a launcher shows: a merged hourly series, a snapshot of
 * upcoming hourly and daily points, a split of the next half hour into dry and wet periods with an
 * icon and temperature for each, and one headline item. The constructor merges the current
 * conditions into hourlyPoints once. findBracketingPoints and interpolateAt read that list to
 * estimate conditions at any instant within its range. getPrecipitationPeriods combines the
 * minutely series with interpolateAt, and snapshotAt reuses its result. getHeadline takes its
 * first candidate and shortens the time that candidate stays valid.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.CurrentWeatherDataPoint;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.backend.weather.model.WeatherForecast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class WeatherData {
    public static final WeatherDataCompanion Companion = new WeatherDataCompanion();
    public final WeatherForecast forecast;
    public final long createdTimestamp;
    public final TemperatureUnit temperatureUnit;
    /**
     * Holds the current conditions plus every forecast hourly point, in the constructor's
     * comparator order. findBracketingPoints takes the first point later than the target as the
     * upper bracket, so bracketing only holds if this order ascends in time.
     */
    public final ArrayList hourlyPoints;

    public WeatherData(WeatherForecast forecast, long createdTimestamp, TemperatureUnit temperatureUnit) {
        this.forecast = forecast;
        this.createdTimestamp = createdTimestamp;
        this.temperatureUnit = temperatureUnit;
        List hourly = forecast.hourly;
        // The capacity is one more than the hourly count because the current conditions are added
        // as well.
        ArrayList arrayList = new ArrayList(hourly.size() + 1);
        HourlyWeatherDataPoint next = (HourlyWeatherDataPoint) CollectionsHelper.firstOrNull(hourly);
        // The current data point has no precipitation chance of its own, so it borrows the first
        // hourly point's chance, or 0 when the hourly list is empty.
        float precipitationChance = next != null ? next.precipitationChance : 0.0f;
        // The current conditions become the first hourly point
        CurrentWeatherDataPoint other = forecast.current;
        arrayList.add(new HourlyWeatherDataPoint(other.timeSeconds, other.temperature, other.humidity, precipitationChance, other.conditions));
        arrayList.addAll(hourly);
        // A list holding only the current conditions is left unsorted.
        if (arrayList.size() > 1) {
            SortUtils.sort(arrayList, new SelectorComparator(27));
        }
        this.hourlyPoints = arrayList;
    }

    /**
     * Collects precipitation periods from timestamp, the hourly points after timestamp up to a
     * cutoff, and at most eight daily points starting with today. The cutoff comes from
     * Calendar.getInstance(), the device clock, not from timestamp.
     */
    public final WeatherSnapshot snapshotAt(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        // Field 6 is Calendar.DAY_OF_YEAR, so this moves two days past the current clock before
        // startOfDay. The cutoff therefore follows real time even when timestamp lies in the past
        // or future.
        calendar.add(6, 2);
        CalendarUtils.startOfDay(calendar);
        long endOfHourlyWindow = calendar.getTimeInMillis();
        List precipitationPeriods = getPrecipitationPeriods(false, timestamp);
        WeatherForecast weather = this.forecast;
        Iterable iterable = weather.hourly;
        ArrayList hourly = new ArrayList();
        // Reads the raw forecast hourly list, not hourlyPoints, so the current conditions never
        // appear here. The 1 + timestamp bound excludes a point exactly at timestamp.
        for (Object element : iterable) {
            if ((1 + timestamp) <= ((HourlyWeatherDataPoint) element).timeMillis && ((HourlyWeatherDataPoint) element).timeMillis < endOfHourlyWindow) hourly.add(element);
        }
        Calendar dayCalendar = Calendar.getInstance();
        dayCalendar.setTimeInMillis(timestamp);
        CalendarUtils.startOfDay(dayCalendar);
        long startOfToday = dayCalendar.getTimeInMillis();
        // Field 11 is Calendar.HOUR_OF_DAY, so startOfTomorrow is 24 hours after startOfToday.
        dayCalendar.add(11, 24);
        long startOfTomorrow = dayCalendar.getTimeInMillis();

        Iterable daily = weather.daily;
        ArrayList arrayList = new ArrayList();
        for (Object element : daily) {
            if (((DailyWeatherDataPoint) element).timeMillis >= startOfToday) arrayList.add(element);
        }
        List days = CollectionsHelper.takeFirst(arrayList, 8);
        DailyWeatherDataPoint dailyPoint = (DailyWeatherDataPoint) CollectionsHelper.firstOrNull(days);
        // If no day is kept, or the earliest kept day begins at or after startOfTomorrow, there is
        // no entry for today and the whole daily list is dropped. For example, a forecast whose
        // daily points begin tomorrow yields an empty list.
        List arrayList2 = dailyPoint == null || dailyPoint.timeMillis >= startOfTomorrow ? EmptyListHolder.INSTANCE : days;
        return new WeatherSnapshot(timestamp, endOfHourlyWindow, precipitationPeriods, hourly, arrayList2);
    }

    /**
     * Estimates conditions at timeMillis from the hourly points around it. It returns the lone
     * neighbour when only one exists, null when neither exists, and the later point when both
     * share a time.
     */
    public final HourlyWeatherDataPoint interpolateAt(long timeMillis) {
        FlagEntry bracket = findBracketingPoints(timeMillis);
        HourlyWeatherDataPoint bracketStart = (HourlyWeatherDataPoint) bracket.previous;
        HourlyWeatherDataPoint bracketEnd = (HourlyWeatherDataPoint) bracket.next;
        if (bracketStart == null) return bracketEnd;
        if (bracketEnd == null) return bracketStart;
        if (bracketStart.timeMillis == bracketEnd.timeMillis) return bracketEnd;
        if (bracketStart.timeMillis >= bracketEnd.timeMillis) {
            String message = bracketStart.timeMillis + " > " + bracketEnd.timeMillis;
            throw new IllegalArgumentException(message.toString());
        }
        // timeMillis must lie within the bracket, bounds included; otherwise the exception message
        // names all three times.
        if (!(bracketStart.timeMillis <= timeMillis && timeMillis <= bracketEnd.timeMillis)) {
            String message = StringUtil.describeRange(timeMillis, "now (", ") not in between ").append(bracketStart.timeMillis).append(" and ").append(bracketEnd.timeMillis).toString();
            throw new IllegalArgumentException(message.toString());
        }
        if (bracketEnd.timeMillis - bracketStart.timeMillis == 0) {
            Preconditions.fail("Can't reverse interpolate with domain size of 0");
            return null;
        }
        // With points at 10:00 and 11:00 and timeMillis at 10:15, fraction is 15/60 = 0.25.
        float fraction = (float) (timeMillis - bracketStart.timeMillis) / (bracketEnd.timeMillis - bracketStart.timeMillis);
        float temperature = MathUtils.lerp(bracketEnd.temperature, bracketStart.temperature, fraction, bracketStart.temperature);
        float humidity = MathUtils.lerp(bracketEnd.humidity, bracketStart.humidity, fraction, bracketStart.humidity);
        // The condition is not blended: at fraction 0.25 the earlier point's condition is used,
        // and from 0.5 on the later point's.
        WeatherCondition weatherCondition = fraction < 0.5f ? bracketStart.condition() : bracketEnd.condition();
        List iterable = weatherCondition != null ? Collections.singletonList(weatherCondition) : EmptyListHolder.INSTANCE;
        float precipitationChance = MathUtils.lerp(bracketEnd.precipitationChance, bracketStart.precipitationChance, fraction, bracketStart.precipitationChance);
        // Divides by 1000 because the point constructor takes seconds, as the constructor call
        // with timeSeconds shows. The result carries at most one condition.
        return new HourlyWeatherDataPoint(timeMillis / 1000, temperature, humidity, precipitationChance, iterable);
    }

    /**
     * Returns an empty pair when timeMillis is more than 12 hours (43200000 ms) past the current
     * conditions, when there are no points, or when it is more than one hour (3600000 ms) past the
     * last point.
     */
    public final FlagEntry findBracketingPoints(long timeMillis) {
        HourlyWeatherDataPoint previous = null;
        if (timeMillis > this.forecast.current.timeMillis + 43200000L || this.hourlyPoints.isEmpty() || timeMillis > ((HourlyWeatherDataPoint) CollectionsHelper.last(this.hourlyPoints)).timeMillis + 3600000L) {
            return new FlagEntry(null, null);
        }
        // With points at 10:00 and 11:00, a target of 10:30 gives (10:00, 11:00). A target of
        // exactly 11:00 gives (11:00, the following point), because only a strictly later point
        // ends the scan. A target of 9:00 gives (null, 10:00).
        for (Object element : this.hourlyPoints) {
            HourlyWeatherDataPoint hourlyPointObj = (HourlyWeatherDataPoint) element;
            if (hourlyPointObj.timeMillis > timeMillis) return new FlagEntry(previous, hourlyPointObj);
            previous = hourlyPointObj;
        }
        // A target at or after the last point, within the hour, gives (last, null), so
        // interpolateAt returns that last point unchanged.
        return new FlagEntry(CollectionsHelper.last(this.hourlyPoints), null);
    }

    /**
     * Returns WeatherCandidate items covering timeMillis to 30 minutes later. First it splits
     * minutely data into dry and wet PrecipitationPeriods, then it turns each period into a
     * candidate and drops any candidate whose raining flag repeats the last one kept. firstOnly
     * stops after the first period and the first candidate. Without hourly points it returns an
     * empty list.
     */
    public final List getPrecipitationPeriods(boolean firstOnly, long timeMillis) {
        long end = timeMillis + 1800000L;
        ArrayList hourly = this.hourlyPoints;
        boolean empty = hourly.isEmpty();
        List periodList = EmptyListHolder.INSTANCE;
        if (!empty) {
            WeatherForecast weather = this.forecast;
            // The loop below leaves at the first point after end, so later minutely points are
            // never read.
            Collection minutelyPoints = CollectionsHelper.sortedWith(weather.minutely, new SelectorComparator(28));
            WeatherCandidate candidate = null;
            List periods;
            if (!minutelyPoints.isEmpty()) {
                ArrayList collected = new ArrayList(3);
                periods = collected;
                Iterator iterator = minutelyPoints.iterator();
                long periodStart = timeMillis;
                long changeTime = periodStart;
                // isRaining stays null until the first minutely point inside the window sets it.
                // changeTime equal to periodStart means no pending change; a larger value marks
                // where a possible switch began.
                Boolean isRaining = null;
                float maxAmount = 0.0f;
                // Split the next half hour into dry and wet periods
                while (true) {
                    if (iterator.hasNext()) {
                        MinutelyWeatherDataPoint point = (MinutelyWeatherDataPoint) iterator.next();
                        long pointTime = point.timeMillis;
                        // Points at or before timeMillis are skipped; the first point after end
                        // falls through to closing the last period.
                        if (pointTime <= timeMillis) {
                            continue;
                        }
                        if (pointTime <= end) {
                            float maxRain = point.precipitation;
                            // A minute counts as wet above 0.1. maxRain becomes the running
                            // maximum of maxAmount and this minute's precipitation.
                            boolean wet = maxRain > 0.1f;
                            if (!(maxAmount < maxRain)) {
                                maxRain = maxAmount;
                            }
                            if (isRaining == null) {
                                isRaining = wet;
                            }
                            if (!isRaining.equals(wet)) {
                                // The first point of the opposite kind only marks where the switch
                                // began.
                                if (changeTime <= periodStart) {
                                    maxAmount = maxRain;
                                    changeTime = pointTime;
                                    continue;
                                }
                                // A change only counts once it has lasted three minutes
                                if (pointTime >= changeTime + 180000L) {
                                    // Trace: dry from t, then wet points from t+10 min. t+10 sets
                                    // changeTime, t+11 and t+12 wait, and t+13 reaches 180000 ms,
                                    // closing [t, t+10) with amount 0 because that period was dry.
                                    // The wet period then starts at t+10.
                                    collected.add(new PrecipitationPeriod(periodStart, changeTime, !wet ? maxRain : 0.0f));
                                    // With firstOnly the loop ends here, so the open period after
                                    // changeTime is never added and only one period results.
                                    if (firstOnly) {
                                        break;
                                    }
                                    maxAmount = !wet ? 0.0f : maxRain;
                                    isRaining = wet;
                                    periodStart = changeTime;
                                    continue;
                                }
                            } else if (changeTime > periodStart) {
                                maxAmount = maxRain;
                                changeTime = periodStart;
                                continue;
                            }
                            maxAmount = maxRain;
                            continue;
                        }
                    }
                    if (!EqualityUtils.areEqual(isRaining, Boolean.TRUE)) {
                        if (!EqualityUtils.areEqual(isRaining, Boolean.FALSE) && isRaining != null) {
                            ErrorLog.report();
                            return null;
                        }
                        maxAmount = 0.0f;
                    }
                    // A dry or never-set state records 0 for the closing period. With no minutely
                    // point inside the window, a single timeMillis-to-end period with 0 is still
                    // produced.
                    collected.add(new PrecipitationPeriod(periodStart, end, maxAmount));
                    break;
                }
            } else {
                periods = periodList;
            }
            TemperatureUnit unit = this.temperatureUnit;
            if (!periods.isEmpty()) {
                ArrayList result = new ArrayList(firstOnly ? 1 : periods.size());
                WeatherCandidate previousCandidate = null;
                for (PrecipitationPeriod period : (List<PrecipitationPeriod>) periods) {
                    long startTime = period.startMillis;
                    Boolean periodRaining = period.isRaining;
                    // Icon and temperature come from hourly data interpolated at the period start.
                    // A null point or condition leaves candidate null, so that period adds
                    // nothing.
                    HourlyWeatherDataPoint point = interpolateAt(startTime);
                    if (point != null) {
                        float precipitationChance = point.precipitationChance;
                        float temperature = point.temperature;
                        WeatherCondition condition = point.condition();
                        if (condition != null) {
                            // Any category other than 1 counts as wet when compared with the
                            // period's raining flag.
                            boolean conditionWet = WeatherIconMapper.classifyCondition(condition) != 1;
                            int iconRes;
                            if (periodRaining != null && !Boolean.valueOf(conditionWet).equals(periodRaining)) {
                                // The hourly condition disagrees with the period, so look for a fitting one nearby
                                long periodStart = period.startMillis;
                                int category;
                                resolve: {
                                    // A dry period takes category 1 directly. A wet one searches
                                    // hourly points from one hour before its start to four hours
                                    // after its end (3600000 and 14400000 ms) for the first
                                    // condition whose category is not 1.
                                    if (!periodRaining.equals(Boolean.FALSE)) {
                                        long windowEnd = period.endMillis + 14400000L;
                                        TimeRange range = new TimeRange(periodStart - 3600000L, windowEnd);
                                        for (HourlyWeatherDataPoint hourlyPoint : (ArrayList<HourlyWeatherDataPoint>) hourly) {
                                            long hourlyTime = hourlyPoint.timeMillis;
                                            if (range.startMillis <= hourlyTime && hourlyTime <= range.endMillis) {
                                                WeatherCondition hourlyCondition = hourlyPoint.condition();
                                                if (hourlyCondition != null) {
                                                    category = WeatherIconMapper.classifyCondition(hourlyCondition);
                                                    if (category != 1) {
                                                        break resolve;
                                                    }
                                                }
                                            }
                                        }
                                        // Otherwise it falls back to the first daily point at most
                                        // 24 hours (86400000 ms, inclusive) before the period
                                        // start, and uses that day's first condition.
                                        Iterator days = weather.daily.iterator();
                                        Object found;
                                        long offset;
                                        do {
                                            if (!days.hasNext()) {
                                                found = null;
                                                break;
                                            }
                                            found = days.next();
                                            offset = periodStart - ((DailyWeatherDataPoint) found).timeMillis;
                                        } while (0L > offset || offset >= 86400001L);
                                        DailyWeatherDataPoint getDaily = (DailyWeatherDataPoint) found;
                                        WeatherCondition dailyCondition = getDaily != null ? (WeatherCondition) CollectionsHelper.firstOrNull(getDaily.conditions) : null;
                                        if (dailyCondition == null || (category = WeatherIconMapper.classifyCondition(dailyCondition)) == 1) {
                                            // Temperature decides the last fallback: above 2.4
                                            // gives 2, below about -0.2 gives 3, and anything
                                            // between gives 4, so 0.0 gives 4. These raw
                                            // categories pass through toIconCategory before the
                                            // switch.
                                            category = temperature > 2.4f ? 2 : (temperature < -0.19999999f) ? 3 : 4;
                                        }
                                    } else {
                                        category = 1;
                                    }
                                }
                                CodeRangeSpec thunderstorm = WeatherIconMapper.thunderstormRange;
                                float mm = period.maxPrecipitation;
                                switch (MathUtils.toIconCategory(category)) {
                                    case 0:
                                        iconRes = R.drawable.ic_ip_act_weather_cloudy_4_overcast;
                                        break;
                                    case 1:
                                        // Rain strength comes from the period's maximum
                                        // precipitation: up to 2.5 is light, up to 7.6 moderate,
                                        // and more is heavy. For example, 3.0 is moderate.
                                        if (mm <= 2.5f) iconRes = R.drawable.ic_ip_act_weather_rain_1_light;
                                        else if (mm <= 7.6f) iconRes = R.drawable.ic_ip_act_weather_rain_2_moderate;
                                        else iconRes = R.drawable.ic_ip_act_weather_rain_3_heavy;
                                        break;
                                    case 2:
                                        iconRes = R.drawable.ic_ip_act_weather_snow;
                                        break;
                                    case 3:
                                        iconRes = R.drawable.ic_ip_act_weather_sleet;
                                        break;
                                    case 4:
                                        iconRes = R.drawable.ic_ip_act_weather_thunderstorm;
                                        break;
                                    default:
                                        ErrorLog.report();
                                        return null;
                                }
                            } else {
                                // The condition's own icon is used when the period agrees with it
                                // or has no raining flag.
                                iconRes = WeatherIconMapper.getIconRes(condition);
                            }
                            // Ordinal 0 keeps the interpolated temperature and ordinal 1 reads
                            // convertedTemperature. Any other unit reports an error and returns
                            // null.
                            switch (unit.ordinal()) {
                                case 0:
                                    break;
                                case 1:
                                    temperature = ((Number) point.convertedTemperature.getValue()).floatValue();
                                    break;
                                default:
                                    ErrorLog.report();
                                    return null;
                            }
                            // Keep the chance on the side of one half that matches the period
                            if (periodRaining != null) {
                                boolean raining = periodRaining;
                                float adjusted = 0.5f;
                                // A wet period with chance 0.3 gets 0.5, and a dry period with 0.8
                                // also gets 0.5. A chance already on the matching side is kept.
                                if (raining ? !(precipitationChance < 0.5f) : !(precipitationChance > 0.5f)) {
                                    adjusted = precipitationChance;
                                }
                                precipitationChance = adjusted;
                            }
                            candidate = new WeatherCandidate(iconRes, temperature, precipitationChance, periodRaining != null ? periodRaining.booleanValue() : conditionWet,
                                    period.startMillis, period.endMillis);
                        }
                    }
                    // For wet, wet, dry periods, only the first wet candidate and the dry one are
                    // kept. With firstOnly, the first kept candidate returns at once.
                    if (candidate != null && (previousCandidate == null || previousCandidate.raining != candidate.raining)) {
                        result.add(candidate);
                        if (firstOnly) {
                            return result;
                        }
                        previousCandidate = candidate;
                    }
                    candidate = null;
                }
                return result;
            }
            // With no minutely data, the result is one dry candidate with chance 0 from timeMillis
            // to end. If there is no point or condition, the empty list is returned.
            HourlyWeatherDataPoint current = interpolateAt(timeMillis);
            if (current != null) {
                WeatherCondition condition = current.condition();
                if (condition != null) {
                    int iconRes = WeatherIconMapper.getIconRes(condition);
                    float temperature;
                    switch (unit.ordinal()) {
                        case 0:
                            temperature = current.temperature;
                            break;
                        case 1:
                            temperature = ((Number) current.convertedTemperature.getValue()).floatValue();
                            break;
                        default:
                            ErrorLog.report();
                            return null;
                    }
                    return Collections.singletonList(new WeatherCandidate(iconRes, temperature, 0.0f, false, timeMillis, end));
                }
            }
        }
        return periodList;
    }

    /**
     * Builds a headline from the first candidate and finds when it stops being accurate. That is
     * the candidate's end, capped by the next hourly point, the icon-change midpoint and the time
     * a rounded-temperature change is reached. It returns null for no candidates, an unknown unit
     * or a failed requirement.
     */
    public final LauncherItem getHeadline(long timeMillis) {
        List precipitationPeriods = getPrecipitationPeriods(true, timeMillis);
        if (precipitationPeriods.isEmpty()) return null;
        WeatherCandidate first = (WeatherCandidate) CollectionsHelper.first(precipitationPeriods);
        long startMillis = first.startMillis;
        int iconRes = first.iconRes;
        float forecastTemp = first.temperature;
        long headlineEnd = first.endMillis;
        // The candidate must start exactly at timeMillis and end after it; otherwise
        // Preconditions.fail runs and null is returned.
        if (startMillis == timeMillis && headlineEnd > timeMillis) {
            FlagEntry bracket = findBracketingPoints(timeMillis);
            HourlyWeatherDataPoint nextPoint = (HourlyWeatherDataPoint) bracket.next;
            TemperatureUnit unit = this.temperatureUnit;
            if (nextPoint == null) {
                // With no later hourly point, the headline does not expire by time.
                headlineEnd = Long.MAX_VALUE;
            } else {
                long nextTime = nextPoint.timeMillis;
                if (headlineEnd > nextTime) headlineEnd = nextTime;
                WeatherCondition hourlyIcon = nextPoint.condition();
                Integer nextIconRes = hourlyIcon != null ? WeatherIconMapper.getIconRes(hourlyIcon) : null;
                // A different icon ends the headline halfway between the two hourly points
                if (nextIconRes == null || iconRes != nextIconRes.intValue()) {
                    HourlyWeatherDataPoint previousPoint = (HourlyWeatherDataPoint) bracket.previous;
                    if (previousPoint != null) {
                        // Points at 10:00 and 11:00 give a midpoint of 10:30. It is used only if
                        // it lies after timeMillis and no later than the current end.
                        long midpoint = (previousPoint.timeMillis + nextTime) / 2L;
                        if (midpoint > timeMillis && midpoint <= headlineEnd) headlineEnd = midpoint;
                    }
                }
                float nextTemp;
                switch (unit.ordinal()) {
                    case 0:
                        nextTemp = nextPoint.temperature;
                        break;
                    case 1:
                        nextTemp = ((Number) nextPoint.convertedTemperature.getValue()).floatValue();
                        break;
                    default:
                        ErrorLog.report();
                        return null;
                }
                // A different rounded temperature ends the headline where the interpolated value crosses it
                if (TemperatureMath.roundTemperature(forecastTemp) != TemperatureMath.roundTemperature(nextTemp)) {
                    // The threshold is the rounded value plus 0.5 when rising, or minus 0.501 when
                    // falling. If roundTemperature(20.2) is 20 and the next value is 21.8, the
                    // threshold is 20.5.
                    float threshold = TemperatureMath.roundTemperature(forecastTemp) + (forecastTemp > nextTemp ? -0.501f : 0.5f);
                    float delta = nextTemp - forecastTemp;
                    if (delta == 0.0f) {
                        Preconditions.fail("Can't reverse interpolate with domain size of 0");
                        return null;
                    }
                    long previousStart = first.startMillis;
                    // Solves the straight line from the candidate start to nextTime for the
                    // threshold. Over 60 minutes, going from 20.2 to 21.8 with threshold 20.5
                    // gives 0.3/1.6 × 60 = 11.25 minutes after the start.
                    long millis = (long) ((nextTime - previousStart) * ((threshold - forecastTemp) / delta) + previousStart);
                    if (millis <= headlineEnd) headlineEnd = millis;
                }
            }
            String formatted = WeatherIconMapper.formatTemperature(forecastTemp);
            TemperatureMath.roundTemperature(forecastTemp);
            // The label joins the rounded temperature with the unit symbol, while formatted comes
            // from formatTemperature.
            String label = TemperatureMath.roundTemperature(forecastTemp) + unit.symbol;
            return new LauncherItem(headlineEnd, formatted, label, Integer.valueOf(iconRes));
        }
        Preconditions.fail("Failed requirement.");
        return null;
    }

    /**
     * Compares only the three constructor inputs. hourlyPoints is derived from the forecast, so it
     * is left out here, in hashCode and in toString.
     */
    @Override
    public final boolean equals(Object other) {
        WeatherData otherWeather;
        if (this != other) {
            if (!(other instanceof WeatherData)) return false;
            otherWeather = (WeatherData) other;
            if (!EqualityUtils.areEqual(this.forecast, otherWeather.forecast)) return false;
            if (this.createdTimestamp != otherWeather.createdTimestamp) return false;
            if (this.temperatureUnit != otherWeather.temperatureUnit) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the forecast hash, timestamp and unit hash, matching the fields equals
        // compares.
        int h = MathUtils.hashCombine(this.forecast.hashCode() * 31, this.createdTimestamp, 31);
        return this.temperatureUnit.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "WeatherData(forecast=" + this.forecast + ", createdTimestamp=" + this.createdTimestamp + ", temperatureUnit=" + this.temperatureUnit + ')';
    }
}
