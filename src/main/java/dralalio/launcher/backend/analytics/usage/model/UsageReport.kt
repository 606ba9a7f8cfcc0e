/*
 * Models one usage report: a header of ids, times and device facts, plus five lists of rows. Each
 * row type is a nested serializable class. usageId is written as a string by UuidAsString, and
 * nullable fields may be null in the body.
 */
package dralalio.launcher.backend.analytics.usage.model

import dralalio.launcher.backend.UuidAsString
import java.util.UUID
import kotlinx.serialization.Serializable

/** Body of POST usage-report: one report window [from, to) with its rows. */
@Serializable
data class UsageReport(
    @Serializable(with = UuidAsString::class) val usageId: UUID,
    val timestamp: Long,
    val from: Long,
    val to: Long,
    val timeZoneOffset: Int,
    val countryCode: String?,
    val sdkVersion: Int,
    val flags: Int,
    val feed: List<FeedEntry>,
    val launches: List<Launch>,
    val notifications: List<Notification>,
    val activities: List<Activity>,
    val surveyResponses: List<SurveyResponse>,
) {
    /**
     * One feed row per package and optional source, with its count, reason and position as plain
     * ints.
     */
    @Serializable
    data class FeedEntry(
        val packageName: String,
        val source: String?,
        val flags: Int,
        val count: Int,
        val reason: Int,
        val position: Int,
    )

    @Serializable
    data class Launch(
        val packageName: String,
        val source: String?,
        val flags: Int,
        val timestamp: Long,
        val timeZoneOffset: Int,
        val duration: Int,
        val detail: Int,
    )

    /**
     * removeTime, removeReason and interaction are nullable, unlike postTime.
     */
    @Serializable
    data class Notification(
        val packageName: String,
        val postTime: Long,
        val removeTime: Long?,
        val importance: Int,
        val flags: Int,
        val category: String?,
        val priority: Int,
        val removeReason: Int?,
        val interaction: Int?,
    )

    /**
     * Unlike Launch, this row names no package, and its duration is a Long.
     */
    @Serializable
    data class Activity(
        val type: Int,
        val timeZoneOffset: Int,
        val detail: Int,
        val start: Long,
        val duration: Long,
    )

    /**
     * answer and text are both nullable, so a response may carry a number, free text, both or
     * neither.
     */
    @Serializable
    data class SurveyResponse(
        val survey: String,
        val question: Int,
        val answer: Int?,
        val text: String?,
        val context: String?,
        val timestamp: Long,
        val timeZoneOffset: Int,
        val version: Int,
    )
}
