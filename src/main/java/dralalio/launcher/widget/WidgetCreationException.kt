package dralalio.launcher.widget

/** Adding an app widget failed: no host, no id could be allocated, or binding/configuring it threw. */
class WidgetCreationException(message: String? = null, throwable: Throwable? = null) : Exception(message, throwable)
