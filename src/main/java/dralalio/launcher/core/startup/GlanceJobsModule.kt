package dralalio.launcher.core.startup

import app.core.AlarmClockSource
import app.core.ComponentResolver
import app.core.NextAlarmMonitor
import app.core.ResolverScope
import app.core.ServiceFactory2
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The definitions that the at-a-glance widget's jobs (session 11) need and no other module files.
 * KoinInitializer loads it last.
 */
val glanceJobsModule = module {
    // The next alarm clock's monitor (ServiceFactory2 6): it listens for NEXT_ALARM_CLOCK_CHANGED from its creation
    // and keeps the time in NEXT_SCHEDULED_ALARM_CLOCK, so it starts with the container.
    single(createdAtStart = true) { ServiceFactory2(6).create(ComponentResolver(this), ResolverScope(it)) as NextAlarmMonitor } bind
        AlarmClockSource::class
}
