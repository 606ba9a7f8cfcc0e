/*
 * Builds the two lists behind a home screen calendar and weather view from the weather result and
 * events held by `dataSource`. `buildTiles` turns a weather snapshot into a row of short tiles and
 * pushes it to the nested horizontal adapter `tileAdapter`. The row holds near-term candidates, an
 * optional half-hour tile, hourly points, and sunrise and sunset times. It then builds the
 * vertical list (weather header or error, day items, events and trailing buttons) and submits it
 * to the inherited `differ`. `onCreateViewHolder` maps each tile layout to its holder and wires
 * the nested row to `tileAdapter`. Each build resets the shared `lastUpdated` and `now` fields
 * that the tiles read.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppCoroutineScope;
import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.ui.RubberBandLayout;
import dralalio.launcher.weather.NoWeatherDataException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Random;

public final class HomeTilesAdapter extends AbstractRecyclerAdapter {

  public static final TileCompanion Companion = new TileCompanion();

  /**
   * Used only as the value of `navigator` here; this class makes no calls on it.
   */
  public final HomeWidgetController navigator;
  public final LocalDateTimeFormatter eventLauncher;
  public final AppCoroutineScope calendarReader;
  public final ContextThemeWrapper themedContext;
  public final ContextThemeWrapper baseContext;
  public final HourlyForecastJob dataSource;
  public final ViewHolderFactory tileAdapter;
  public final ContextThemeWrapper resourceContext;
  public final Locale locale;
  public final ClockSource settings;
  public final ActivityLauncher resourceHost;
  public final PermissionRequester2 eventSource;
  public final UnitsProvider unitsProvider;
  public final AnimationConfig tileFactory;
  public final ClipboardStore billing;
  public final AnimationSource scrollHost;
  public final boolean compact;
  public final int accentColor;
  /**
   * Both `now` and `lastUpdated` are reset at the start of every `buildTiles` call, so they hold
   * the time of the latest build.
   */
  public MillisTime now;
  public long lastUpdated;
  public boolean expanded;

  public HomeTilesAdapter(
      HourlyForecastJob dataSource,
      boolean compact,
      ContextThemeWrapper themedContext,
      HomeWidgetController navigator,
      LocalDateTimeFormatter eventLauncher,
      AppCoroutineScope calendarReader,
      ClockSource settings,
      ActivityLauncher resourceHost,
      PermissionRequester2 eventSource,
      UnitsProvider unitsProvider,
      AnimationConfig tileFactory,
      Marker9 callbacks,
      ClipboardStore billing,
      AnimationSource scrollHost) {
    super(EventTileBase.class);

    this.dataSource = dataSource;
    this.compact = compact;
    this.themedContext = themedContext;
    this.navigator = navigator;
    this.eventLauncher = eventLauncher;
    this.calendarReader = calendarReader;
    this.settings = settings;
    this.resourceHost = resourceHost;
    this.eventSource = eventSource;
    this.unitsProvider = unitsProvider;
    this.tileFactory = tileFactory;
    this.billing = billing;
    this.scrollHost = scrollHost;
    // Both `baseContext` and `resourceContext` are the same themed wrapper passed in.
    this.baseContext = themedContext;
    this.resourceContext = themedContext;
    this.locale = Locale.getDefault();
    this.accentColor = themedContext.getColor(R.color.niagara_river);

    long lastUpdated = System.currentTimeMillis();
    this.lastUpdated = lastUpdated;
    this.now = new MillisTime(lastUpdated);
    // `tileAdapter` must exist before `buildTiles` runs, because that call submits the hourly row
    // to `tileAdapter.items`.
    tileAdapter = new ViewHolderFactory(themedContext, callbacks);
    buildTiles();
  }

  @Override
  public final Context getContext() {
    return baseContext;
  }

  @Override
  public final ThemeItemHolder onCreateViewHolder(View itemView, int viewType) {
    ThemeItemHolder viewHolder;
    if (viewType == R.layout.calendar_tile_event) {
      viewHolder = new SectionViewHolder(this, itemView, 0);
    } else if (viewType == R.layout.calendar_tile_header) {
      viewHolder = new SectionViewHolder(this, itemView, 1);
    } else if (viewType == R.layout.calendar_tile_button || viewType == R.layout.calendar_tile_button_centered || viewType == R.layout.calendar_tile_promotion) {
      viewHolder = new TileViewHolder(this, itemView);
    } else if (viewType == R.layout.dialog_tile_recycler_view_horizontal) {
      viewHolder = new DividerViewHolder(itemView, 0);
      RubberBandLayout rubberBandLayout = (RubberBandLayout) itemView.findViewById(R.id.rubber_band_layout);
      RecyclerView view = (RecyclerView) rubberBandLayout.findViewById(R.id.recycler_view);
      View scrollHint = itemView.findViewById(R.id.scroll_hint);
      AnimationSource scrollHost = this.scrollHost;
      // The binder is not kept. It links the nested `RecyclerView`, its rubber-band container and
      // the scroll hint to the shared `tileAdapter`, so every horizontal row shows the same hourly
      // tiles.
      new HorizontalTileBinder(view, tileAdapter, calendarReader, rubberBandLayout, scrollHint, scrollHost);
    } else if (viewType == R.layout.calendar_tile_weather_error) {
      DividerViewHolder errorHolder = new DividerViewHolder(itemView, 1);
      bindErrorView(errorHolder, itemView, new ErrorViewAction(5));
      viewHolder = errorHolder;
    } else {
      Errors.reportViewType(viewType);
      viewHolder = null;
    }
    return viewHolder;
  }

  public final void launchRefresh() {
    // Starts `RefreshCoroutine` on the `calendarReader` scope and returns without waiting for it.
    RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this, null, 18);
    CoroutineLauncher.launch(calendarReader, null, 0, refreshCoroutine, 3);
  }

  /**
   * Rebuilds both lists from the current contents of `dataSource`. It is called once by the
   * constructor and can be called again to refresh.
   */
  public final void buildTiles() {
    lastUpdated = System.currentTimeMillis();
    now = new MillisTime(lastUpdated);

    HourlyForecastJob data = dataSource;
    Object weatherResult = data.getResourceHost();
    // `valueOrNull` yields `null` when the weather result holds a failure. In that case no hourly
    // row is built and the failure is examined further down.
    WeatherSnapshot snapshot = (WeatherSnapshot) ResultValues.valueOrNull(weatherResult);
    Context context = themedContext;
    List tiles;
    if (snapshot != null) {
      ArrayList hourlyPoints = snapshot.hourlyPoints;
      ArrayList hourlyWeatherItems = new ArrayList<>(hourlyPoints.size() + 4);
      // Add the short-term candidate tiles.
      Iterable weatherCandidates = snapshot.candidates;
      long startTime = snapshot.fetchedAt;
      // Marks 30 minutes (1,800,000 ms) after the fetch time, the moment at which an extra
      // half-hour tile may be inserted.
      long nextHourTime = startTime + 1800000L;
      for (WeatherCandidate weatherCandidatesElement : (Iterable<WeatherCandidate>) weatherCandidates) {
        long tileTime = weatherCandidatesElement.time;
        boolean isImminent = weatherCandidatesElement.isNow;
        long diffFromStart = tileTime - startTime;
        String tileTitle;
        // Candidates less than a minute after the fetch are titled with the short "now" string.
        if (diffFromStart < 60000L) {
          tileTitle = context.getString(R.string.now_string_shortest);
        } else {
          // Minutes from the start, rounded and snapped to steps of five.
          int diffFromStartInSteps = (int) ((diffFromStart + 30000L) / 60000L) / 5 * 5;
          // Below 5 minutes the number is replaced by the literal "<5". Otherwise
          // `HashUtil.repeat` builds the prefix from the stepped count.
          String prefix = diffFromStart < 300000L ? "<5" : HashUtil.repeat("~", diffFromStartInSteps);
          // The plural string is chosen for the stepped count. The count's digits are then
          // replaced by the prefix, with a case-sensitive match.
          tileTitle = kotlin.text.StringsKt.replace(
              context.getResources().getQuantityString(R.plurals.duration_minutes_shortest_future, diffFromStartInSteps, Integer.valueOf(diffFromStartInSteps)),
              String.valueOf(diffFromStartInSteps), prefix, false);
        }
        StringBuilder tileBuilder = new StringBuilder();
        CodeRangeSpec groupRange = WeatherIconMapper.thunderstormRange;
        tileBuilder.append(WeatherIconMapper.formatTemperature(weatherCandidatesElement.temperature));

        String tileChance = WeatherIconMapper.formatChance(weatherCandidatesElement.chance, isImminent);
        if (tileChance != null) {
          tileBuilder.append(' ');
          tileBuilder.append(tileChance);
        }
        hourlyWeatherItems.add(new HourlyWeatherItem(weatherCandidatesElement.time, context,
            weatherCandidatesElement.iconRes, tileTitle, tileBuilder.toString()));

        // Inject the 30m tile.
        if (weatherCandidatesElement.validUntil >= nextHourTime && isImminent
            && (nextHourTime - weatherCandidatesElement.time) / 60000.0F > 2.5F) {
          // Minutes are counted from this build's time, not from the fetch, rounded to the nearest
          // minute. If the build runs 12 minutes after the fetch, the title shows 18.
          int minutesUntil = (int) ((nextHourTime - this.lastUpdated + 30000L) / 60000L);
          String prefix = HashUtil.repeat(">", minutesUntil);
          Resources resources = context.getResources();
          String halfHourTitle = kotlin.text.StringsKt.replace(
              resources.getQuantityString(R.plurals.duration_minutes_shortest_future, minutesUntil, minutesUntil),
              String.valueOf(minutesUntil), prefix, false);
          // The half-hour tile reuses the candidate's icon and the text just built for it.
          hourlyWeatherItems.add(new HourlyWeatherItem(nextHourTime, context,
              weatherCandidatesElement.iconRes, halfHourTitle, tileBuilder.toString()));
        }
      }
      tiles = hourlyWeatherItems;

      // Add the hourly tiles after the last candidate tile.
      HourlyWeatherItem item = (HourlyWeatherItem) CollectionsHelper.first(tiles);
      // Hourly points are kept only when strictly later than this cutoff. The cutoff is the time
      // of the item `CollectionsHelper.first` returns, or the fetch time when it returns `null`.
      long hourlyStart = item != null ? item.timestamp : startTime;
      TemperatureUnit temperatureUnit = ((EventBus2) unitsProvider).temperatureUnit();
      // The "H" or "hh" skeleton follows the device's 24-hour setting. `getBestDateTimePattern`
      // reorders it for the locale.
      String bestFormat = DateFormat.is24HourFormat(context) ? "H" : "hh";
      Locale locale = this.locale;
      String tileDatePattern = DateFormat.getBestDateTimePattern(locale, bestFormat);
      for (HourlyWeatherDataPoint element : (List<HourlyWeatherDataPoint>) hourlyPoints) {
        long tileTime = element.time;
        if (tileTime > hourlyStart) {
          CharSequence timeText = DateFormat.format(tileDatePattern, tileTime);
          long pointTime = element.time;
          WeatherCondition condition = element.condition();
          Integer iconRes;
          // Points with no condition, or no icon mapped to their condition, produce no tile.
          if (condition != null) {
            iconRes = WeatherIconMapper.getIconRes(condition);
          } else {
            iconRes = null;
          }
          if (iconRes != null) {
            StringBuilder pointBuilder = new StringBuilder();
            // Ordinal 0 shows the plain temperature and ordinal 1 the `feelsLike` value. Any other
            // ordinal goes to `Errors.noWhenBranchMatched`.
            int ordinal = temperatureUnit.ordinal();
            float weatherTemperatureElement;
            if (ordinal != 0) {
              if (ordinal != 1) {
                Errors.noWhenBranchMatched();
                return;
              }
              weatherTemperatureElement = ((Number) element.feelsLike.getValue()).floatValue();
            } else {
              weatherTemperatureElement = element.temperature;
            }
            pointBuilder.append(WeatherIconMapper.formatTemperature(weatherTemperatureElement));
            float weatherChanceElement = element.chance;
            WeatherCondition chanceCondition = element.condition();
            // The flag passed to `formatChance` is true only when a condition exists and
            // `classifyCondition` does not return 1.
            String weatherChance = WeatherIconMapper.formatChance(weatherChanceElement,
                chanceCondition != null && WeatherIconMapper.classifyCondition(chanceCondition) != 1);
            if (weatherChance != null) {
              pointBuilder.append(' ');
              pointBuilder.append(weatherChance);
            }
            hourlyWeatherItems.add(new HourlyWeatherItem(pointTime, context, iconRes.intValue(), timeText,
                pointBuilder.toString()));
          }
        }
      }

      // Add sunrise and sunset tiles for the covered days.
      List dailyPoints = snapshot.dailyPoints;
      if (!dailyPoints.isEmpty()) {
        SpannableStringBuilder sunriseLabel = iconSpan(R.drawable.ic_ip_act_expand_less);
        SpannableStringBuilder sunsetLabel = iconSpan(R.drawable.ic_ip_act_expand_more);
        String sunPattern = DateFormat.getBestDateTimePattern(locale,
            DateFormat.is24HourFormat(context) ? "H:mm" : "hh:mm");
        for (DailyWeatherDataPoint element : (List<DailyWeatherDataPoint>) dailyPoints) {
          // The loop stops at the first day starting after `snapshot.nowSeconds`, so no later
          // entry is examined. Daily times are in seconds and are multiplied by 1000 below.
          if (element.dayStart > snapshot.nowSeconds) {
            break;
          }
          long sunrise = element.sunrise * 1000L;
          // Only sun events after the fetch time get a tile. Sunrise and sunset share one icon and
          // differ only in the label span.
          if (sunrise > startTime) {
            hourlyWeatherItems.add(new HourlyWeatherItem(sunrise, context, R.drawable.ic_weather_sun_horizon,
                DateFormat.format(sunPattern, sunrise), sunriseLabel));
          }
          long sunset = element.sunset * 1000L;
          if (sunset > startTime) {
            hourlyWeatherItems.add(new HourlyWeatherItem(sunset, context, R.drawable.ic_weather_sun_horizon,
                DateFormat.format(sunPattern, sunset), sunsetLabel));
          }
        }
      }

      // Sort the tiles.
      if (hourlyWeatherItems.size() > 1) {
        // Items were appended in three passes: candidates, hourly points, then sun events. The
        // list is reordered with the comparator built from `SelectorComparator(15)`.
        SortUtils.sortWith(tiles, new SelectorComparator(15));
      }

      // Highlight the first tile from tomorrow on.
      Calendar calendar = Calendar.getInstance();
      // Adding one day and truncating gives midnight at the start of tomorrow in the default time
      // zone.
      calendar.add(Calendar.DAY_OF_YEAR, 1);
      CalendarUtils.truncateToDay(calendar);
      long tileStart = calendar.getTimeInMillis();
      HourlyWeatherItem tomorrowItem = null;
      // The first item in list order at or after that midnight is flagged, so at most one item
      // gets this flag.
      for (Object hourlyWeatherItem : hourlyWeatherItems) {
        if (((HourlyWeatherItem) hourlyWeatherItem).timestamp >= tileStart) {
          tomorrowItem = (HourlyWeatherItem) hourlyWeatherItem;
          break;
        }
      }
      if (tomorrowItem != null) {
        tomorrowItem.selected = true;
      }

      // Highlight the tile following the last one before the fetch time.
      ListIterator lastIteration = hourlyWeatherItems.listIterator(hourlyWeatherItems.size());
      int lastPastIndex = -1;
      while (lastIteration.hasPrevious()) {
        // After `previous()`, `nextIndex()` is the index of the element just returned. With items
        // at fetch-10 min (index 0) and fetch+5 min (index 1), index 1 is flagged. When no item
        // predates the fetch, nothing is flagged.
        if (((HourlyWeatherItem) lastIteration.previous()).timestamp < startTime) {
          lastPastIndex = lastIteration.nextIndex();
          break;
        }
      }
      if (lastPastIndex != -1) {
        int nextIndex = lastPastIndex + 1;
        if (hourlyWeatherItems.size() > nextIndex) {
          ((HourlyWeatherItem) hourlyWeatherItems.get(nextIndex)).selected = true;
        }
      }
    } else {
      tiles = null;
    }
    if (tiles == null) {
      tiles = CollectionUtils.EMPTY_LIST;
    }
    // A failed weather result gives an empty row here, which also controls whether the header is
    // shown below.
    tileAdapter.items.submit(tiles);

    List events = data.events;
    CalendarTile createEventTile = new CalendarTile(context, now, R.drawable.ic_ip_act_add,
        R.string.calendar_dialog_create_event, null, 0, 0, new CalendarEventClickListener(this, 0), 368);
    // Day items that compare equal collapse to one. The set's iteration order, not insertion
    // order, decides their order in the list.
    HashSet dayItems = new HashSet<>();
    if (snapshot != null) {
      for (DailyWeatherDataPoint point : (List<DailyWeatherDataPoint>) snapshot.dailyPoints) {
        // Daily starts are in seconds and are converted to milliseconds for the day item.
        dayItems.add(new CalendarDayItem(this, point.dayStart * 1000L, point));
      }
    }
    // A day item for the build time is always added, even without weather or events.
    dayItems.add(new CalendarDayItem(this, this.lastUpdated, null));
    for (EventTile event : (List<EventTile>) events) {
      dayItems.add(new CalendarDayItem(this, event.timeKey, null));
    }

    ArrayList adapterItems = new ArrayList<>();
    if (!tiles.isEmpty()) {
      adapterItems.add(new WeatherHeaderTile(this.lastUpdated));
    } else {
      // With no hourly tiles, an error tile is added only when the result carries a
      // `NoWeatherDataException`. Otherwise the weather section is left out.
      NoWeatherDataException error = (NoWeatherDataException) Results.exceptionOrNull(weatherResult);
      if (error != null) {
        String message = resourceContext.getString(R.string.error_no_weather);
        adapterItems.add(new ErrorTile(this.lastUpdated, new DialogActionHandler(this, error, message, 4)));
      }
    }
    boolean compact = this.compact;
    // The create-event tile appears only in the non-compact layout.
    if (!compact) {
      adapterItems.add(createEventTile);
    }
    adapterItems.addAll(dayItems);
    adapterItems.addAll(events);

    CalendarTile showAppointmentsTile;
    if (compact) {
      // `Long.MAX_VALUE` gives this tile the greatest possible time.
      showAppointmentsTile = new CalendarTile(context, new MillisTime(Long.MAX_VALUE), R.drawable.ic_ip_act_event,
          R.string.calendar_dialog_show_appointments, null, 1, 0, new CalendarEventClickListener(this, 1), 368);
    } else {
      showAppointmentsTile = null;
    }

    // Without premium, show one randomly chosen upgrade promotion.
    CalendarTile promotionTile;
    // A promotion appears only when the settings state is not enabled and the layout is not
    // compact. Compact mode is the only case with a show-appointments tile.
    if (!((LauncherSettingsHolder) settings).getState().enabled && showAppointmentsTile == null) {
      MillisTime promotionTime = new MillisTime(Long.MAX_VALUE);
      CalendarEventClickListener upgradeClick = new CalendarEventClickListener(this, 2);
      int variant = new Random().nextInt(3);
      ClipboardStore billing = this.billing;
      // `nextInt(3)` gives variant 0 for the at-a-glance promotion, 1 for the weather promotion
      // and 2 for the more-appointments promotion.
      promotionTile = variant != 0
          ? variant != 1
          ? new CalendarTile(context, promotionTime, R.drawable.ic_ip_act_calendar,
          R.string.calendar_dialog_promotion_more_appointments,
          ((ProPurchaseController) billing).getContext().getString(R.string.upgrade_to_pro), 1,
          R.layout.calendar_tile_promotion, upgradeClick, 48)
          : new CalendarTile(context, promotionTime, R.drawable.ic_ip_act_sun,
          R.string.calendar_dialog_promotion_weather,
          ((ProPurchaseController) billing).getContext().getString(R.string.upgrade_to_pro), 1,
          R.layout.calendar_tile_promotion, upgradeClick, 48)
          : new CalendarTile(context, promotionTime, R.drawable.ic_ip_act_home,
          R.string.calendar_dialog_promotion_at_a_glance,
          ((ProPurchaseController) billing).getContext().getString(R.string.upgrade_to_pro), 1,
          R.layout.calendar_tile_promotion, upgradeClick, 48);
    } else {
      promotionTile = null;
    }

    CalendarTile[] trailingTiles = new CalendarTile[3];
    trailingTiles[0] = showAppointmentsTile;
    CalendarTile moreTile = new CalendarTile(context, new MillisTime(Long.MAX_VALUE), R.drawable.ic_ip_act_expand_more,
        R.string.button_more, null, 2, R.layout.calendar_tile_button_centered, new CalendarEventClickListener(this, 3), 80);
    trailingTiles[1] = promotionTile;
    trailingTiles[2] = moreTile;
    // `filterNotNull` drops the absent tiles. The appointments tile and the promotion never both
    // exist, so the list ends with one of them at most, followed by the "more" button.
    adapterItems.addAll(kotlin.collections.ArraysKt.filterNotNull(trailingTiles));
    differ.submitList(adapterItems);
  }

  // Builds a single-space text carrying the given icon, tinted and sized to 18sp.
  public final SpannableStringBuilder iconSpan(int drawableRes) {
    Context context = themedContext;
    Drawable drawable = context.getDrawable(drawableRes);
    DrawableUtil.setTint(drawable,
        ThemeAttrs.resolveColor(context, R.attr.weatherNeutralOnBackground, null, 6));
    // Scaled by SP, so the icon size follows the user's font scale as well as screen density.
    int size = MathUtil.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18.0F,
        context.getResources().getDisplayMetrics()));
    // `ImageSpan` draws the drawable at its bounds, so they are set before the span is created.
    // Alignment 0 is the bottom-aligned mode.
    drawable.setBounds(0, 0, size, size);
    ImageSpan span = new ImageSpan(drawable, 0);
    // The span covers the single space character, with no span flags.
    return new SpannableStringBuilder().append(" ", span, 0);
  }
}
