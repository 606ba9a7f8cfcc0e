/*
 * Builds the current year's phone-use screen: a headed year entry with stats loaded for the year's
 * range, one row per usage segment in that range, a notice carrying the estimated total, and a
 * trailing flow element. The usage source is fetched in initialize, so that must run before
 * invokeSuspend.
 */
package app.core

import dralalio.launcher.R

internal class YearlyUsageEstimates(
    host: ScreenHost,
    private val usageSourceProvider: UsageSourceProvider,
    private val yearProvider: FolderManager,
) : ScreenBase(host = host, screenType = ScreenType.YEARLY_USAGE_STATS) {
    override val status: Emphasis = Emphasis.NONE

    /**
     * Reading this before initialize runs throws, as with any unset lateinit property.
     */
    private lateinit var usageSource: UsageSource

    override fun initialize() {
        super.initialize()

        usageSource = usageSourceProvider.provide()
    }

    override suspend fun invokeSuspend(): ScreenContent {
        val year = YearRange.currentYear()
        val range = YearRange.yearStats(year = year)
        val stats = yearProvider.loadStats(yearStats = range)

        return mutableListOf<ScreenElement>().apply {
            // The progress cast assumes the screen's callback is a FloatCallback; any other type
            // throws ClassCastException.
            add(
                element = YearEntry(
                    stats = stats,
                    text = context.getString(
                        R.string.your_phone_use_in_year_x, year.toString()
                    ),
                    progress = (callback as FloatCallback).value,
                )
            )

            // Rows keep the order collectInOrder returns; an empty result adds no rows.
            for (item in usageSource.collectInOrder(
                start = range.start,
                end = range.end,
            )) {
                add(
                    element = SegmentRow(
                        segment = item,
                    )
                )
            }

            // This value fills the notice string's format argument.
            val totalSeconds = usageSource.estimate(
                range = range,
            )

            add(
                element = ContentItem(
                    item = NoticeText(
                        text = context.getString(
                            R.string.estimates_notice,
                            totalSeconds,
                        ),
                        13,
                    )
                )
            )

            add(
                element = ContentItem(
                    item = FlowConfig(13)
                )
            )
        }.let { content ->
            ScreenContent(
                elements = content,
                tools = emptyList(),
            )
        }
    }
}
