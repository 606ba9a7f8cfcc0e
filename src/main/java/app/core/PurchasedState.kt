package app.core

/** The purchase state in which Pro is bought (the purchase screen then shows its unlocked page). */
object PurchasedState : PurchaseState
