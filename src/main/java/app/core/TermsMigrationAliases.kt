package app.core

/** The country detector under the name that the terms migration reads it by (TermsMigrationCoordinator). */
typealias ScreenLoader = CountryDetector

/** ActionLambda under the terms migration's name: its kind 24 fills the new terms' analytics opt-in sheet. */
typealias TermsMigrationActionHandler = ActionLambda

/** ErrorLog under the terms migration's name. */
typealias ErrorLog2 = ErrorLog
