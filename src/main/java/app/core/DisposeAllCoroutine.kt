package app.core

class DisposeAllCoroutine(private val source: SnapshotSource) {
    /**
     * Never returns normally; it ends only on cancellation or a thrown error.
     */
    suspend fun run() {
        // 스냅샷을 받을 때마다 모든 항목을 dispose
        while (true) {
            val snapshot = source.awaitSnapshot(StartMode.Initial)
            snapshot.disposables.forEach { it.dispose() }
        }
    }
}
