package app.core

/** What holds the time of the next alarm clock that the user has set (NextAlarmMonitor). */
interface AlarmClockSource
