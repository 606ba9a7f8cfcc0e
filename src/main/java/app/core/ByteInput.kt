package app.core

/** A source of bytes that a reader fills its buffer from and then closes (okio's BufferedSource). */
typealias ByteInput = okio.BufferedSource
