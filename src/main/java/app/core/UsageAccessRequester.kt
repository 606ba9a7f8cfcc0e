package app.core

/** What the usage loader asks for usage access through (AppUsageLoader.scopeProvider): the app's permissions. */
interface UsageAccessRequester {
    val permissions: PermissionRequester
}

/** Whether the app may read the usage statistics (PermissionRequester is the one PermissionKey that answers it). */
fun PermissionKey.hasUsageStatsAccess(): Boolean = (this as PermissionRequester).hasUsageStatsAccess()

/**
 * What a usage access request tells when it is answered (PermissionRequester.requestUsageStatsAccess). The loader
 * (kind 0) reads the answer from the request itself, so the callback only logs it.
 */
class AccessRequestCallback(val kind: Int) : (Boolean) -> kotlin.Unit {
    override fun invoke(granted: Boolean) {
        Log2.info("Usage access request answered (granted=$granted)")
    }
}
