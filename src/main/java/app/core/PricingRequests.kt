package app.core

import kotlinx.serialization.KSerializer

/*
 * The request parts that the pricing overview request (PricingOverviewSuspendLambda) puts together and sends.
 */

/** The finished URL of a request (ApiClient), under the name the pricing overview request keeps it by. */
typealias RequestUrl = ApiClient

/** Kotlin's suspension marker (CoroutineSingletons), under the name the pricing overview request compares with. */
typealias SuspendSingletons = CoroutineSingletons

/** The request-building block of [kind] over [captured] (CaseLambda; kind 25 builds the pricing overview's URL). */
fun ActionFunction(kind: Int, captured: Any?): ActionFunction = b.CaseLambda(kind, captured)

/** A GET request being put together: its URL, once set, and its headers in the order they were added. */
class ApiRequestHolder {
    var url: RequestUrl? = null
    val headers = LinkedHashMap<String, String>()

    fun header(name: String, value: String) {
        headers[name] = value
    }
}

/** The request that [holder] describes, as ApiClient.send runs it. */
class RequestCallback(private val holder: ApiRequestHolder) {
    fun request(): HttpRequest = HttpRequest(checkNotNull(holder.url) { "No URL" }).also { request ->
        holder.headers.forEach { (name, value) -> request.header(name, value) }
    }
}

/** How an answer is read: its JSON body, with [serializer] ([kind] names the form; the pricing overview's is 20). */
class KSerializerHolder(val kind: Int, val serializer: KSerializer<*>)
