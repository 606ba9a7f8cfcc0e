package app.core

import android.content.ComponentName

/** Content types of request bodies (String.toPostBody). */
object MediaTypes {
    const val JSON = "application/json; charset=utf-8"
}

/** The text as a request body of the given content type, in UTF-8. */
fun String.toPostBody(contentType: String): ByteBody {
    val bytes = toByteArray(Charsets.UTF_8)
    return ByteBody(contentType, bytes.size, bytes)
}

/** SessionAuth under the name that the custom icon upload uses: the device id and the signed-in session. */
typealias AccessPair = SessionAuth

/** Runs a query or statement (a block over the connection) and gives its rows; a statement gives none. */
@Suppress("UNCHECKED_CAST")
fun <T> dbQueryList(database: Any, readOnly: Boolean, inTransaction: Boolean, block: (androidx.sqlite.SQLiteConnection) -> Any?): List<T> =
    DbUtil.performBlocking(database, readOnly, inTransaction, block) as? List<T> ?: emptyList()

/** ConsentStore.isConsentPending as the custom icon upload asks it. */
fun ConsentStore.isConsentPending(): Boolean = isConsentPending

/** The package of the item's component, as the custom icon upload reads it (packageName holds the label). */
val AppEntry.packageInfo: Lazy<String>
    get() = lazy { component.value.packageName }

/** The activity that the item starts: an app's own component, else its launch intent's. */
val AppEntry.component: Lazy<ComponentName>
    get() = lazy { (this as? ColorSpan)?.app?.component ?: packageEntry.value?.component ?: ComponentName(info.packageName, "") }

/** Whether the custom icon choices may be sent: the icon assistant is on (its date starts the upload's window). */
val SettingsRepository.iconUploadAllowed: Boolean
    get() = preferences.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false)
