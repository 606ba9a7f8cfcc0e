package app.core

/** What a text lookup found: the text and the value it stands for. */
class LookupResult(val text: String?, val value: Any?)
