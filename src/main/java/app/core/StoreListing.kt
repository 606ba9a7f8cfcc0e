package app.core

/**
 * What the external purchase's store listing is opened for: the signed-in session and the message it
 * carries (IconLoader builds one as ServerRef before LicenseChecker.openStoreListing).
 */
class StoreListing(
    val session: Failure2,
    val message: String,
)
