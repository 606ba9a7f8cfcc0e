package app.core

/**
 * The database's store of custom icon records. Like WalCheckpointer and MessageBatcher it is built
 * on the opened database, and its callers run their queries through [db].
 */
class DatabaseHolder(database: BaseDatabase) {
    @JvmField
    val db: BaseDatabase = database

    /** The database under the name the app icon loader queries it by (AppIconLoader). */
    val key: BaseDatabase get() = db

    /** The insert of a record (DialogContinuation 19 stores one and gets its id). */
    @JvmField
    val executor = CustomIconInsert()

    companion object
}
