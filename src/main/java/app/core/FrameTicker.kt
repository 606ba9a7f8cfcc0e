package app.core

/** Source of display frames that timed UI work follows. */
interface FrameTicker
