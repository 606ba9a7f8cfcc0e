package app.core

/** The purchase offer that a Pro promotion shows (HomeLaunchCoroutine body 4). */
class OfferDetails
