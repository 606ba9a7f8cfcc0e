package app.core

/** TimeUnitKind under the names that some frames use. */
typealias DurationScale = TimeUnitKind

typealias DurationUnitKind = TimeUnitKind

/** Conversions (toDuration) under the name that some frames use. */
typealias DurationFactory = Conversions
