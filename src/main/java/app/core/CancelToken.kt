package app.core

/** A cancellation token as LocationClient.getCurrentLocation takes it: ProxyHolder over the token's task. */
typealias CancelToken = ProxyHolder
