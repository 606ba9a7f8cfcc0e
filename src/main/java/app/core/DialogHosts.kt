package app.core

/** The owner of the "no favorites yet" dialog (CaseLambda 3); its "Not now" button is DismissAction 0. */
interface NoFavoritesHost

/** The owner of the status bar state of a state machine (CaseLambda 4 defines StateId.STATUS_BAR for it). */
interface StatusBarStateHost
