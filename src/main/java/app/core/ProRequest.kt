package app.core

/** What the Pro screen asked for when a purchase is confirmed (HomeLaunchCoroutine body 2). */
class ProRequest
