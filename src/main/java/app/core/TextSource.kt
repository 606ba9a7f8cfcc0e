package app.core

/** Looks a text up: what it stands for, null when nothing. */
interface TextSource {
    fun lookup(text: String?): LookupResult?
}
