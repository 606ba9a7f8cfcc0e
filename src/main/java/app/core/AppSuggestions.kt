package app.core

/** Suggests apps: the last used one first, then every other app in a random order. */
class AppSuggestions(val recentApps: RecentAppsImpl, val appModel: AppModelImpl)
