package dralalio.launcher.shortcut

/** The user backed out of creating a shortcut. */
class UserCanceledShortcutCreationException : Exception()
