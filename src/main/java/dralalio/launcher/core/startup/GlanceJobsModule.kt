package dralalio.launcher.core.startup

import app.core.AlarmClockSource
import app.core.ClipboardStore
import app.core.ComponentResolver
import app.core.EventBus2
import app.core.ForecastScope
import app.core.HourlyConfig
import app.core.LauncherScope
import app.core.LauncherState
import app.core.NextAlarmMonitor
import app.core.PermissionRequester2
import app.core.ResolverScope
import app.core.ScopeHolder
import app.core.ScreenNavigator
import app.core.ServiceFactory2
import app.core.ShareTarget
import app.core.UnitsProvider
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The definitions that the at-a-glance widget's jobs need and no other module files.
 * KoinInitializer loads it last.
 */
val glanceJobsModule = module {
    // The next alarm clock's monitor (ServiceFactory2 6): it listens for NEXT_ALARM_CLOCK_CHANGED from its creation
    // and keeps the time in NEXT_SCHEDULED_ALARM_CLOCK, so it starts with the container.
    single(createdAtStart = true) { ServiceFactory2(6).create(ComponentResolver(this), ResolverScope(it)) as NextAlarmMonitor } bind
        AlarmClockSource::class
    // The calendar widget's surroundings (StartModule's definition; the purchase controller is its dialog's checkbox source)
    // with what its agenda is opened with
    // (HomeWidgetController.loadCalendar hands HourlyConfig's parts to HourlyForecastJob): the renderer, the clock
    // source, the folder controller and the forecast's scope, which no caller reaches a member of.
    single {
        ScopeHolder(get<LauncherScope>(), get<ScreenNavigator>(), get<PermissionRequester2>(), get(), get<ClipboardStore>()).apply {
            hourlyConfig = HourlyConfig(get(), get(), get(), object : ForecastScope {})
        }
    } binds arrayOf(ShareTarget::class)
    // The launcher's home state (the page shown) that WidgetCreator.addWidget reads lazily: the glance sheet's
    // "Add widget" tile (WidgetActionHandler 6).
    single { LauncherState() }
    // The weather units that the agenda's weather tiles read (HomeTilesAdapter casts its UnitsProvider to EventBus2).
    single<UnitsProvider> { get<EventBus2>() }
}
