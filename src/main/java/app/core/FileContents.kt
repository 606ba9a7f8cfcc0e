package app.core

import java.io.File

/** The whole text of a file (UTF-8); a file that cannot be read throws. */
fun readFileContent(file: File): String = file.readText()
