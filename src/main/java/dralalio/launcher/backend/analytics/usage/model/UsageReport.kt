package dralalio.launcher.backend.analytics.usage.model

import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The usage report uploaded to the backend: who sends it (the random usage id), the time range it
 * covers, the device, and the feed entries, launches, notifications, activities and survey
 * responses recorded in that range.
 */
@Serializable
data class UsageReport(
    @Serializable(with = UsageIdSerializer::class) val usageId: UUID,
    val timestamp: Long,
    val from: Long,
    val to: Long,
    val timeZoneOffset: Int,
    val countryCode: String?,
    val sdkVersion: Int,
    val flags: Int,
    val feedEntries: List<FeedEntry>,
    val launches: List<Launch>,
    val notifications: List<Notification>,
    val activities: List<Activity>,
    val surveyResponses: List<SurveyResponse>,
) {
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

    @Serializable
    data class Notification(
        val packageName: String,
        val postTime: Long,
        val removeTime: Long,
        val importance: Int,
        val flags: Int,
        val category: String,
        val priority: Int,
        val removeReason: Int,
        val interaction: Int,
    )

    @Serializable
    data class Activity(
        val type: Int,
        val timeZoneOffset: Int,
        val detail: Int,
        val start: Long,
        val duration: Long,
    )

    @Serializable
    data class SurveyResponse(
        val survey: String,
        val question: String,
        val answer: Int,
        val text: String?,
        val context: String?,
        val timestamp: Long,
        val timeZoneOffset: Int,
        val version: Int,
    )
}

/** The usage id travels as its string form. */
internal object UsageIdSerializer : KSerializer<UUID> {
    override val descriptor = PrimitiveSerialDescriptor("java.util.UUID", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: UUID) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): UUID = UUID.fromString(decoder.decodeString())
}
