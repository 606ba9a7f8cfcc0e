package app.core

/** The base of the launcher's screen models (the panel controller, the action controller). */
abstract class BaseScreenModel
