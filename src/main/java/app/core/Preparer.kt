package app.core

/** Prepares something before its flag is published. */
interface Preparer {
    suspend fun prepare()
}
