package app.core

/** A subscriber to the app-quality sessions: it keeps the id of the current session in its [idStore]. */
class SessionSubscriber(@JvmField val idStore: IdStore) {

    /** The session id last seen, and where its marker file goes ([fileStore] under [sessionDir]; no file without a folder). */
    class IdStore(@JvmField val fileStore: Any?, @JvmField var sessionDir: Any?) {
        @JvmField
        var currentId: Any? = null
    }
}
