package app.core

/** Package manager access for app entries. */
interface PackageManagerHelper
