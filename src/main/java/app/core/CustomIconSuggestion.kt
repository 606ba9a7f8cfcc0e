package app.core

/** One suggested custom icon for an app, as the suggestions view shows it. */
interface CustomIconSuggestion
