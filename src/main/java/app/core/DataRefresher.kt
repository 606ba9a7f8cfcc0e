package app.core

/** Refreshes the app's purchase data (BackgroundTaskLambda 3 and 21 run DataRefresherImpl's steps). */
interface DataRefresher
