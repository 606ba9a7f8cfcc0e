package app.core

/**
 * The holder of the licence check's result that the container hands to the screen tracker, which
 * gives it to each screen it opens (ScreenTracker.openScreen). No caller reads a member of it yet.
 */
interface LicenseResultBox
