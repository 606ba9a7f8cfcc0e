package app.core

import android.content.Context

/** Suggests the most used apps of the last 72 hours (HomeLaunchCoroutine body 6). */
class RecentUsageProvider(val context: Context?, val usageStore: UsageStore)
