package app.core

import androidx.work.Data

/** Reads the GDPR consent sync's input data. */
object AnalyticsConfig {
    /**
     * The parser's "Failed requirement." and "Required value was null." are requirement failures, so
     * they reach the caller as IllegalArgumentException, which it treats as invalid input.
     */
    @JvmStatic
    fun parseAnalyticsConfig(data: Data): ParsedAnalyticsConfig = try {
        AnalyticsConfigParser.parseAnalyticsConfig(WorkData(data.keyValueMap))
    } catch (e: IllegalStateException) {
        throw IllegalArgumentException(e.message, e)
    }
}
