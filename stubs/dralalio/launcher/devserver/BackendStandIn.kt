package dralalio.launcher.devserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import dralalio.launcher.backend.weather.model.CurrentWeatherDataPoint
import dralalio.launcher.backend.weather.model.DailyTemperatures
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint
import dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint
import dralalio.launcher.backend.weather.model.WeatherCondition
import dralalio.launcher.backend.weather.model.WeatherForecast
import dralalio.launcher.backend.weather.model.WeatherResponse
import java.io.Closeable
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * STAND-IN, not the real service: a small HTTP server on 127.0.0.1 (JDK's com.sun.net.httpserver)
 * that stands in for the app's backend (api.service.example) and asset hosts (assets.cdn.example,
 * assets.homescreen.example, wallpapers.example, the videos.*.example hosts) in runs and tests on
 * this machine. The launcher.servers setting (app.core.ServerHosts) points the code at it; the
 * backend is served at the root, each asset host (and each web search engine's host) under /<host>/.
 *
 * It keeps plain bookkeeping: posted consent, usage reports, custom icon selections (votes) and
 * attribution sessions are stored; licence-extension rewards and e-mail verifications keep their
 * state between calls; asset files are served from assetRoot/<host>/<path>, the icon vote
 * (GET v2/anycon-voting) from assetRoot/api.service.example/v2/anycon-voting.json. It refuses (4xx)
 * what it cannot know: Google sign-in, purchase and sku checks, pricing, a vote when the folder holds
 * none, and unknown paths. It grants no pro licence and no purchase. Weather, location names and suggestions are computed from the request.
 */
class BackendStandIn private constructor(private val server: HttpServer, val assetRoot: File) : Closeable {
    /** The value for the launcher.servers setting, e.g. http://127.0.0.1:40123. */
    val base: String get() = "http://127.0.0.1:${server.address.port}"

    /** Posted consent, by analytics id; the newest post wins. */
    val consents = ConcurrentHashMap<String, JsonObject>()
    val usageReports = CopyOnWriteArrayList<JsonObject>()
    val iconSelections = CopyOnWriteArrayList<JsonElement>()
    val attributionRequests = CopyOnWriteArrayList<JsonObject>()

    /** Licence-extension days by device id, not yet applied and applied. */
    val unappliedRewardDays = ConcurrentHashMap<String, Int>()
    val appliedRewardDays = ConcurrentHashMap<String, Int>()

    /** Verification mails sent, by e-mail address. */
    val verificationMails = ConcurrentHashMap<String, Int>()

    private class Answer(val status: Int, val body: ByteArray, val type: String = "application/json")

    private class Call(val method: String, val path: List<String>, val query: Map<String, String>,
                       val deviceId: String?, val body: String)

    init {
        server.createContext("/") { exchange -> exchange.use { respond(it, answer(it)) } }
        server.start()
    }

    /** Records licence-extension days that an accepted invite gave this device. */
    fun grantInviteReward(deviceId: String, days: Int) {
        unappliedRewardDays.merge(deviceId, days, Int::plus)
    }

    override fun close() = server.stop(0)

    private fun respond(exchange: HttpExchange, answer: Answer) {
        exchange.responseHeaders.add("Content-Type", answer.type)
        exchange.sendResponseHeaders(answer.status, if (answer.body.isEmpty()) -1 else answer.body.size.toLong())
        if (answer.body.isNotEmpty()) exchange.responseBody.write(answer.body)
    }

    private fun answer(exchange: HttpExchange): Answer {
        val segments = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it, "UTF-8") }
        // The backend sits at the root, each asset host under /<host>/; backend paths hold no dot.
        val host = segments.firstOrNull()?.takeIf { '.' in it }
        val call = Call(
            exchange.requestMethod,
            if (host == null) segments else segments.drop(1),
            parseQuery(exchange.requestURI.rawQuery),
            exchange.requestHeaders.getFirst("X-Device-ID"),
            exchange.requestBody.readBytes().toString(Charsets.UTF_8),
        )
        return try {
            if (host == null) api(call) else asset(host, call)
        } catch (e: IllegalArgumentException) {
            // Bodies that are not the JSON the path expects.
            error(400, "BAD_REQUEST")
        }
    }

    private fun asset(host: String, call: Call): Answer {
        if (call.method != "GET") return error(405, "METHOD_NOT_ALLOWED")
        // A web search engine's suggestions (BuiltInEngine: https://<engine host>/suggest?q=).
        if (call.path == listOf("suggest")) return suggestions(call.query["q"] ?: return error(400, "MISSING_QUERY"))
        if (call.path.isEmpty() || call.path.any { it == ".." }) return error(404, "NOT_FOUND")
        val file = File(File(assetRoot, host), call.path.joinToString("/"))
        if (!file.isFile) return error(404, "NOT_FOUND")
        return Answer(200, file.readBytes(), "application/octet-stream")
    }

    private fun api(call: Call): Answer {
        val path = call.path.joinToString("/")
        return when ("${call.method} $path") {
            "POST analytics-consent" -> {
                val consent = jsonObject(call.body)
                consents[consent.string("analyticsId")] = consent
                ok()
            }
            "POST usage-report" -> {
                val report = jsonObject(call.body)
                report.string("usageId")
                usageReports.add(report)
                ok()
            }
            "POST attribution/session" -> {
                attributionRequests.add(jsonObject(call.body))
                ok()
            }
            "POST v2/account/custom-icon-selections" -> {
                if (call.deviceId == null) return error(401, "MISSING_DEVICE_ID")
                iconSelections.addAll(Json.parseToJsonElement(call.body) as? JsonArray
                    ?: throw IllegalArgumentException("not a list"))
                ok()
            }
            "GET v2/rewards/license-extension/unapplied" -> {
                val device = call.deviceId ?: return error(401, "MISSING_DEVICE_ID")
                json("{\"days\":${unappliedRewardDays[device] ?: 0}}")
            }
            "POST v2/rewards/license-extension/accept-all" -> {
                val device = call.deviceId ?: return error(401, "MISSING_DEVICE_ID")
                jsonObject(call.body)
                val days = unappliedRewardDays.remove(device) ?: 0
                if (days > 0) appliedRewardDays.merge(device, days, Int::plus)
                ok()
            }
            // The data request: the data of the asking device goes to the user by e-mail; the answer links to it.
            "POST v2/analytics/takeout" -> {
                val device = call.deviceId ?: return error(401, "MISSING_DEVICE_ID")
                json(JsonObject(mapOf("payload" to JsonPrimitive("https://data.service.example/takeout/$device"))).toString())
            }
            "POST verify-email" -> verifyEmail(jsonObject(call.body))
            // Google ID tokens can't be verified here.
            "POST v2/account/sign-in/google", "POST v2/account/attach/google",
            "POST v2/account/google-auth-session" -> error(400, "GOOGLE_VERIFICATION_NOT_AVAILABLE")
            // The product that is about to be bought (before the store's flow) is taken note of; that grants nothing.
            "POST check-sku" -> { jsonObject(call.body); ok() }
            // No purchase is ever verified and no price is known here.
            "GET v2/external-purchases/pricing" -> error(404, "PRICING_NOT_AVAILABLE")
            "GET v2/weather" -> json(Json.encodeToString(WeatherResponse.serializer(),
                WeatherResponse(forecast(call.coordinate("lat"), call.coordinate("lon"), System.currentTimeMillis()))))
            // The icon vote that the folder holds, verbatim ({"anycons": <count>, "endsAt": <epoch ms>}); none is refused.
            "GET v2/anycon-voting" -> File(assetRoot, "api.service.example/v2/anycon-voting.json").takeIf { it.isFile }
                ?.let { Answer(200, it.readBytes()) } ?: error(404, "NO_VOTE")
            "GET v2/location-name" -> json(JsonObject(mapOf("name" to JsonPrimitive(
                placeName(call.coordinate("lat"), call.coordinate("lon"))))).toString())
            else -> error(404, "NOT_FOUND")
        }
    }

    private fun verifyEmail(request: JsonObject): Answer {
        val email = request.string("email").trim().lowercase()
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return error(400, "INVALID_EMAIL")
        val resend = request["resend"]?.jsonPrimitive?.booleanOrNull ?: false
        // A resend needs an earlier request; a second request without resend is refused.
        val sent = verificationMails[email] ?: 0
        if (resend && sent == 0) return error(409, "NO_VERIFICATION_PENDING")
        if (!resend && sent > 0) return error(409, "VERIFICATION_ALREADY_SENT")
        verificationMails[email] = sent + 1
        return ok()
    }

    /** The query and each of its words, in the OpenSearch suggestion form [query, [suggestions]]. */
    private fun suggestions(query: String): Answer {
        val words = query.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val found = (listOf(query.trim()) + words).filter { it.isNotEmpty() }.distinct()
        return json(JsonArray(listOf(JsonPrimitive(query), JsonArray(found.map { JsonPrimitive(it) }))).toString())
    }

    private fun placeName(lat: Double, lon: Double): String =
        String.format(java.util.Locale.ROOT, "%.2f°%s, %.2f°%s",
            abs(lat), if (lat >= 0) "N" else "S", abs(lon), if (lon >= 0) "E" else "W")

    /**
     * A forecast from the place and the clock: warmer nearer the equator, warmest mid-afternoon
     * local solar time, wetter where the computed humidity is high.
     */
    private fun forecast(lat: Double, lon: Double, nowMillis: Long): WeatherForecast {
        val now = nowMillis / 1000L
        fun temperature(seconds: Long): Float {
            val solarHour = ((seconds % 86400L) / 3600.0 + lon / 15.0 + 48.0) % 24.0
            return (27.0 - 0.4 * abs(lat) + 5.0 * cos((solarHour - 15.0) / 24.0 * 2 * PI)).toFloat()
        }
        // Relative humidity in percent.
        fun humidity(seconds: Long): Float =
            (60.0 + 30.0 * sin(lat * PI / 180.0 + seconds / 21600.0)).toFloat()
        fun chance(seconds: Long): Float = ((humidity(seconds) - 60f) / 40f).coerceIn(0f, 1f)
        fun condition(seconds: Long): WeatherCondition {
            val chance = chance(seconds)
            // Icon names as the weather service gives them (WeatherIconMapper reads day or night from the last letter):
            // the kind's number, then d by day and n by night, local solar time.
            val solarHour = ((seconds % 86400L) / 3600.0 + lon / 15.0 + 48.0) % 24.0
            val part = if (solarHour >= 6.0 && solarHour < 18.0) "d" else "n"
            return when {
                chance > 0.5f -> if (temperature(seconds) < 0f) WeatherCondition(600, "13$part") else WeatherCondition(500, "10$part")
                chance > 0.2f -> WeatherCondition(803, "04$part")
                else -> WeatherCondition(800, "01$part")
            }
        }
        val hourStart = now - now % 3600L
        val hourly = (1..48).map { hour ->
            val time = hourStart + hour * 3600L
            HourlyWeatherDataPoint(time, temperature(time), humidity(time), chance(time), listOf(condition(time)))
        }
        val minutely = (1..60).map { minute ->
            val time = now - now % 60L + minute * 60L
            MinutelyWeatherDataPoint(time, if (chance(time) > 0.5f) 4f * (chance(time) - 0.5f) else 0f)
        }
        val dayStart = now - now % 86400L
        val solarNoon = (12.0 - lon / 15.0) * 3600.0
        val daily = (0 until 8).map { day ->
            val start = dayStart + day * 86400L
            val temps = (0 until 24).map { temperature(start + it * 3600L) }
            val dayTemps = temps.subList(6, 18)
            val nightTemps = temps.subList(0, 6) + temps.subList(18, 24)
            DailyWeatherDataPoint(
                start,
                start + floor(solarNoon - 6 * 3600.0).toLong(),
                start + floor(solarNoon + 6 * 3600.0).toLong(),
                DailyTemperatures(nightTemps.min(), dayTemps.min(), dayTemps.max(), nightTemps.min(), nightTemps.max(),
                    temps.average().toFloat()),
                listOf(condition(start + 12 * 3600L)),
            )
        }
        return WeatherForecast(CurrentWeatherDataPoint(now, temperature(now), humidity(now), listOf(condition(now))),
            minutely, hourly, daily)
    }

    private fun Call.coordinate(name: String): Double =
        query[name]?.toDoubleOrNull() ?: throw IllegalArgumentException("missing $name")

    private fun JsonObject.string(name: String): String =
        (this[name] as? JsonPrimitive)?.takeIf { it.isString }?.content ?: throw IllegalArgumentException("missing $name")

    private fun jsonObject(body: String): JsonObject =
        try {
            Json.parseToJsonElement(body) as? JsonObject ?: throw IllegalArgumentException("not an object")
        } catch (e: kotlinx.serialization.SerializationException) {
            throw IllegalArgumentException(e)
        }

    private fun ok() = Answer(200, ByteArray(0))

    private fun json(text: String) = Answer(200, text.toByteArray())

    private fun error(status: Int, code: String) = Answer(status, "{\"code\":\"$code\"}".toByteArray())

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val parts = it.split('=', limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }

    companion object {
        /** Starts the stand-in on a free port of 127.0.0.1, serving asset files from [assetRoot]. */
        @JvmStatic
        fun start(assetRoot: File): BackendStandIn =
            BackendStandIn(HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0), assetRoot)
    }
}
