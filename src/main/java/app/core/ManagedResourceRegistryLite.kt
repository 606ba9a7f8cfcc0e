package app.core

/** The managed resources that SessionController syncs after each change of the session. */
interface ManagedResourceRegistryLite {
    suspend fun syncPlayerData()
}
