package app.core

/** The same work names under the name the upload and retention callers use. */
typealias UploadTrigger = WorkName
