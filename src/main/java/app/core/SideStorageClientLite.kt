package app.core

/** The side storage client whose saved sub-root files SessionController deletes on an inactive session. */
interface SideStorageClientLite {
    suspend fun deleteSubRootFiles()
}
