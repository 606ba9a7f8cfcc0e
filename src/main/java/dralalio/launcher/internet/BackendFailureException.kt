package dralalio.launcher.internet

import dralalio.launcher.backend.application.model.ErrorResponse

/** The backend answered with an error; its code is in [error]. */
class BackendFailureException(val error: ErrorResponse) : Exception(error.code)
