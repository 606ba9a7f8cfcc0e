package app.core

/**
 * What a check of the installed launcher activities against the stored apps found: keys to insert or
 * update, keys to remove after 14 days and at once, keys uninstalled for over 3 days, and whether
 * every entry could be judged.
 */
data class CheckResult(
    val actives: Set<ServiceKey>,
    val atRemoves: Set<ServiceKey>,
    val removes: Set<ServiceKey>,
    val atUninst: Set<ServiceKey>,
    val updated: Boolean,
)
