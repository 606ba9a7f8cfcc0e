package app.core

/** A state that a PackageFilter creates. */
interface StateObject
