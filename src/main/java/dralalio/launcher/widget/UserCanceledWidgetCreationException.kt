package dralalio.launcher.widget

/** The user backed out of binding or configuring a widget. */
class UserCanceledWidgetCreationException : Exception()
