package app.core

/**
 * The screen host that MediaSectionHearingAids is made with, built on first use (Kotlin's Lazy, as ScreenHost's own
 * lazies are): the media section's permission prompt opens its destination in that host.
 */
typealias PromptState = Lazy<ScreenHost>
