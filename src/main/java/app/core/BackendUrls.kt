package app.core

/** Points this builder at the app's backend (v2 paths when [addV2]), as ApiRequests.setBaseUrl does. */
fun RequestBuilder.setupBackendUrl(addV2: Boolean) {
    ApiRequests.setBaseUrl(this, addV2)
}
