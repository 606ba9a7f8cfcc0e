package app.core

/** What IconPackDownloadManager names its I/O executor: the container hands it a StateHolder there (ActionDispatcher6). */
typealias IoExecutor = StateHolder
