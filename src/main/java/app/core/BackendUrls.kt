package app.core

/**
 * The backend's base URL under the names that the Kotlin calls use; each hands on to
 * ApiRequests, where the launcher.servers setting is read.
 */
fun RequestBuilder.setBaseUrl(addV2: Boolean) = ApiRequests.setBaseUrl(this, addV2)

fun RequestBuilder.setupBackendUrl(addV2: Boolean) = ApiRequests.setBaseUrl(this, addV2)

/** The attribution calls' base, the backend's own. */
fun RequestBuilder.singularUrl(addV2: Boolean) = ApiRequests.setBaseUrl(this, addV2)

/** The account path under the v2 base, then segment. */
fun RequestBuilder.addAccountPath(segment: String) {
    ApiRequests.addAccountPath(this)
    addPathSegment(segment)
}

/** RequestBuilder under the name that the attribution calls use. */
typealias UrlBuilder = RequestBuilder

/** The base of the calls that sit at the backend's root, without the v2 prefix (verify-email). */
fun configureApiBase(builder: RequestBuilder) = ApiRequests.setBaseUrl(builder, false)

/** RequestBuilder under the name that VerifyEmailAction uses. */
typealias EndpointBuilder = RequestBuilder

/** DeviceAuth under the name that VerifyEmailAction uses: a request made for the device alone. */
typealias AuthToken = DeviceAuth
