package app.core

import java.io.File
import kotlin.Unit

/** A response handler that saves the server's answer (its body) into file; index is the lambda slot it was made for. */
class FileSaver(private val index: Int, private val file: File) : (ServerResponse) -> Unit {
    override fun invoke(response: ServerResponse) = file.writeBytes(response.body)
}
